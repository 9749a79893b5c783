/*
 * Row of a search result list. fastjson fills it from a JSON array by matching keys to these
 * setter names, so renaming a setter changes which key it reads. Every field is a String and stays
 * null when its key is absent from the JSON.
 */
package com.evrorex.tp005.bean;

public class CommonListBean {
	private String title;
	private String content;
	private String itemid;
	private String price;
	/**
	 * thumb may be null or empty; TeaCultureAdapter2 checks it with TextUtils.isEmpty, which
	 * covers both, before loading an image.
	 */
	private String thumb;
	/**
	 * addtime is passed to ToolUtils.formatTime as the raw string the server sent.
	 */
	private String addtime;
	private String areaname;
	private String unit;
	private String fromtime;
	private String address;
	private String keyword;
	private String totime;
	private String company;
	/**
	 * Salary bounds arrive as text like every other field, so comparing or adding them requires
	 * parsing them first.
	 */
	private String minsalary;
	private String maxsalary;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getFromtime() {
		return fromtime;
	}

	public void setFromtime(String fromtime) {
		this.fromtime = fromtime;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getTotime() {
		return totime;
	}

	public void setTotime(String totime) {
		this.totime = totime;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getMinsalary() {
		return minsalary;
	}

	public void setMinsalary(String minsalary) {
		this.minsalary = minsalary;
	}

	public String getMaxsalary() {
		return maxsalary;
	}

	public void setMaxsalary(String maxsalary) {
		this.maxsalary = maxsalary;
	}
}
