/*
 * Sends the trimmed comment text with the goodsid extra and the stored userid under the request
 * tag comment. A response of exactly 1, after trimming, counts as success and closes the screen.
 * Empty input is rejected with a toast before any request is made.
 */
package com.evrorex.tp005.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.network.HttpFactory;

/**
 * 发表评论：把输入的评论和当前用户发给服务器
 */
public class CommentAcytivity extends BaseActivity {
	private MCResource res;
	private EditText et_content;
	private String goodsid = "";

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_comment"));
	}

	@Override
	protected void initView() {
		et_content = (EditText) findViewById(res.getViewId("et_content"));
		Bundle bun = getIntent().getExtras();
		if (bun != null) {
			// goodsid stays an empty string when the screen is opened without extras.
			goodsid = bun.getString("goodsid");
		}
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
	}

	public void send(View v) {
		String content = et_content.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			alertToast("请输入评论内容");
		} else {
			request = HttpFactory.setComment(this, this, "comment", goodsid,
					IApplication.getInstance().getStrValue("userid"), content, "comment");
			request.setDebug(true);
		}
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		// threadName says which request finished, and only the comment request is handled here. A
		// failed request shows no toast; super still closes the dialog.
		if (success && "comment".equals(threadName)) {
			if ("1".equals(respond.trim())) {
				alertToast("评论成功");
				finish();
			} else {
				alertToast("评论失败");
			}
		}
	}

	public void goBack(View v) {
		finish();
	}
}
