/*
 * Immutable pair of a channel id and its display name, as stored in the channel table.
 */
package com.evrorex.tp005.bean;

/**
 * 一个频道：文章分类的 id 和名称
 */
public class ChannelItem {
	private int id;
	private String name;

	public ChannelItem(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
