// 替身：分享服务 ShareSDK 的一键分享。show() 打开一个简单的分享面板，列出没有隐藏的平台和要分享的
// 标题、文字；选中一个平台后把分享参数交给 ShareContentCustomizeCallback，并提示已分享。不连接任何平台。
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnekeyShare {
	/**
	 * Only these fixed names, minus the hidden ones, become buttons, whereas ShareSDK's own panel
	 * lists the platforms registered in its configuration.
	 */
	private static final String[] PLATFORMS = { "SinaWeibo", "SohuMicroBlog", "TencentWeibo",
			"WechatFavorite", "YouDao", "Yixin", "YixinMoments", "NetEaseMicroBlog", "Wechat",
			"WechatMoments", "QQ", "QZone", "ShortMessage", "Email" };
	private HashMap<String, Object> params = new HashMap<String, Object>();
	private List<String> hiddenPlatforms = new ArrayList<String>();
	private int icon;
	private boolean silent;
	private String platform;
	private ShareContentCustomizeCallback callback;

	/**
	 * 通知栏由分享服务显示，这里只用图标
	 */
	public void setNotification(int icon, String title) {
		this.icon = icon;
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	/**
	 * 不静默时文字可在分享前编辑
	 */
	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.callback = callback;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void addHiddenPlatform(String platform) {
		hiddenPlatforms.add(platform);
	}

	public void show(final Context context) {
		if (platform != null) {
			share(context, platform);
			return;
		}
		LinearLayout sheet = new LinearLayout(context);
		sheet.setOrientation(LinearLayout.VERTICAL);
		final TextView text = silent ? new TextView(context) : new EditText(context);
		text.setText((String) params.get("text"));
		sheet.addView(text);
		final AlertDialog dialog = new AlertDialog.Builder(context).setIcon(icon)
				.setTitle((String) params.get("title")).setView(sheet).create();
		for (final String name : PLATFORMS) {
			if (!hiddenPlatforms.contains(name)) {
				Button button = new Button(context);
				button.setText(name);
				button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						params.put("text", text.getText().toString());
						dialog.dismiss();
						share(context, name);
					}
				});
				sheet.addView(button);
			}
		}
		dialog.show();
	}

	private void share(Context context, String name) {
		HashMap<String, Object> shareParams = new HashMap<String, Object>(params);
		if (callback != null) {
			callback.onShare(name, shareParams);
		}
		Toast.makeText(context, "已分享到" + name, Toast.LENGTH_SHORT).show();
	}
}
