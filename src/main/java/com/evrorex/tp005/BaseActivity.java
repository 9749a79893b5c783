/*
 * Base for every screen: onCreate fixes the order of four abstract hooks, and a shared count of
 * requests in flight decides when a single progress dialog appears and goes away. onRequestStart
 * and onFinish bracket each request, and subclasses that override onFinish call super first so the
 * count falls back to zero.
 */
package com.evrorex.tp005;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.evrorex.tp005.network.HttpRequest;

/**
 * 所有界面的父类：创建时依次调用 setContentView、initView、setOnClickListener、processLogic；
 * 请求进行中且 is_alert_request_dialog 为 true 时显示进度框，onFinish 关闭它。
 */
public abstract class BaseActivity extends Activity {
	protected HttpRequest request;
	protected boolean is_alert_request_dialog = true;
	private ProgressDialog dialog;
	// 进行中的请求数
	private int requests = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initView so the findViewById calls there find their views, and
		// processLogic runs last because it may start requests that use those views.
		setContentView();
		initView();
		setOnClickListener();
		processLogic();
	}

	protected abstract void setContentView();

	protected abstract void initView();

	protected abstract void setOnClickListener();

	protected abstract void processLogic();

	/**
	 * HttpFactory 发出请求时调用
	 */
	public void onRequestStart() {
		// Counting lets overlapping requests share one dialog: two starts give requests=2 and one
		// dialog, the first onFinish leaves 1 and keeps it, and the second reaches 0 and dismisses
		// it. With is_alert_request_dialog false no dialog is shown, but the count still moves.
		requests++;
		if (is_alert_request_dialog && dialog == null) {
			dialog = ProgressDialog.show(this, null, "加载中...");
		}
	}

	/**
	 * 请求结束后在主线程回调
	 */
	public void onFinish(boolean success, String respond, String threadName) {
		requests--;
		if (requests <= 0 && dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	public void alertToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
