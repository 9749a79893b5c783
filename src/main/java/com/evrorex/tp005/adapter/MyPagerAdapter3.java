/*
 * Pages through a fixed list of ImageViews, each serving as its own page key. A tap opens
 * TuActivity with the ShopImgBean image url for that page: thumb for the first page, then thumb1
 * and thumb2 for the next two.
 */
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

public class MyPagerAdapter3 extends PagerAdapter {

	private List<ImageView> imgList;
	private Context context;
	private ShopImgBean shopImg;

	public MyPagerAdapter3(Context c, List<ImageView> list, ShopImgBean shopImg) {
		this.imgList = list;
		this.context = c;
		this.shopImg = shopImg;
	}

	public int getCount() {
		// Page count comes from the view list alone, independent of how many urls the bean holds.
		return imgList.size();
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;

	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(imgList.get(position));
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		// Detaches the reused view before adding it again, so addView never receives a child that
		// still has a parent.
		destroyItem(container, position, null);
		ImageView imgv = imgList.get(position);

		imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(imgv);
		imgv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String img = "";
				// Positions beyond 2 leave img empty, so tapping those pages does nothing.
				switch (position) {
				case 0:
					img = shopImg.getThumb();
					break;
				case 1:
					img = shopImg.getThumb1();
					break;
				case 2:
					img = shopImg.getThumb2();
					break;
				}
				
				// A null or empty url on the first three pages also opens nothing.
				if(!TextUtils.isEmpty(img)){
					Intent intent = new Intent(context,TuActivity.class);
					// The url is passed under the extra key "imgvs".
					intent.putExtra("imgvs",img);
					context.startActivity(intent);
				}
			}
		});
		return imgv;
	}

}
