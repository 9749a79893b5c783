package com.evrorex.tp005.bean;

/**
 * Every field is a plain string as received. Nothing is parsed or checked here, so addtime is only
 * text until formatted elsewhere.
 */
public class ZixunBean {
	private String itemid;
	private String title;
	private String introduce;
	private String addtime;
	private String thumb;

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}
}
