/*
 * Wires a fixed list of ImageViews into a PagerAdapter whose page key is the view itself. The tap
 * handler resolves the IndexSiteidBean by page index. The bean list must be at least as long as
 * the view list, or taps on later pages throw.
 */
package com.evrorex.tp005.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrorex.tp005.activity.ShopDetailsActivity1;
import com.evrorex.tp005.bean.IndexSiteidBean;

import java.util.List;

/**
 * Pager of banner images. A tap opens ShopDetailsActivity1 with the itemid of the entry at the
 * same index.
 */
public class MyPagerAdapter4 extends PagerAdapter {

	private List<ImageView> imgList;
	private Context context;
	private List<IndexSiteidBean> siteiList;

	public MyPagerAdapter4(Context c, List<ImageView> list, List<IndexSiteidBean> list2) {
		this.imgList = list;
		this.context = c;
		this.siteiList = list2;
	}

	public int getCount() {
		return imgList.size();
	}

	public boolean isViewFromObject(View view, Object object) {
		// A page matches only the exact view object that instantiateItem returned for it.
		return view == object;

	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(imgList.get(position));
	}

	public Object instantiateItem(ViewGroup container, final int position) {
		// Removing the reused view first avoids adding a child that still has a parent.
		destroyItem(container, position, null);
		ImageView imgv = imgList.get(position);

		imgv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(imgv);
		imgv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				IndexSiteidBean bean = siteiList.get(position);
				String id = bean.getItemid();
				// Entries with a null or empty itemid make the tap a no-op; otherwise the id goes
				// under the extra key "id".
				if(!TextUtils.isEmpty(id)){
					System.out.println("id="+id);
					Intent intent = new Intent(context,ShopDetailsActivity1.class);
					intent.putExtra("id", id);
					context.startActivity(intent);
				}
			}
		});
		return imgv;
	}

}
