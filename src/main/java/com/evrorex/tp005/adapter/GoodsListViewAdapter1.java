/*
 * Backs a ListView of goods rows. Each getView call inflates a fresh lv_item3 row and fills it
 * from the CommonListBean at that position: title, area, post date, a price string and a thumbnail
 * loaded through the ImageLoader singleton. The cart icon's listener builds a one-unit ShopcarBean
 * from the same list entry. It passes that bean to AddToShopcar, and the result code chooses the
 * toast.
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
import android.widget.Toast;

import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.bean.ShopcarBean;
import com.evrorex.tp005.util.AddToShopcar;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex20638ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class GoodsListViewAdapter1 extends BaseAdapter {
	private Context context;
	// 为ListView提供数据
	private List<CommonListBean> list;
	private LayoutInflater inflater;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;
	/**
	 * Overwritten on every getView call with the row being built; the click listener does not read
	 * it.
	 */
	private CommonListBean bean;

	/**
	 * Initialises the process-wide ImageLoader singleton with a default configuration for this
	 * context. It also builds options that scale exactly to the view, cache in memory and on disk,
	 * and fade images in over 300 ms.
	 */
	public GoodsListViewAdapter1(List<CommonListBean> mList, Context context) {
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
		// A null list counts as empty, so the ListView requests no rows.
		return list == null ? 0 : list.size();
	}

	/**
	 * 获取Item的值
	 */
	@Override
	public Object getItem(int i) {
		// Returns the index itself, not the bean, so callers look the entry up in the list.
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
		// A new row is inflated on every call and the view passed in is not reused, so nothing set
		// on an earlier row carries over.
		Holder holder = new Holder();
		final View contentView;
		// 装载Item的UI
		contentView = inflater.inflate(R.layout.lv_item3, null);
		holder.title = (TextView) contentView.findViewById(R.id.title);
		holder.price = (TextView) contentView.findViewById(R.id.price);
		holder.imgv = (ImageView) contentView.findViewById(R.id.imgv);
		holder.didian = (TextView) contentView.findViewById(R.id.didian);
		holder.shijian = (TextView) contentView.findViewById(R.id.shijian);
		holder.add_shopcar = (ImageView)contentView.findViewById(R.id.add_shopcar);

		bean = list.get(position);
		String times = ToolUtils.formatTime(bean.getAddtime(), "yyyy-MM-dd");
		holder.title.setText(bean.getTitle());
		holder.didian.setText(bean.getAreaname());
		holder.shijian.setText(times);
		String danwei = bean.getUnit();
		// Price and unit are joined with a slash: price 12.5 and unit 斤 give ￥12.5/斤. A null or
		// empty unit gives just ￥12.5.
		if (TextUtils.isEmpty(danwei)) {
			holder.price.setText("￥" + bean.getPrice());
		} else {
			holder.price.setText("￥" + bean.getPrice() + "/" + danwei);
		}
		String image = bean.getThumb();
		if (!TextUtils.isEmpty(image)) {
			// Clears any background so only the bitmap shows; the loader fills the view
			// asynchronously.
			holder.imgv.setBackgroundDrawable(null);
			imageLoader.displayImage(image, holder.imgv, options);
			holder.imgv.setVisibility(View.VISIBLE);
		} else {
			holder.imgv.setVisibility(View.VISIBLE);
		}
		
		holder.add_shopcar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Looks the entry up again by the captured position at click time, because the
				// shared bean field by then holds whichever row was built last.
				CommonListBean bean = list.get(position);
				ShopcarBean shopcarBean = new ShopcarBean();
				shopcarBean.setId(bean.getItemid()+"");
				shopcarBean.setName(bean.getTitle());
				// Each tap adds a quantity of one; id and price become strings by concatenation.
				shopcarBean.setNum("1");
				shopcarBean.setPrice(bean.getPrice()+"");
				
				
				AddToShopcar ats = AddToShopcar.getInstance();
				// 根据加入购物车的结果码提示用户
				switch (ats.add(context, shopcarBean)) {
				// Codes 1 and 4 both show the success toast and 3 shows the failure toast; any
				// other code shows nothing.
				case 1:
					Toast.makeText(context, "成功加入购物车",Toast.LENGTH_LONG).show();
					break;
				case 3:
					Toast.makeText(context, "加入购物车失败",Toast.LENGTH_LONG).show();
					break;
				case 4:
					Toast.makeText(context, "成功加入购物车",Toast.LENGTH_LONG).show();
					break;
				default:
					break;
				}
					
			}
		});

		return contentView;
	}

	class Holder {
		public TextView title;
		public TextView price;
		public ImageView imgv;
		public TextView didian;
		public TextView shijian;
		public ImageView add_shopcar;
		
	}
}
