/*
 * Plain data holder for a long list of detail fields, covering contact data, company data, counts,
 * salary and age ranges, and several times. Each field is a String with a matching getter and
 * setter, and no setter converts or validates its value, so each getter returns exactly what was
 * last set, including null.
 */
package com.evrorex.tp005.bean;

public class ShopDetailBean {
	/**
	 * id is a String like every other field, so comparisons need equals rather than ==.
	 */
	private String id;
	private String title;
	private String thumb;
	private String type;
	/**
	 * telephone, fax, mail and linkurl are kept as raw text, with no format checked here.
	 */
	private String telephone;
	private String fax;
	private String mail;
	private String linkurl;
	private String company;
	private String areaname;
	private String size;
	private String regtime;
	private String content;
	/**
	 * hits and total are text, so they must be parsed before any arithmetic. Sorted as strings
	 * they order wrongly; for example, "10" sorts before "9".
	 */
	private String hits;
	private String marriage;
	private String totime;
	private String total;
	private String sex;
	/**
	 * Salary and age come as min/max pairs of strings, and neither setter checks that the min
	 * value does not exceed the max.
	 */
	private String minsalary;
	private String maxsalary;
	private String minage;
	private String maxage;
	private String experience;
	/**
	 * addtime, fromtime and totime are stored unparsed, so any date formatting or comparison
	 * happens in the code that reads them.
	 */
	private String addtime;
	private String fromtime;
	private String author;

	public String getId() {
		return id;
	}

	/**
	 * Setters replace the stored reference as given, so passing null clears a field.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getLinkurl() {
		return linkurl;
	}

	public void setLinkurl(String linkurl) {
		this.linkurl = linkurl;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getAreaname() {
		return areaname;
	}

	public void setAreaname(String areaname) {
		this.areaname = areaname;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getRegtime() {
		return regtime;
	}

	public void setRegtime(String regtime) {
		this.regtime = regtime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getHits() {
		return hits;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getTotime() {
		return totime;
	}

	public void setTotime(String totime) {
		this.totime = totime;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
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

	public String getMinage() {
		return minage;
	}

	public void setMinage(String minage) {
		this.minage = minage;
	}

	public String getMaxage() {
		return maxage;
	}

	public void setMaxage(String maxage) {
		this.maxage = maxage;
	}

	public String getExperience() {
		return experience;
	}

	public void setExperience(String experience) {
		this.experience = experience;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public String getFromtime() {
		return fromtime;
	}

	public void setFromtime(String fromtime) {
		this.fromtime = fromtime;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}
}
