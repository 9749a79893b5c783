/*
 * Shows one job listing fetched by id. The id arrives in the launching intent's extras,
 * processLogic sends a "jobxq" request tagged "detail", and onFinish parses the reply into a
 * ShopDetailBean. setdata then spreads that bean over the text views, the header image and a
 * WebView holding the HTML body. The parsed bean is kept in cBean, which share and comment read
 * later, so both depend on the detail response having arrived. View and layout ids are looked up
 * by name through MCResource, so initView relies on res having been set in setContentView.
 */
package com.evrorex.tp005.activity;

import android.content.Intent;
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

public class RenCaiDetailsActivity extends BaseActivity {

	private TextView name_tv;
	private TextView time_tv;
	private TextView hit_tv;
	private TextView num_tv;
	private TextView xingbie_tv;
	private TextView didian_tv;
	private TextView gongsi_tv;
	private TextView gongzi_tv;
	private TextView content_tv;
	private int screenWidth;
	private int screenHeight;
	
	/**
	 * Thumbnail URL from the last detail response; when it is empty, the image strip is hidden
	 * instead of loaded.
	 */
	private String img;
	private String url;
	private WebView webview;
	
	
	private ListViewAdapter3 mListViewAdapter;
	private List<CommonListBean> mList = new ArrayList<CommonListBean>();
	private String page = "1";
	private String pagesize = "50";
	private String itemid = "";
	private LinearLayout imgv_lin;
	private String logo = "";
	/**
	 * Same thumbnail URL, used as the network image when sharing.
	 */
	private String imgss;
	private Bundle bun;
	/**
	 * Holds the parsed detail response; share only fills in the notification, title, text and
	 * image when this is set.
	 */
	private ShopDetailBean cBean;
	private ShopBean bean;
	private CommonListBean cBean1;
	private TextView shixian_tv;
	private ImageView imgv;

	private TextView jiage_tv;
	private TextView nianling_tv;
	private TextView jingyan_tv;
	private TextView xueli_tv;
	private TextView hunyin_tv;
	private TextView type_tv;
	private MCResource res;
	
	

	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	
	
	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_rencai_details"));
		
		
	}

	@Override
	protected void initView() {
		name_tv = (TextView) findViewById(res.getViewId("name_tv"));
		imgv = (ImageView) findViewById(res.getViewId("imgv"));
		time_tv = (TextView) findViewById(res.getViewId("time_tv"));
		shixian_tv = (TextView) findViewById(res.getViewId("shixian_tv"));
		xingbie_tv = (TextView) findViewById(res.getViewId("xingbie_tv"));
		gongzi_tv = (TextView) findViewById(res.getViewId("gongzi_tv"));
		num_tv = (TextView) findViewById(res.getViewId("num_tv"));
		type_tv = (TextView) findViewById(res.getViewId("type_tv"));
		didian_tv = (TextView) findViewById(res.getViewId("didian_tv"));
		xueli_tv = (TextView) findViewById(res.getViewId("xueli_tv"));
		hunyin_tv = (TextView) findViewById(res.getViewId("hunyin_tv"));
		nianling_tv = (TextView) findViewById(res.getViewId("nianling_tv"));
		jingyan_tv = (TextView) findViewById(res.getViewId("jingyan_tv"));
		jiage_tv = (TextView) findViewById(res.getViewId("jiage_tv"));
		hit_tv = (TextView) findViewById(res.getViewId("hit_tv"));
		webview = (WebView) findViewById(res.getViewId("webview"));
		content_tv = (TextView) findViewById(res.getViewId("content_tv"));
		imgv_lin = (LinearLayout) findViewById(res.getViewId("imgv_lin"));
		gongsi_tv = (TextView) findViewById(res.getViewId("gongsi_tv"));
		// The ImageLoader singleton is initialised with a default configuration here, which must
		// happen before setdata calls displayImage; the options scale exactly, cache in memory and
		// on disk, and fade in over 300 ms.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this).build();
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true)
				.cacheOnDisc(true).displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.EXACTLY).build();

		// 获取上个页面传过来的数据
		bun = getIntent().getExtras();
		// Without extras, itemid stays empty and the detail request is still sent with that empty
		// id.
		if (bun != null) {
			itemid = bun.getString("id");
			
		}
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		Log.d("屏幕宽", screenWidth + "");
		screenHeight = dm.heightPixels;
		Log.d("屏幕高", screenHeight + "");
		// Dividing before multiplying truncates: a 1080-pixel-wide screen gives 360 * 2 = 720, and
		// a 1000-pixel one gives 333 * 2 = 666.
		ViewGroup.LayoutParams imgvLinParams = imgv_lin.getLayoutParams();

		// 图片区域高度为屏幕宽度的三分之二
		imgvLinParams.height = (screenWidth / 3) * 2;
		imgv_lin.setLayoutParams(imgvLinParams);
	}

	@Override
	protected void setOnClickListener() {
	}

	@Override
	protected void processLogic() {
			// The reply comes back through onFinish with threadName "detail", which is how it is
			// told apart from other requests.
			request = HttpFactory.getRCDetails(this, this, "jobxq", itemid, "detail");
			request.setDebug(true);

		if (bean != null
				&& IApplication.getInstance().getBooleanValue("isLogion") == true) {
		
		}
	}

	public void goBack(View v) {
		this.finish();
	}

	
	 /**
	  * Layout click handler; it passes silent = true and no fixed platform, so the platform list
	  * minus the hidden entries is offered.
	  */
	 public void share(View v) {
		 share(true, null);
	}
	 // 分享
	 private void share(boolean silent, String platform) {
		 OnekeyShare oks = new OnekeyShare();
		 if (cBean != null) {
				// 分享时Notification的图标和文字
			 oks.setNotification(res.getDrawableId("ic_launcher"), Constant.appName);
				// 标题
				oks.setTitle(Constant.appName);
				// 分享文本
			 oks.setText(cBean.getTitle() + "http://www.jobsite.example"
							+ "  --- 来自: " + Constant.appName);
				// 分享网络图片
				oks.setImageUrl(imgss);
		}
		oks.setSilent(true);
		oks.setShareContentCustomizeCallback(new ShareContentCustomize());

		// This later call decides the silent flag, overriding the setSilent(true) just above.
		oks.setSilent(silent);
		// 指定分享平台
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// These platforms are removed from the share list shown by oks.show.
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
	 public void comment(View v) {
		 // cBean is only set once the "detail" response is parsed, so a tap before then does nothing.
		 if (cBean == null) {
			 return;
		 }
		 // CommentAcytivity receives the listing id under the key "goodsid".
		 Intent intent = new Intent(this, CommentAcytivity.class);
		 intent.putExtra("goodsid", cBean.getId());
		 startActivity(intent);
		

	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success) {
			if ("detail".equals(threadName)) {
				// Only the "detail" tag is handled; a failed request or any other tag leaves the
				// screen unchanged.
				cBean = JSON.parseObject(respond, ShopDetailBean.class);

				setdata(cBean);
			}
		}
	}

	/**
	 * Turns coded string fields into labelled text: "0" and "1" act as flags for marriage, sex,
	 * work type, validity and experience, and "0" in an upper bound means no limit.
	 */
	private void setdata(ShopDetailBean bean) {
		img = bean.getThumb();
		imgss = bean.getThumb();

		content_tv.setText(bean.getContent());
		hit_tv.setText(bean.getHits());
		name_tv.setText(bean.getTitle());
		didian_tv.setText("工作地点："+bean.getAreaname());
		// Only "0" (no requirement) and "1" (unmarried) are mapped; any other value keeps whatever
		// hunyin_tv already shows.
		if(bean.getMarriage().equals("0")){
			hunyin_tv.setText("婚姻要求：不限");
		}else if(bean.getMarriage().equals("1")){
			hunyin_tv.setText("婚姻要求：未婚");
		}
		// A totime of "0" means no expiry; any other value is shown as a day count, e.g. "30"
		// gives 有效期：30天.
		if (bean.getTotime().equals("0")) {
			shixian_tv.setText("有效期：长期有效");
		} else {
			shixian_tv.setText("有效期：" + bean.getTotime() + "天");
		}
		if (bean.getType().equals("1")) {
			type_tv.setText("工作性质：全职");
		} else {
			type_tv.setText("工作性质：兼职");
		}

		num_tv.setText("招聘：" + bean.getTotal() + "人");
		// "1" shows male, "0" shows female, and any other value shows no restriction.
		if (bean.getSex().equals("1")) {
			xingbie_tv.setText("性别：男");
		} else if (bean.getSex().equals("0")) {
			xingbie_tv.setText("性别：女");
		} else {
			xingbie_tv.setText("性别：无限制");
		}
		// A range is shown only when both bounds differ from "0": min "3000" and max "5000" give
		// "3000-5000", while either bound at "0" shows salary negotiable.
		if (!bean.getMinsalary().equals("0") && !bean.getMaxsalary().equals("0")) {
			jiage_tv.setText(bean.getMinsalary() + "-" + bean.getMaxsalary());
		} else {
			jiage_tv.setText("薪资面议");

		}
		// A max age of "0" is an open upper bound: a minage of "18" then shows 年龄：18岁以上.
		if (bean.getMaxage().equals("0")) {
			nianling_tv.setText("年龄：" + bean.getMinage() + "岁以上");
		} else {
			nianling_tv.setText("年龄：" + bean.getMinage() + "-"
					+ bean.getMaxage() + "岁");
		}
		// An experience of "0" shows no requirement; "3" shows 3年以上工作经验.
		if (bean.getExperience().equals("0")) {
			jingyan_tv.setText("无经验要求");
		} else {

			jingyan_tv.setText(bean.getExperience() + "年以上工作经验");
		}
		gongsi_tv.setText(bean.getCompany());
		String times = ToolUtils.formatTime(bean.getAddtime(), "yyyy-MM-dd");
		time_tv.setText(times);

		// With a thumbnail, the placeholder background is cleared and the loader fetches into
		// imgv; without one, the whole image strip is collapsed.
		if (!TextUtils.isEmpty(img)) {
			imgv.setBackgroundDrawable(null);
			imageLoader.displayImage(img, imgv, options);
		} else {
			imgv_lin.setVisibility(View.GONE);
		}
		String contents = bean.getContent();
		// The HTML body is rendered with JavaScript and file access turned off, decoded as UTF-8
		// and loaded with no base URL.
		webview.setWebViewClient(new HelloWebViewClient());// WebViewClient类
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(false);
		webSettings.setAllowFileAccess(false);
		webSettings.setDefaultTextEncodingName("utf-8");
		webview.loadDataWithBaseURL(null, contents, "text/html", "utf-8", null);
	}

	/**
	 * Keeps link navigation inside this WebView: returning true after loadUrl stops the link from
	 * being handed to another app.
	 */
	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
