/*
 * Reads every row of the shopcar table once, when the screen is created, and lists each item's
 * name with its unit price and quantity. The total is summed with BigDecimal so decimal prices add
 * exactly.
 */
package com.evrorex.tp005.activity;

import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车：每件商品的数量和价格，以及合计
 */
public class ShopCar extends BaseActivity {
	private MCResource res;
	private ListView lv;
	private TextView total_tv;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_shop_car"));
	}

	@Override
	protected void initView() {
		lv = (ListView) findViewById(res.getViewId("lv"));
		total_tv = (TextView) findViewById(res.getViewId("total_tv"));
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		BigDecimal total = BigDecimal.ZERO;
		Cursor cursor = IApplication.getInstance().getSQLHelper().getReadableDatabase()
				.query("shopcar", new String[] { "name", "num", "price" }, null, null, null, null, null);
		while (cursor.moveToNext()) {
			Map<String, String> row = new HashMap<String, String>();
			// Column indexes follow the projection order, so 0 is name, 1 is num and 2 is price.
			row.put("name", cursor.getString(0));
			row.put("info", "￥" + cursor.getString(2) + " × " + cursor.getInt(1));
			rows.add(row);
			// Each row adds price × num; for example, price "12.50" with num 3 adds 37.50. A price
			// that is not a decimal string makes the BigDecimal constructor throw
			// NumberFormatException.
			total = total.add(new BigDecimal(cursor.getString(2)).multiply(BigDecimal.valueOf(cursor.getInt(1))));
		}
		cursor.close();
		lv.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
				new String[] { "name", "info" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		// With an empty cart, total stays ZERO and the label shows a total of 0.
		total_tv.setText("合计：￥" + total);
	}

	public void goBack(View v) {
		finish();
	}
}
