/*
 * Looks up resource ids by name and type in the app's own package, so screens can refer to
 * layouts, views, drawables and colours by string.
 */
package com.evrorex.tp005;

import android.content.Context;

/**
 * 按名称查找本应用的资源 id
 */
public class MCResource {
	private Context context;

	private MCResource(Context context) {
		this.context = context;
	}

	public static MCResource getInstance(Context context) {
		return new MCResource(context);
	}

	private int getId(String name, String type) {
		// getIdentifier returns 0 when no resource with that name and type exists; getColor then
		// throws Resources.NotFoundException.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public int getLayoutId(String name) {
		return getId(name, "layout");
	}

	public int getViewId(String name) {
		return getId(name, "id");
	}

	public int getDrawableId(String name) {
		return getId(name, "drawable");
	}

	public int getColor(String name) {
		return context.getResources().getColor(getId(name, "color"));
	}
}
