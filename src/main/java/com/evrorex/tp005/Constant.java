/*
 * Holds app-wide values; serverUrl is read once from the tp005.server system property and falls
 * back to the local address when the property is unset.
 */
package com.evrorex.tp005;

public class Constant {
	public static final String appName = "行业门户";
	// 内容服务器地址，可用系统属性 tp005.server 指向本机的服务器
	public static String serverUrl = System.getProperty("tp005.server", "http://localhost:8080/");
}
