/*
 * Backs a list of ZixunBean entries. Each getView call inflates a fresh item_tea_culture5 row and
 * fills title, introduction and post date. It hides the separator on the last row and loads the
 * thumbnail through the application's imageLoader. The adapter sets up no loader of its own and
 * relies on IApplication to provide a ready one.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.bean.ZixunBean;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex20638ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class TeaCultureAdapter1 extends BaseAdapter{
	//上下文
	private Context context;
	private List<ZixunBean> list;
	private ZixunBean bean ;
	// LayoutInflater是用来找layout文件夹下的xml布局文件的，并且实例化 
	private LayoutInflater inflater;
	//图片显示设置
	private DisplayImageOptions options = new DisplayImageOptions.Builder()
									.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
									.cacheInMemory(true).cacheOnDisc(true)
									.displayer(new FadeInBitmapDisplayer(300))
									.bitmapConfig(Bitmap.Config.RGB_565).build();
	
	/**
	 * Only keeps the list and context and obtains the inflater; no image loader setup happens
	 * here.
	 */
	public TeaCultureAdapter1(List<ZixunBean> mList,Context context){
		this.list = mList;
		this.context = context;		
		// 创建LayoutInflater对象
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty.
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the index rather than the bean.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a new row and ignores convertView, so the separator and image
		// visibility always start from layout defaults.
		View contentView;
		//装载Item的UI
		contentView = inflater.inflate(R.layout.item_tea_culture5,null);
		//获取相应id的控件
		TextView title_tv = (TextView)contentView.findViewById(R.id.title_tv);
		TextView time_tv = (TextView)contentView.findViewById(R.id.time_tv);
		TextView jianjie_tv = (TextView)contentView.findViewById(R.id.jianjie_tv);
		ImageView tu_img = (ImageView)contentView.findViewById(R.id.tu_img);
		ImageView line = (ImageView)contentView.findViewById(R.id.line);
		bean = list.get(position);
		
		// The separator is hidden on the last row.
		if(position == list.size() - 1){
			line.setVisibility(View.GONE);
		}
		
		String times = ToolUtils.formatTime(bean.getAddtime(), "yyyy-MM-dd");
		title_tv.setText(bean.getTitle());
		jianjie_tv.setText(bean.getIntroduce());
		time_tv.setText(times);
		
		//设置图标
		String image = bean.getThumb();
		// Without a thumbnail, tu_img keeps whatever visibility the layout gives it.
		if(! TextUtils.isEmpty(image)){
			tu_img.setVisibility(View.VISIBLE);
			// The options subsample large images by an integer factor and decode to RGB_565 (two
			// bytes per pixel). They cache in memory and on disk and fade in over 300 ms.
			IApplication.getInstance().imageLoader.displayImage(image, tu_img, options);
		}
		return contentView;
	}

}
