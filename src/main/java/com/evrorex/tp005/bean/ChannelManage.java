/*
 * Keeps the user's channels and the other channels in the channel table, with selected set to 1 or
 * 0 and orderId giving each channel's position in its list. getManage seeds the defaults when the
 * table is empty, the get methods read a list back in orderId order, and saveChannel replaces the
 * whole table in one transaction.
 */
package com.evrorex.tp005.bean;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrorex.tp005.SQLHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 频道管理：用户的频道（selected=1）和其他频道（selected=0）保存在本机数据库
 */
public class ChannelManage {
	// 默认的用户频道和其他频道，id 为服务器上的文章分类
	private static final ChannelItem[] DEFAULT_USER = { new ChannelItem(1, "行业资讯"),
			new ChannelItem(2, "市场行情"), new ChannelItem(3, "企业动态"), new ChannelItem(4, "政策法规") };
	private static final ChannelItem[] DEFAULT_OTHER = { new ChannelItem(5, "展会信息"),
			new ChannelItem(6, "技术交流") };
	private SQLHelper helper;

	private ChannelManage(SQLHelper helper) {
		this.helper = helper;
	}

	public static ChannelManage getManage(SQLHelper helper) {
		ChannelManage manage = new ChannelManage(helper);
		Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM channel", null);
		cursor.moveToFirst();
		// COUNT(*) always returns exactly one row, so moveToFirst succeeds even for an empty
		// table.
		boolean empty = cursor.getInt(0) == 0;
		cursor.close();
		// 第一次使用时写入默认频道
		if (empty) {
			manage.saveChannel(Arrays.asList(DEFAULT_USER), Arrays.asList(DEFAULT_OTHER));
		}
		return manage;
	}

	public List<ChannelItem> getUserChannel() {
		return getChannel(1);
	}

	public List<ChannelItem> getOtherChannel() {
		return getChannel(0);
	}

	private List<ChannelItem> getChannel(int selected) {
		List<ChannelItem> list = new ArrayList<ChannelItem>();
		Cursor cursor = helper.getReadableDatabase().query("channel", new String[] { "id", "name" },
				"selected=?", new String[] { String.valueOf(selected) }, null, null, "orderId");
		while (cursor.moveToNext()) {
			list.add(new ChannelItem(cursor.getInt(0), cursor.getString(1)));
		}
		cursor.close();
		return list;
	}

	/**
	 * 用给出的两组频道替换保存的频道
	 */
	public void saveChannel(List<ChannelItem> userList, List<ChannelItem> otherList) {
		SQLiteDatabase db = helper.getWritableDatabase();
		db.beginTransaction();
		// The delete and both inserts share one transaction, so if anything throws before
		// setTransactionSuccessful, endTransaction rolls back and the old rows remain.
		try {
			db.delete("channel", null, null);
			insert(db, userList, 1);
			insert(db, otherList, 0);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	private void insert(SQLiteDatabase db, List<ChannelItem> list, int selected) {
		for (int i = 0; i < list.size(); i++) {
			ContentValues values = new ContentValues();
			values.put("id", list.get(i).getId());
			values.put("name", list.get(i).getName());
			// orderId is the index in the given list; for example, the default user list stores 0
			// for 行业资讯 through 3 for 政策法规.
			values.put("orderId", i);
			values.put("selected", selected);
			db.insert("channel", null, values);
		}
	}
}
