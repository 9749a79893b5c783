package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;

/**
 * 下拉刷新，滚到底部时加载更多
 */
public class LikeNeteasePull2RefreshListView extends PullDownListView implements AbsListView.OnScrollListener {

	public interface OnRefreshListener extends PullDownListView.OnRefreshListener {
	}

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener loadListener;
	private boolean canLoadMore = false;
	private boolean loading = false;

	public LikeNeteasePull2RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The view listens to its own scrolling. Another setOnScrollListener call replaces this
		// one and stops load-more.
		setOnScrollListener(this);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		// Forwards to the base class's lower-case setter.
		setonRefreshListener(listener);
	}

	public void setOnLoadListener(OnLoadMoreListener listener) {
		loadListener = listener;
	}

	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}

	public void onLoadMoreComplete() {
		loading = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The counts include the refresh header. visibleItemCount > 0 skips passes that have no
		// laid-out rows.
		if (canLoadMore && !loading && loadListener != null && visibleItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// This stays true until onLoadMoreComplete, so reaching the bottom again starts no
			// second load.
			loading = true;
			loadListener.onLoadMore();
		}
	}
}
