package com.evrorex.tp005.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.evrorex.tp005.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 在后台线程请求服务器，结果在主线程交给回调的 onFinish
 */
public class HttpRequest extends Thread {
	private BaseActivity callback;
	private String url;
	private String threadName;
	private boolean debug = false;
	/**
	 * Bound to the main looper, so onFinish runs on the UI thread whichever thread made the
	 * request.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	public HttpRequest(BaseActivity callback, String url, String threadName) {
		this.callback = callback;
		this.url = url;
		this.threadName = threadName;
	}

	/**
	 * 为 true 时记录请求地址和应答
	 */
	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	@Override
	public void run() {
		boolean success = false;
		String respond = "";
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// Each limit is 10 s. A timeout throws, and the catch passes it to onFinish as a
			// failure.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// Only 200 counts as success. Other codes, other 2xx included, send text such as "HTTP
			// 404" with ok false.
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				respond = out.toString("UTF-8");
				success = true;
			} else {
				respond = "HTTP " + conn.getResponseCode();
			}
			conn.disconnect();
		} catch (Exception e) {
			respond = e.toString();
		}
		// Copied into finals so the posted Runnable can read them.
		final boolean ok = success;
		final String result = respond;
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (debug) {
					Log.d("HttpRequest", url + " -> " + result);
				}
				callback.onFinish(ok, result, threadName);
			}
		});
	}
}
