/*
 * Sends the trimmed username and the password as typed under the request tag login. A response
 * longer than six characters is parsed as a JSON object, and its userid and username are saved to
 * preferences with isLogion=true before the screen closes. The user centre reads those same keys
 * to decide whether someone is logged in.
 */
package com.evrorex.tp005.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.network.HttpFactory;

/**
 * 登录：成功后保存 isLogion、userid 和 username 并返回
 */
public class LoginActivity extends BaseActivity {
	private MCResource res;
	private EditText et_username, et_password;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_login"));
	}

	@Override
	protected void initView() {
		et_username = (EditText) findViewById(res.getViewId("et_username"));
		et_password = (EditText) findViewById(res.getViewId("et_password"));
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
	}

	public void login(View v) {
		String username = et_username.getText().toString().trim();
		// The password is not trimmed, so leading or trailing spaces are sent as part of it.
		String password = et_password.getText().toString();
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			alertToast("请输入用户名和密码");
		} else {
			request = HttpFactory.login(this, this, "login", username, password, "login");
			request.setDebug(true);
		}
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success && "login".equals(threadName)) {
			// 六个字符以内表示用户名或密码不对
			if (respond.length() > 6) {
				// parseObject throws if a long response is not valid JSON, and a missing userid or
				// username key is saved as null.
				JSONObject user = JSON.parseObject(respond);
				IApplication.getInstance().saveValue("isLogion", true);
				IApplication.getInstance().saveValue("userid", user.getString("userid"));
				IApplication.getInstance().saveValue("username", user.getString("username"));
				alertToast("登录成功");
				finish();
			} else {
				alertToast("用户名或密码错误");
			}
		}
	}

	public void goBack(View v) {
		finish();
	}
}
