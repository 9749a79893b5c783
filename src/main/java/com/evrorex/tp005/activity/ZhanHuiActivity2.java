/*
 * Search results screen whose rows are drawn by GoodsListViewAdapter2; the request, parsing and
 * title all come from SearchListActivity.
 */
package com.evrorex.tp005.activity;

import android.widget.BaseAdapter;

import com.evrorex.tp005.adapter.GoodsListViewAdapter2;
import com.evrorex.tp005.bean.CommonListBean;

import java.util.List;

/**
 * 展会的搜索结果
 */
public class ZhanHuiActivity2 extends SearchListActivity {

	@Override
	protected BaseAdapter createAdapter(List<CommonListBean> list) {
		return new GoodsListViewAdapter2(list, this);
	}
}
