/*
 * Opens tp005.db at version 1 and creates two tables on first open: channel holds saved channels
 * with their order and selected flag, and shopcar holds cart items keyed by a text id.
 */
package com.evrorex.tp005;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本机数据库：用户的频道和购物车
 */
public class SQLHelper extends SQLiteOpenHelper {

	public SQLHelper(Context context) {
		super(context, "tp005.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE channel (id INTEGER, name TEXT, orderId INTEGER, selected INTEGER)");
		db.execSQL("CREATE TABLE shopcar (id TEXT PRIMARY KEY, name TEXT, num INTEGER, price TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
