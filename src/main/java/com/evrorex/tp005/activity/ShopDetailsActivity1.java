/*
 * Shows one item's detail page. The item id comes from the launching intent's "id" extra, and
 * processLogic sends two requests, tagged "detail" and "logo". onFinish routes replies by tag: the
 * detail is parsed into cBean and written to the views by setdata, while the logo URL is unescaped
 * and cached in IApplication under "logo". comment and share both read cBean, so they depend on
 * the detail reply having arrived. share falls back to the cached logo when the item has no
 * thumbnail.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.netease.microblog.NetEaseMicroBlog;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.sohu.microblog.SohuMicroBlog;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.yixin.friends.Yixin;
import cn.sharesdk.yixin.moments.YixinMoments;
import cn.sharesdk.youdao.YouDao;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.Constant;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.ShareContentCustomize;
import com.evrorex.tp005.adapter.ListViewAdapter3;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.bean.ShopBean;
import com.evrorex.tp005.bean.ShopDetailBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.util.ToolUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailsActivity1 extends BaseActivity {

	private ListViewAdapter3 mListViewAdapter;
	private DisplayImageOptions options;
	private List<CommonListBean> mList = new ArrayList<CommonListBean>();
	private TextView name_tv, content_tv, hit_tv, time_tv, auther_tv;
	private String page = "1";
	private String pagesize = "50";
	private ShopBean bean;
	private WebView webview;
	private ImageView imgv;
	private ImageLoader imageLoader;
	private String img, url;
	private CommonListBean cBean1;
	/**
	 * Detail parsed from the "detail" reply; null until that reply arrives.
	 */
	private ShopDetailBean cBean;
	/**
	 * itemid stays "" when the activity is started without extras.
	 */
	private String itemid = "", logo = "", logo1 = "", imgss = "";
	private MCResource res;
	private int screenWidth;
	private int screenHeight;
	private LinearLayout imgv_lin;
	private Bundle bun;

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_zixun_details"));
	}

	@Override
	protected void initView() {
		name_tv = (TextView) findViewById(res.getViewId("name_tv"));
		imgv = (ImageView) findViewById(res.getViewId("imgv"));
		time_tv = (TextView) findViewById(res.getViewId("time_tv"));
		hit_tv = (TextView) findViewById(res.getViewId("hit_tv"));
		content_tv = (TextView) findViewById(res.getViewId("content_tv"));
		imgv_lin = (LinearLayout) findViewById(res.getViewId("imgv_lin"));
		auther_tv = (TextView) findViewById(res.getViewId("auther_tv"));
		// The image loader is given a default configuration here, before any image is shown; the
		// options cache images in memory and on disk and fade them in over 300 ms.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.EXACTLY).build();
		// Bundle.getString returns null when the "id" key is absent.
		bun = getIntent().getExtras();
		if (bun != null) {
			itemid = bun.getString("id");
		}

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		Log.d("屏幕宽", "" + screenWidth);
		screenHeight = dm.heightPixels;
		Log.d("屏幕高", "" + screenHeight);

		ViewGroup.LayoutParams imgvParams = imgv.getLayoutParams();
		// Height is two thirds of the screen width, with the division done first in integers: a
		// width of 1080 gives 1080 / 3 * 2 = 720, and a width of 1000 gives 333 * 2 = 666.
		imgvParams.height = screenWidth / 3 * 2;
		imgv.setLayoutParams(imgvParams);
	}

	@Override
	protected void setOnClickListener() {

	}

	@Override
	protected void processLogic() {
		// The last argument of each call, "detail" or "logo", is the tag onFinish matches to route
		// that reply.
		request = HttpFactory.getZixunDetails(this, this, "zxxq", itemid,
				"detail");
		request.setDebug(true);
		// The request field is reassigned, so after this line it refers to the logo request.
		request = HttpFactory.getLogo(this, this, "logo", "logo");
		request.setDebug(true);
		if (bean != null) {
			if (IApplication.getInstance().getBooleanValue("isLogion")) {
			} else {

			}
		}
	}

	public void goBack(View v) {
		finish();
	}

	/**
	 * 点击评论上的事件
	 * 
	 * @param v
	 */
	public void comment(View v) {
		// cBean is set only after the "detail" response arrives; before that a tap does nothing.
		if (cBean == null) {
			return;
		}
		Intent intent = new Intent(this, CommentAcytivity.class);
		intent.putExtra("goodsid", cBean.getId());
		startActivity(intent);

	}
	public void share(View v) {
		share(true, null);
	}

	/**
	 * Builds the share sheet from cBean; while cBean is still null, the sheet opens with no title,
	 * text or image set.
	 */
	private void share(boolean silent, String platform) {
		OnekeyShare oks = new OnekeyShare();
		if (cBean != null) {

			oks.setNotification(res.getDrawableId("icon"), Constant.appName);
			oks.setTitle(Constant.appName);
			// The share text is the item title followed by a fixed link and a source suffix with
			// the app name.
			oks.setText(cBean.getTitle() + "http://www.shop.example "
					+ " --- 来自: " + Constant.appName);
			if (!TextUtils.isEmpty(cBean.getThumb())) {
				oks.setImageUrl(cBean.getThumb());
			} else {
				// Without a thumbnail, the logo cached by the "logo" branch of onFinish is used as
				// the share image.
				imgss = IApplication.getInstance().getStrValue("logo");
				System.out.println("imgss=" + imgss);
				oks.setImageUrl(imgss);
			}
		}
		oks.setSilent(true);
		oks.setShareContentCustomizeCallback(new ShareContentCustomize());
		// This call overrides the setSilent(true) above, so the silent argument decides;
		// share(View) passes true.
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}

		// These eight platforms are left out of the share sheet.
		oks.addHiddenPlatform(SinaWeibo.NAME);
		oks.addHiddenPlatform(SohuMicroBlog.NAME);
		oks.addHiddenPlatform(TencentWeibo.NAME);
		oks.addHiddenPlatform(WechatFavorite.NAME);
		oks.addHiddenPlatform(YouDao.NAME);
		oks.addHiddenPlatform(Yixin.NAME);
		oks.addHiddenPlatform(YixinMoments.NAME);
		oks.addHiddenPlatform(NetEaseMicroBlog.NAME);

		oks.show(this);
	}
	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success) {
			if ("detail".equals(threadName)) {
				// The parsed detail is kept in cBean so comment and share can use it later.
				cBean = JSON.parseObject(respond, ShopDetailBean.class);
				setdata(cBean);
			} else if ("logo".equals(threadName)) {
				// Replies of six characters or fewer are ignored, and the cached logo stays
				// unchanged.
				if (respond.length() > 6) {
					logo = respond;
					logo1 = logo.replace("\"", "");
					imgss = logo1.replace("\\", "");
					// Stored app-wide, so share can read the logo on any later tap.
					IApplication.getInstance().saveValue("logo", imgss);
					System.out.println("logo=" + imgss);
				}
			}
		}
	}

	/**
	 * Copies the detail's fields into the views, with the publish time formatted by ToolUtils as
	 * year-month-day.
	 */
	private void setdata(ShopDetailBean bean) {
		img = bean.getThumb();
		imgss = bean.getThumb();
		content_tv.setText(bean.getContent());
		hit_tv.setText(bean.getHits());
		name_tv.setText(bean.getTitle());
		auther_tv.setText("作者：" + bean.getAuthor());
		String times = ToolUtils.formatTime(bean.getAddtime(), "yyyy-MM-dd");
		time_tv.setText("发布时间：" + times);

		// With no thumbnail, the whole image container is hidden rather than left empty.
		if (!TextUtils.isEmpty(img)) {
			imgv.setBackgroundDrawable(null);
			imageLoader.displayImage(img, imgv, options);
		} else {
			imgv_lin.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(url)) {

			webview.setBackgroundColor(Color.TRANSPARENT);
			webview.setWebViewClient(new HelloWebViewClient());
			WebSettings webSettings = webview.getSettings();
			// 设置WebView属性，能够执行Javascript脚本
			webSettings.setJavaScriptEnabled(true);
			webSettings.setUseWideViewPort(true);
			webSettings
					.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		}

	}

	/**
	 * Keeps link navigation inside the same WebView: loading the URL there and returning true
	 * stops the system from handing the link to another app.
	 */
	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
