package com.evrorex.tp005.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.util.ToolUtils;

/**
 * 带下拉刷新头部的 ListView，头部占第 0 个位置
 */
public class PullDownListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener refreshListener;
	private TextView header;
	/**
	 * -1 means no pull is in progress, because the touch began while the list was not at the top.
	 */
	private float startY = -1;
	private int refreshHeight;

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The release threshold, for example 100 px at density 2.
		refreshHeight = ToolUtils.dip2px(context, 50);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		setHeaderHeight(0);
		// The header is not selectable and takes position 0, so adapter rows start at position 1.
		addHeaderView(header, null, false);
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void onRefreshComplete() {
		setHeaderHeight(0);
	}

	private void setHeaderHeight(int height) {
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		header.setText(height >= refreshHeight ? "松开刷新" : "下拉刷新");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// 只有列表在顶部时才能下拉
			startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY >= 0) {
				// The header grows by half the finger distance. A 200 px drag gives a 100 px
				// header, and a drag upward stays at 0.
				setHeaderHeight((int) Math.max(0, (ev.getY() - startY) / 2));
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Refreshes only when the pull started at the top and reached the threshold. The
			// header stays open until onRefreshComplete.
			if (startY >= 0 && header.getLayoutParams().height >= refreshHeight && refreshListener != null) {
				header.setText("正在刷新...");
				refreshListener.onRefresh();
			} else {
				setHeaderHeight(0);
			}
			startY = -1;
			break;
		}
		// super still gets every event, so ordinary scrolling keeps working during a pull.
		return super.onTouchEvent(ev);
	}
}
