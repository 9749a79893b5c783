package com.evrorex.tp005.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.bean.ShopcarBean;

/**
 * 购物车保存在本机数据库
 */
public class AddToShopcar {
	private static AddToShopcar instance = new AddToShopcar();

	public static AddToShopcar getInstance() {
		return instance;
	}

	/**
	 * @return 1 新加入，4 已在购物车中数量加一，3 保存失败
	 */
	public int add(Context context, ShopcarBean bean) {
		try {
			SQLiteDatabase db = IApplication.getInstance().getSQLHelper().getWritableDatabase();
			Cursor cursor = db.query("shopcar", new String[] { "num" }, "id=?",
					new String[] { bean.getId() }, null, null, null);
			// A missing row and a row with num 0 both take the insert path below.
			int num = cursor.moveToFirst() ? cursor.getInt(0) : 0;
			cursor.close();
			ContentValues values = new ContentValues();
			// Adds the bean's num rather than 1. For example, stored 2 plus bean num "3" gives 5.
			values.put("num", num + Integer.parseInt(bean.getNum()));
			if (num > 0) {
				db.update("shopcar", values, "id=?", new String[] { bean.getId() });
				return 4;
			}
			// Only id, name, price and num are stored. The bean's thumb, des and url are not kept.
			values.put("id", bean.getId());
			values.put("name", bean.getName());
			values.put("price", bean.getPrice());
			// insert returns -1 on failure, which maps to 3. Any exception above, such as a
			// non-numeric num, also gives 3.
			return db.insert("shopcar", null, values) == -1 ? 3 : 1;
		} catch (Exception e) {
			return 3;
		}
	}
}
