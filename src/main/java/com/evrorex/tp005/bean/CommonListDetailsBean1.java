/*
 * Plain data holder for one item's detail together with fields about its shop. Each field is a
 * String with a matching getter and setter, and no setter converts or checks its value, so each
 * getter returns exactly what was last set, including null.
 */
package com.evrorex.tp005.bean;

public class CommonListDetailsBean1 {
	private String dianpuid;
	private String itemid;
	private String title;
	private String price;
	private String thumb;
	/**
	 * thumb and img are two separate fields, and setting one leaves the other unchanged.
	 */
	private String img;
	private String shopname;
	private String dianpumiaoshu;
	private String dianpulogo;
	private String areaname;
	private String content;
	/**
	 * linkurl and mobile are stored as raw text, and no format is checked here.
	 */
	private String linkurl;
	private String mobile;

	public String getDianpuid() {
		return dianpuid;
	}

	public void setDianpuid(String dianpuid) {
		this.dianpuid = dianpuid;
	}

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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getShopname() {
		return shopname;
	}

	public void setShopname(String shopname) {
		this.shopname = shopname;
	}

	public String getDianpumiaoshu() {
		return dianpumiaoshu;
	}

	public void setDianpumiaoshu(String dianpumiaoshu) {
		this.dianpumiaoshu = dianpumiaoshu;
	}

	public String getDianpulogo() {
		return dianpulogo;
	}

	public void setDianpulogo(String dianpulogo) {
		this.dianpulogo = dianpulogo;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getLinkurl() {
		return linkurl;
	}

	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
