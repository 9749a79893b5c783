/*
 * Shows a paged, pull-to-refresh list of articles for the id and title passed in the intent
 * extras. A refresh resets page to 0 and sends an "articlelist" request tagged "list", whose reply
 * replaces mList and the adapter. Loading more bumps page and sends a request tagged "more", whose
 * rows are appended to the same mList. onFinish routes replies by that tag, allows further loading
 * only after a full page, and rolls page back when a "more" request fails. Tapping a row opens
 * ShopDetailsActivity1 with that row's itemid.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.adapter.TeaCultureAdapter1;
import com.evrorex.tp005.bean.ZixunBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.view.LikeNeteasePull2RefreshListView;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SYZiXunActivity extends BaseActivity {
	private TeaCultureAdapter1 adapter;
	private LikeNeteasePull2RefreshListView lv;
	/**
	 * Zero-based page index sent to the server; it is incremented before each load-more request
	 * and decremented again if that request fails.
	 */
	private int page = 0;
	private String mpid = "";
	private int pagesize = 10;
	/**
	 * Replaced on each "list" reply and appended to by "more" replies; the adapter is built over
	 * this same list, so notifyDataSetChanged picks up appended rows.
	 */
	private List<ZixunBean> mList;
	private Bundle bun;
	private TextView title_tv;
	private String title;
	private MCResource res;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_tea_culture4"));
	}

	@Override
	protected void initView() {
		lv = (LikeNeteasePull2RefreshListView) findViewById(res.getViewId("lv"));
		title_tv = (TextView) findViewById(res.getViewId("title_tv"));
		lv.setOnRefreshListener(new LikeNeteasePull2RefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// is_alert_request_dialog is cleared for pull-driven requests and set back to true
				// once a reply succeeds.
				is_alert_request_dialog = false;
				page = 0;
				refreshList();
				lv.setCanLoadMore(false);
			}
		});

		lv.setOnLoadListener(new LikeNeteasePull2RefreshListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				is_alert_request_dialog = false;
				// The page is incremented before the request; a failed load rolls it back.
				page = page + 1;
				loadMoreList();
			}
		});

		bun = getIntent().getExtras();
		if (bun != null) {
			mpid = bun.getString("id");
			title = bun.getString("title");
		}
		title_tv.setText(title);
	}

	@Override
	protected void setOnClickListener() {
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 列表头部占一个位置，所以下标减一
				Intent mIntent = new Intent(SYZiXunActivity.this,
						ShopDetailsActivity1.class);
				mIntent.putExtra("id", mList.get(position - 1).getItemid());
				startActivity(mIntent);
			}
		});
	}

	private void refreshList() {
		// page is zeroed here as well, so the first load from processLogic starts at page 0.
		page = 0;
		request = HttpFactory.getClass4(this, this, "articlelist", mpid, page
				+ "", "list");
		request.setDebug(true);
	}

	private void loadMoreList() {
		request = HttpFactory.getClass4(this, this, "articlelist", mpid, page
				+ "", "more");
		request.setDebug(true);
	}

	@Override
	protected void processLogic() {
		refreshList();
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success) {
			if (threadName.equals("list")) {
				// Replies of six characters or fewer are treated as empty: the list is left as it
				// was and a no-data toast is shown.
				if (respond.length() > 6) {
					mList = JSON.parseArray(respond, ZixunBean.class);
					// A full page of pagesize items suggests another page may exist.
					if (mList.size() >= pagesize) {
						lv.setCanLoadMore(true);
					} else {
						lv.setCanLoadMore(false);
					}
					adapter = new TeaCultureAdapter1(mList, this);
					lv.setAdapter(adapter);
				} else {
					alertToast("暂无数据");
				}

				lv.onRefreshComplete();
			} else if ("more".equals(threadName)) {
				if (respond.length() > 6) {
					try {
						// Rows are built by hand from itemid, title, introduce and addtime; a
						// parse error shows the no-more toast and turns off further loading, while
						// rows added before the error stay in the list.
						JSONArray array = new JSONArray(respond);
						for (int i = 0; i < array.length(); i++) {
							JSONObject jo = (JSONObject) array.get(i);
							ZixunBean bean = new ZixunBean();
							bean.setItemid(jo.getString("itemid"));
							bean.setTitle(jo.getString("title"));
							bean.setIntroduce(jo.getString("introduce"));
							bean.setAddtime(jo.getString("addtime"));
							mList.add(bean);
						}
						lv.onLoadMoreComplete();
						adapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
						alertToast("没有更多数据");
						adapter.notifyDataSetChanged();
						lv.setCanLoadMore(false);
						lv.onLoadMoreComplete();
					}
				} else {
					alertToast("没有更多数据");
					lv.setCanLoadMore(false);
					lv.onLoadMoreComplete();
				}
				lv.onLoadMoreComplete();
			}
			is_alert_request_dialog = true;
		} else if ("more".equals(threadName)) {
			// 没有加载到，下次仍请求这一页
			page = page - 1;
			lv.onLoadMoreComplete();
		} else {
			// A failed "list" request only ends the refresh state, keeping the rows already shown.
			lv.onRefreshComplete();
		}
	}

	public void goBack(View v) {
		finish();
	}
}
