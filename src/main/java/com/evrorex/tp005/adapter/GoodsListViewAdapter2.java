/*
 * Backs a ListView of entries built from lv_item5. Each getView call inflates a fresh row and
 * fills title, address, keyword, an add date and a start date-time from the CommonListBean at that
 * position. It shows the thumbnail through the ImageLoader singleton, or removes the image when
 * there is none. Rows carry no click handling of their own.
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

import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex20638ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class GoodsListViewAdapter2 extends BaseAdapter {
	private Context context;
	// 为ListView提供数据
	private List<CommonListBean> list;
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	/**
	 * Overwritten on each getView call with the entry being shown.
	 */
	private CommonListBean bean;

	/**
	 * Initialises the shared ImageLoader singleton for this context and builds options that cache
	 * in memory and on disk, scale exactly and fade in over 300 ms.
	 */
	public GoodsListViewAdapter2(List<CommonListBean> mList, Context context) {
		this.list = mList;
		this.context = context;
		// 创建LayoutInflater对象
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 图片加录配置
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
				context).build();
		// ImageLoader加载器初始化
		this.imageLoader = ImageLoader.getInstance();
		// 按照ImageLoader配置初始化ImageLoader
		imageLoader.init(configuration);
		// 构造一个DisplayImageOptions.Builder()
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(300))
				// 缓存
				.imageScaleType(ImageScaleType.EXACTLY).build();// 配置图片加载选项
	}

	/**
	 * 获取列表的元素个数
	 */
	@Override
	public int getCount() {
		// A null list counts as empty.
		return list == null ? 0 : list.size();
	}

	/**
	 * 获取Item的值
	 */
	@Override
	public Object getItem(int i) {
		// Returns the index, not the bean.
		return i;
	}

	/**
	 * 获取ItemId
	 */
	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * 加载每一行Item的UI
	 */
	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {
		// Inflates a new row each time and ignores the recycled view, so visibility changes below
		// start from layout defaults.
		Holder holder = new Holder();
		final View contentView;
		// 装载Item的UI
		contentView = inflater.inflate(R.layout.lv_item5, null);
		//imgv	title	keyword	address	addtime	fromtime 
		//imgv	title_tv	content_tv	didian_tv	addtime_tv	fromtime_tv 
		holder.title_tv = (TextView) contentView.findViewById(R.id.title_tv);
		holder.addtime_tv = (TextView) contentView.findViewById(R.id.addtime_tv);
		holder.imgv = (ImageView) contentView.findViewById(R.id.imgv);
		holder.didian_tv = (TextView) contentView.findViewById(R.id.didian_tv);
		holder.content_tv = (TextView) contentView.findViewById(R.id.content_tv);
		holder.fromtime_tv = (TextView) contentView.findViewById(R.id.fromtime_tv);

		bean = list.get(position);
		String times = ToolUtils.formatTime(bean.getAddtime(), "yyyy-MM-dd");
		// The add time is shown as a date only; the start time keeps hours and minutes.
		String times1 = ToolUtils.formatTime(bean.getFromtime(), "yyyy-MM-dd HH:mm");

		holder.title_tv.setText(bean.getTitle());
		holder.didian_tv.setText(bean.getAddress());
		holder.fromtime_tv.setText(times1);
		holder.addtime_tv.setText(times);
		// The keyword, not a body text, is what fills content_tv.
		holder.content_tv.setText(bean.getKeyword());

		String image = bean.getThumb();
		if (!TextUtils.isEmpty(image)) {
			// Clears the background so only the loaded bitmap shows.
			holder.imgv.setBackgroundDrawable(null);
			imageLoader.displayImage(image, holder.imgv, options);
			holder.imgv.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the text takes the image's space.
			holder.imgv.setVisibility(View.GONE);
		}
		
		

		return contentView;
	}

	class Holder {
		public TextView title_tv;
		public TextView addtime_tv;
		public ImageView imgv;
		public TextView didian_tv;
		public TextView content_tv;
		public TextView fromtime_tv;
		public ImageView add_shopcar;
		
	}
}
