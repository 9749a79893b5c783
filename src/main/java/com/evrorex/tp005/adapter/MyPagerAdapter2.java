/*
 * Pages through a fixed list of ImageViews, and each page's key object is its ImageView. A tap
 * looks up the IndexSiteidBean at the same index and opens UrlWebActivity4 with its url, so the
 * two lists must line up index for index.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrorex.tp005.activity.UrlWebActivity4;
import com.evrorex.tp005.bean.IndexSiteidBean;

import java.util.List;

public class MyPagerAdapter2 extends PagerAdapter {

	private List<ImageView> imgList;
	private Context context;
	private List<IndexSiteidBean> siteiList;

	public MyPagerAdapter2(Context c, List<ImageView> list, List<IndexSiteidBean> list2) {
		this.imgList = list;
		this.context = c;
		this.siteiList = list2;
	}

	public int getCount() {
		// Count comes from the views alone; siteiList needs at least as many entries, or a tap on
		// a later page throws.
		return imgList.size();
	}

	public boolean isViewFromObject(View view, Object object) {
		return view == object;

	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(imgList.get(position));
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		// The same ImageView objects are reused, so the view is removed first to keep addView from
		// meeting a view that already has a parent.
		destroyItem(container, position, null);
		ImageView imgv = imgList.get(position);

		imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(imgv);
		imgv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				IndexSiteidBean bean = siteiList.get(position);
				String url = bean.getUrl();
				if(!TextUtils.isEmpty(url)){
					Intent intent = new Intent(context,UrlWebActivity4.class);
					// The url travels under the extra key "id"; a null or empty url makes the tap
					// do nothing.
					intent.putExtra("id", url);
					context.startActivity(intent);
				}
			}
		});
		return imgv;
	}

}
