// 替身：分享服务 ShareSDK 的一个平台，只有平台名
package cn.sharesdk.tencent.weibo;

public class TencentWeibo {
	public static final String NAME = "TencentWeibo";
}
