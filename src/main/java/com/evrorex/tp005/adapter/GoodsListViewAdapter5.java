/*
 * Backs an adapter view of entries from item_main_grid9. Each getView call inflates a fresh row
 * and turns the CommonListBean at that position into title, company, address, post date, a
 * validity text and a salary text. Validity and salary each treat the string "0" as a special
 * value that swaps in fixed wording. A static helper produces random six-digit hex colour codes.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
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
import java.util.Random;

public class GoodsListViewAdapter5 extends BaseAdapter {
	private Context context;
	// 为ListView提供数据
	private List<CommonListBean> list;
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	private CommonListBean bean;
	/**
	 * A field rather than a local; it is rewritten for every row before it is shown.
	 */
	private String times1;

	/**
	 * Initialises the shared ImageLoader singleton and builds cached, exactly scaled, fading
	 * display options.
	 */
	public GoodsListViewAdapter5(List<CommonListBean> mList, Context context) {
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
		// A new row is inflated on every call, and the view passed in is not reused.
		Holder holder = new Holder();
		final View contentView;
		// 装载Item的UI
		contentView = inflater.inflate(R.layout.item_main_grid9, null);
		holder.title_tv = (TextView) contentView.findViewById(R.id.title_tv);
		holder.random_c = (ImageView) contentView.findViewById(R.id.random_c);
		holder.addtime_tv = (TextView) contentView.findViewById(R.id.addtime_tv);
		holder.gongsi_tv = (TextView) contentView.findViewById(R.id.gongsi_tv);
		holder.didian_tv = (TextView) contentView.findViewById(R.id.didian_tv);
		holder.shixian_tv = (TextView) contentView.findViewById(R.id.shixian_tv);
		holder.jiage_tv = (TextView) contentView.findViewById(R.id.jiage_tv);

		bean = list.get(position);
		String times = ToolUtils.formatTime(bean.getAddtime(), "yyyy-MM-dd");
		// getTotime must not be null, since equals on null throws. "0" shows 长期有效.
		if(bean.getTotime().equals("0")){
			times1 = "长期有效";
		}else{
			// 毫秒换算成天数
			long t = Long.parseLong(bean.getTotime());
			// Milliseconds become whole days by integer division: 259200000 gives 3 and shows
			// 时限3天. Anything under a day gives 0, and a non-numeric value makes parseLong throw
			// NumberFormatException.
			long ts = t/1000/60/60/24;
			times1 = "时限"+ts+"天";
		}
		holder.title_tv.setText(bean.getTitle());
		holder.gongsi_tv.setText(bean.getCompany());
		holder.didian_tv.setText(bean.getAddress());
		holder.shixian_tv.setText(times1);
		holder.addtime_tv.setText(times);
		
		// A minimum of "0" shows 面议; otherwise the text is min-max, e.g. 3000 and 5000 give
		// 3000-5000. A null minimum throws here.
		if(bean.getMinsalary().equals("0")){
			holder.jiage_tv.setText("面议");
		}else{
			holder.jiage_tv.setText(bean.getMinsalary()+"-"+bean.getMaxsalary());
		}

		return contentView;
	}

	/**
	 * Draws three values from 0 to 255 and writes each as upper-case hex, padding single digits
	 * with a zero. For example 10, 255 and 60 give 0AFF3C. The result has no # prefix.
	 */
	public static String getRandColorCode(){ 
        String r,g,b; 
        Random random = new Random(); 
        r = Integer.toHexString(random.nextInt(256)).toUpperCase(); 
        g = Integer.toHexString(random.nextInt(256)).toUpperCase(); 
        b = Integer.toHexString(random.nextInt(256)).toUpperCase(); 
 
        r = r.length()==1 ? "0" + r : r ; 
        g = g.length()==1 ? "0" + g : g ; 
        b = b.length()==1 ? "0" + b : b ; 
         
        return r+g+b; 
    } 
	
	class Holder {
		public TextView title_tv;
		public ImageView random_c;
		public TextView gongsi_tv;
		public TextView jiage_tv;
		public ImageView imgv;
		public TextView didian_tv;
		public TextView shixian_tv;
		public TextView addtime_tv;
		public ImageView add_shopcar;
		
	}
}
