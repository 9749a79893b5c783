package com.evrorex.tp005.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrorex.tp005.activity.TuActivity;
import com.evrorex.tp005.bean.ShopImgBean;

import java.util.List;

/**
 * Pager of shop images. A tap opens TuActivity with the thumb path matching the page index.
 */
public class MyPagerAdapter3 extends PagerAdapter {

	private List<ImageView> imgList;
	private Context context;
	private ShopImgBean siteiList;

	/**
	 * A single ShopImgBean supplies thumbs for pages 0 to 2 only.
	 */
	public MyPagerAdapter3(Context c, List<ImageView> list, ShopImgBean list2) {
		this.imgList = list;
		this.context = c;
		this.siteiList = list2;
	}

	public int getCount() {
		return imgList.size();
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;

	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(imgList.get(position));
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		// Removes the view first so that addView does not fail on a view that already has a
		// parent.
		destroyItem(container, position, null);
		ImageView imgv = imgList.get(position);

		imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(imgv);
		imgv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String id = "";
				// Positions beyond 2 leave id empty, so tapping those pages does nothing.
				switch (position) {
				case 0:
					id = siteiList.getThumb();
					break;
				case 1:
					id = siteiList.getThumb1();
					break;
				case 2:
					id = siteiList.getThumb2();
					break;
				}
				
				if(!TextUtils.isEmpty(id)){
					Intent intent = new Intent(context,TuActivity.class);
					intent.putExtra("imgvs",id);
					context.startActivity(intent);
				}
			}
		});
		return imgv;
	}

}
