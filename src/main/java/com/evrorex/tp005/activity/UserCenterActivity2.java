/*
 * When the isLogion preference is true, shows the stored username and hides the login button;
 * otherwise it shows a not-logged-in label and the button, which opens LoginActivity. The check
 * runs in onResume rather than processLogic, so it repeats each time the screen comes back to the
 * front, not just the first time.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;

/**
 * 用户中心：显示登录的用户，未登录时提供登录
 */
public class UserCenterActivity2 extends BaseActivity {
	private MCResource res;
	private TextView name_tv;
	private Button login_btn;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_user_center"));
	}

	@Override
	protected void initView() {
		name_tv = (TextView) findViewById(res.getViewId("name_tv"));
		login_btn = (Button) findViewById(res.getViewId("login_btn"));
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 从登录界面回来时刷新
		if (IApplication.getInstance().getBooleanValue("isLogion")) {
			name_tv.setText("当前用户：" + IApplication.getInstance().getStrValue("username"));
			login_btn.setVisibility(View.GONE);
		} else {
			name_tv.setText("尚未登录");
			login_btn.setVisibility(View.VISIBLE);
		}
	}

	public void toLogin(View v) {
		startActivity(new Intent(this, LoginActivity.class));
	}

	public void goBack(View v) {
		finish();
	}
}
