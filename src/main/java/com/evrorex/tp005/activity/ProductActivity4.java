/*
 * Search results screen whose rows are drawn by GoodsListViewAdapter1; the request, parsing and
 * title all come from SearchListActivity.
 */
package com.evrorex.tp005.activity;

import android.widget.BaseAdapter;

import com.evrorex.tp005.adapter.GoodsListViewAdapter1;
import com.evrorex.tp005.bean.CommonListBean;

import java.util.List;

/**
 * 产品的搜索结果
 */
public class ProductActivity4 extends SearchListActivity {

	@Override
	protected BaseAdapter createAdapter(List<CommonListBean> list) {
		return new GoodsListViewAdapter1(list, this);
	}
}
