/*
 * Share callback that removes the imageUrl parameter for the ShortMessage platform only; every
 * other platform gets its params unchanged.
 */
package com.evrorex.tp005;

import java.util.HashMap;

import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * 按平台调整分享内容：短信只发文字，不带图片
 */
public class ShareContentCustomize implements ShareContentCustomizeCallback {

	@Override
	public void onShare(String platform, HashMap<String, Object> params) {
		if ("ShortMessage".equals(platform)) {
			params.remove("imageUrl");
		}
	}
}
