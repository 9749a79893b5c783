package com.evrorex.tp005.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolUtils {

	/**
	 * 把秒数形式的时间转成 pattern 格式，不是数字时返回空串
	 */
	public static String formatTime(String time, String pattern) {
		try {
			// Seconds times 1000 gives milliseconds. "1420070400" is 2015-01-01 00:00 UTC, and the
			// text depends on the default time zone. Null, blank, non-numeric input or a bad
			// pattern all give "".
			return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time.trim()) * 1000));
		} catch (Exception e) {
			return "";
		}
	}

	public static void showInfoDialog(Context context, String message, String title, String okText,
			DialogInterface.OnClickListener okListener, String cancelText,
			DialogInterface.OnClickListener cancelListener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(okText, okListener).setNegativeButton(cancelText, cancelListener)
				.show();
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest for non-negative values. For example, 33 dp at density 1.5
		// is 49.5 + 0.5, which gives 50.
		return (int) (dpValue * scale + 0.5f);
	}
}
