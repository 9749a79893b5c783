package com.evrorex.tp005.network;

import android.content.Context;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.Constant;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 每个方法把 action 和参数发给服务器，应答以 threadName 交给 callback.onFinish
 */
public class HttpFactory {

	/**
	 * params 为参数名和参数值交替排列
	 */
	private static HttpRequest send(BaseActivity callback, String action, String threadName,
			String... params) {
		// Only parameter values are URL-encoded. The action and the parameter names are appended
		// raw, so they must already be valid in a query string.
		StringBuilder url = new StringBuilder(Constant.serverUrl).append("?action=").append(action);
		try {
			// Pairs are read two at a time, so a trailing name with no value is dropped. A null
			// value is sent empty: keyword=null gives "keyword=", and "green tea" gives
			// "keyword=green+tea".
			for (int i = 0; i + 1 < params.length; i += 2) {
				url.append('&').append(params[i]).append('=')
						.append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// Every JVM must support UTF-8, so this branch is not expected to run.
			throw new RuntimeException(e);
		}
		// onRequestStart returns before the thread starts, so it always comes before the onFinish
		// posted by that thread.
		callback.onRequestStart();
		HttpRequest request = new HttpRequest(callback, url.toString(), threadName);
		request.start();
		return request;
	}

	/**
	 * threadName comes back unchanged in onFinish, so one callback can tell its requests apart.
	 */
	public static HttpRequest getClass(Context context, BaseActivity callback, String action,
			String threadName) {
		return send(callback, action, threadName);
	}

	public static HttpRequest getLogo(Context context, BaseActivity callback, String action,
			String threadName) {
		return send(callback, action, threadName);
	}

	public static HttpRequest getSlide(Context context, BaseActivity callback, String action,
			String threadName) {
		return send(callback, action, threadName);
	}

	public static HttpRequest getSearch1(Context context, BaseActivity callback, String action,
			String keyword, String page, String order, String threadName) {
		// The order of the pairs is the order in the query, for example
		// "?action=A&keyword=K&page=1&order=O".
		return send(callback, action, threadName, "keyword", keyword, "page", page, "order", order);
	}

	/**
	 * 按模块搜索
	 */
	public static HttpRequest getSearch2(Context context, BaseActivity callback, String action,
			String keyword, String page, String mpid, String threadName) {
		return send(callback, action, threadName, "keyword", keyword, "page", page, "mpid", mpid);
	}

	public static HttpRequest getClass4(Context context, BaseActivity callback, String action,
			String mpid, String page, String threadName) {
		return send(callback, action, threadName, "mpid", mpid, "page", page);
	}

	public static HttpRequest getDPXinWen(Context context, BaseActivity callback, String action,
			String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest getDPChanPin(Context context, BaseActivity callback, String action,
			String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest getDPHonor(Context context, BaseActivity callback, String action,
			String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest getDPDetails(Context context, BaseActivity callback, String action,
			String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest getShangPingDetails(Context context, BaseActivity callback,
			String action, String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest getShangPingDetailsCNXH(Context context, BaseActivity callback,
			String action, String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest getRCDetails(Context context, BaseActivity callback, String action,
			String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest getZixunDetails(Context context, BaseActivity callback, String action,
			String itemid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid);
	}

	public static HttpRequest setCollect(Context context, BaseActivity callback, String action,
			String itemid, String userid, String threadName) {
		return send(callback, action, threadName, "itemid", itemid, "userid", userid);
	}

	public static HttpRequest login(Context context, BaseActivity callback, String action,
			String username, String password, String threadName) {
		return send(callback, action, threadName, "username", username, "password", password);
	}

	public static HttpRequest setComment(Context context, BaseActivity callback, String action,
			String goodsid, String userid, String content, String threadName) {
		return send(callback, action, threadName, "goodsid", goodsid, "userid", userid, "content",
				content);
	}
}
