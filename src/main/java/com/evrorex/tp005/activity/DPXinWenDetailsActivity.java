/*
 * Shows a news item passed in through the intent extras, with the title as plain text and the
 * content rendered from HTML. It starts no requests.
 */
package com.evrorex.tp005.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;

/**
 * 店铺新闻详情：标题和 HTML 内容
 */
public class DPXinWenDetailsActivity extends BaseActivity {
	private MCResource res;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_dpxinwen_details"));
	}

	@Override
	protected void initView() {
		TextView title_tv = (TextView) findViewById(res.getViewId("title_tv"));
		TextView content_tv = (TextView) findViewById(res.getViewId("content_tv"));
		Bundle bun = getIntent().getExtras();
		if (bun != null) {
			title_tv.setText(bun.getString("title"));
			// Html.fromHtml turns the markup into styled text. Without extras, both views keep
			// whatever the layout gives them.
			content_tv.setText(Html.fromHtml(bun.getString("content")));
		}
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
	}

	public void goBack(View v) {
		finish();
	}
}
