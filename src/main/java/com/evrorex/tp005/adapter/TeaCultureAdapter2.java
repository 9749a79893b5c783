/*
 * List adapter for CommonListBean rows. Each row shows the title, the addtime formatted as
 * yyyy-MM-dd through ToolUtils.formatTime, and a thumbnail loaded by the shared ImageLoader when
 * thumb is non-empty.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex20638ys.templte.R;

import java.util.List;

/**
 * CommonListBean 的行：标题、发布日期和可选的缩略图
 */
public class TeaCultureAdapter2 extends BaseAdapter {
	private List<CommonListBean> list;
	private LayoutInflater inflater;

	public TeaCultureAdapter2(List<CommonListBean> mList, Context context) {
		this.list = mList;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position rather than the bean, so code that needs the bean indexes the list
		// it passed in.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, so the image view always starts with the layout's
		// own visibility and only a non-empty thumb makes it visible.
		View contentView = inflater.inflate(R.layout.item_tea_culture5, null);
		TextView title_tv = (TextView) contentView.findViewById(R.id.title_tv);
		TextView time_tv = (TextView) contentView.findViewById(R.id.time_tv);
		ImageView tu_img = (ImageView) contentView.findViewById(R.id.tu_img);
		CommonListBean bean = list.get(position);
		title_tv.setText(bean.getTitle());
		time_tv.setText(ToolUtils.formatTime(bean.getAddtime(), "yyyy-MM-dd"));
		if (!TextUtils.isEmpty(bean.getThumb())) {
			tu_img.setVisibility(View.VISIBLE);
			IApplication.getInstance().imageLoader.displayImage(bean.getThumb(), tu_img);
		}
		return contentView;
	}
}
