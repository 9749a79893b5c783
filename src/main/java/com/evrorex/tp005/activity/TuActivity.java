/*
 * Shows one image whose URL comes in the launching intent's "imgvs" extra, loaded through the
 * application's shared image loader. It sends no requests of its own, and goBack and close both
 * just finish the activity.
 */
package com.evrorex.tp005.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.bean.CommonListDetailsBean;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class TuActivity extends BaseActivity{
	private MCResource res;
	private CommonListDetailsBean cBean;
	private ImageView imageIV;
	private DisplayImageOptions options;
	private CommonListBean bean = new CommonListBean();
	private boolean mark = true;
	private String img=null;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_photo_detail1"));
	}

	@Override
	protected void initView() {
		imageIV =(ImageView) findViewById(res.getViewId("image"));
		// Sampled scaling, RGB_565 bitmaps, memory and disk caching and a 300 ms fade-in apply to
		// the single image shown here.
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300)).build();
		Bundle bun = getIntent().getExtras();
		// Without extras, img stays null and is still passed to the loader.
		if (bun != null) {
			img = bun.getString("imgvs");
		}
		IApplication.getInstance().imageLoader.displayImage(img, imageIV, options);
		  
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//内存缓存清除。磁盘缓存清除需要用到磁盘管理者。
		IApplication.getInstance().imageLoader.clearMemoryCache();
	}
	@Override
	protected void setOnClickListener() {
	}
	public void goBack(View v) {
		finish();
	}

	@Override
	protected void processLogic() {

	}
	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
	}
	public void close(View v){
		finish();
	}
}
