/*
 * Holds one entry's thumbnail, title, item id and url as Strings, each with a getter and setter
 * and no other behavior.
 */
package com.evrorex.tp005.bean;

public class IndexSiteidBean {
	private String thumb;
	private String title;
	private String itemid;
	private String url;

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
