// 替身：分享服务 ShareSDK 的自定义分享内容回调
package cn.sharesdk.onekeyshare;

import java.util.HashMap;

public interface ShareContentCustomizeCallback {
	/**
	 * 分享到 platform 之前调用，可修改 params
	 */
	void onShare(String platform, HashMap<String, Object> params);
}
