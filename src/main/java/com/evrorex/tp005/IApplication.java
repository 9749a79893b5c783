/*
 * Process-wide singleton that exposes shared preferences, the image loader and a database helper
 * created on first use. instance is set in onCreate, so getInstance returns null until the
 * Application has been created. Preference reads return false or an empty string for missing keys,
 * and writes use commit, which saves synchronously.
 */
package com.evrorex.tp005;

import android.app.Application;
import android.content.SharedPreferences;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class IApplication extends Application {
	private static IApplication instance;
	public ImageLoader imageLoader;
	private SharedPreferences preferences;
	private SQLHelper sqlHelper;

	public static IApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		preferences = getSharedPreferences("config", MODE_PRIVATE);
		// 图片加载器在启动时初始化，适配器直接使用
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
	}

	public boolean getBooleanValue(String key) {
		return preferences.getBoolean(key, false);
	}

	public String getStrValue(String key) {
		return preferences.getString(key, "");
	}

	public void saveValue(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	public void saveValue(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public SQLHelper getSQLHelper() {
		// The helper is created on first call and then reused, so every caller shares one
		// SQLHelper.
		if (sqlHelper == null) {
			sqlHelper = new SQLHelper(this);
		}
		return sqlHelper;
	}
}
