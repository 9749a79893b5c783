/*
 * Shows two grids of channels loaded from ChannelManage and moves a tapped channel to the end of
 * the other grid. Both lists stay in memory until finish, which writes them back through
 * saveChannel, where list positions become the stored order. It then sends the
 * jason.broadcast.action broadcast so receivers can reload. Each move rebuilds both adapters from
 * the current lists.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.bean.ChannelItem;
import com.evrorex.tp005.bean.ChannelManage;
import com.evrorex20638ys.templte.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 频道管理：点击频道在“我的频道”和“其他频道”间移动，离开时保存并发出广播
 */
public class ChannelActivity extends BaseActivity {
	private MCResource res;
	private GridView user_gv, other_gv;
	private ChannelManage manage;
	private List<ChannelItem> userList, otherList;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_channel"));
	}

	@Override
	protected void initView() {
		user_gv = (GridView) findViewById(res.getViewId("user_gv"));
		other_gv = (GridView) findViewById(res.getViewId("other_gv"));
	}

	@Override
	protected void setOnClickListener() {
		user_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// remove(position) is valid because the grid's adapter is built from
				// names(userList) in the same order. For example, tapping index 2 of [A, B, C, D]
				// leaves [A, B, D] and appends C to the other list.
				otherList.add(userList.remove(position));
				showChannels();
			}
		});
		other_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				userList.add(otherList.remove(position));
				showChannels();
			}
		});
	}

	@Override
	protected void processLogic() {
		manage = ChannelManage.getManage(IApplication.getInstance().getSQLHelper());
		userList = manage.getUserChannel();
		otherList = manage.getOtherChannel();
		showChannels();
	}

	private void showChannels() {
		user_gv.setAdapter(new ArrayAdapter<String>(this, R.layout.item_main_grid4_4, R.id.title_tv, names(userList)));
		other_gv.setAdapter(new ArrayAdapter<String>(this, R.layout.item_main_grid4_4, R.id.title_tv, names(otherList)));
	}

	private List<String> names(List<ChannelItem> list) {
		List<String> names = new ArrayList<String>();
		for (ChannelItem item : list) {
			names.add(item.getName());
		}
		return names;
	}

	public void goBack(View v) {
		finish();
	}

	@Override
	public void finish() {
		// Saving here rather than in goBack keeps the edits however the screen is finished, back
		// key included. The broadcast is sent after the write, so receivers read the new order.
		manage.saveChannel(userList, otherList);
		sendBroadcast(new Intent("jason.broadcast.action"));
		super.finish();
	}
}
