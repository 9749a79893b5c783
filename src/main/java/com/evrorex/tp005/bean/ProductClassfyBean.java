/*
 * Holds a name, module id, item id, thumbnail, title and price, all as Strings with plain getters
 * and setters.
 */
package com.evrorex.tp005.bean;

public class ProductClassfyBean {
	private String name;
	/**
	 * moduleid and itemid are strings, so comparing them needs equals rather than ==.
	 */
	private String moduleid;
	private String itemid;
	private String thumb;
	private String title;
	private String price;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getModuleid() {
		return moduleid;
	}

	public void setModuleid(String moduleid) {
		this.moduleid = moduleid;
	}

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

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

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}
}
