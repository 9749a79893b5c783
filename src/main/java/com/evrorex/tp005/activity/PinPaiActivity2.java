/*
 * Search results screen whose rows are drawn by TeaCultureAdapter2; the request, parsing and title
 * all come from SearchListActivity.
 */
package com.evrorex.tp005.activity;

import android.widget.BaseAdapter;

import com.evrorex.tp005.adapter.TeaCultureAdapter2;
import com.evrorex.tp005.bean.CommonListBean;

import java.util.List;

/**
 * 品牌的搜索结果
 */
public class PinPaiActivity2 extends SearchListActivity {

	@Override
	protected BaseAdapter createAdapter(List<CommonListBean> list) {
		return new TeaCultureAdapter2(list, this);
	}
}
