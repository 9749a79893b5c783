// 替身：zxing 的二维码扫描界面。这里没有相机，只显示一个简单的界面。
package com.zxing.zxingdemoforlm;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView view = new TextView(this);
		view.setGravity(Gravity.CENTER);
		view.setText("扫描二维码：将二维码放入框内");
		setContentView(view);
	}
}
