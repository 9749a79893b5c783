// 替身：分享服务 ShareSDK 的一个平台，只有平台名
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
	public static final String NAME = "SinaWeibo";
}
