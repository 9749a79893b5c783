/*
 * Shared search result screen. It reads mpid, keyword and catname from the extras and sends the
 * header_search request with the fixed argument "1" as soon as it is created. A long enough
 * response is parsed as a JSON array of CommonListBean and passed to the subclass's createAdapter,
 * so subclasses differ only in how rows are drawn.
 */
package com.evrorex.tp005.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.network.HttpFactory;

import java.util.List;

/**
 * 搜索结果：列出 mpid 模块中标题含 keyword 的条目，标题栏显示 catname；行适配器由子类给出
 */
public abstract class SearchListActivity extends BaseActivity {
	private MCResource res;
	private ListView lv;
	private TextView title_tv;
	private String mpid = "", keyword = "";

	/**
	 * Called once per successful response with the parsed list; the returned adapter replaces
	 * whatever the list showed before.
	 */
	protected abstract BaseAdapter createAdapter(List<CommonListBean> list);

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_tea_culture4"));
	}

	@Override
	protected void initView() {
		lv = (ListView) findViewById(res.getViewId("lv"));
		title_tv = (TextView) findViewById(res.getViewId("title_tv"));
		Bundle bun = getIntent().getExtras();
		if (bun != null) {
			mpid = bun.getString("mpid");
			keyword = bun.getString("keyword");
			title_tv.setText(bun.getString("catname"));
		}
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
		request = HttpFactory.getSearch2(this, this, "header_search", keyword, "1", mpid, "list");
		request.setDebug(true);
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success && "list".equals(threadName)) {
			// A response of six characters or fewer is treated as no data. For example, an empty
			// array "[]" has length 2 and shows the toast.
			if (respond.length() > 6) {
				lv.setAdapter(createAdapter(JSON.parseArray(respond, CommonListBean.class)));
			} else {
				alertToast("暂无数据");
			}
		}
	}

	public void goBack(View v) {
		finish();
	}
}
