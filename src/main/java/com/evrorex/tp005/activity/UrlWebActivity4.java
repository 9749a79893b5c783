/*
 * Loads the address passed as the id string extra into a WebView. A plain WebViewClient keeps link
 * navigation inside this view instead of handing it to a browser.
 */
package com.evrorex.tp005.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.MCResource;

/**
 * 显示 "id" 地址的网页
 */
public class UrlWebActivity4 extends BaseActivity {
	private MCResource res;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_url_web"));
	}

	@Override
	protected void initView() {
		WebView webview = (WebView) findViewById(res.getViewId("webview"));
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(getIntent().getStringExtra("id"));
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
