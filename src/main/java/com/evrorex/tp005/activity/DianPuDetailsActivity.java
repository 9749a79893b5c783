/*
 * Shows one shop's details from the "id" intent extra: a header with contact facts, an HTML
 * description, and three lists for news, goods and honors. processLogic sends four requests, each
 * tagged "detail", "news", "goods" or "honor", and onFinish routes each successful response by
 * that tag into its own view. The four tab handlers only switch which panel is visible and
 * highlighted; they never fetch. The list fields start null and are filled by their responses. The
 * click handlers, the tabs, comment and phone all read the list fields or cBean, so they act on
 * whatever has arrived so far.
 */
package com.evrorex.tp005.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.evrorex.tp005.adapter.TeaCultureAdapter2;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.bean.ShopBean;
import com.evrorex.tp005.bean.ShopDetailBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex20638ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象详情主界面
 * 
 */
public class DianPuDetailsActivity extends BaseActivity {
	// 店铺的详细信息
	private ShopDetailBean cBean;
	private CommonListBean cBean1;
	private ImageView imgv;
	private TextView name_tv, rongyu_title, email_tv, web_tv, fax_tv,
			dianhua_tv, didian_tv;
	private WebView webview;
	private TextView reg_tv, type_tv;
	/**
	 * Adapters are rebuilt on each matching response rather than updated in place.
	 */
	private TeaCultureAdapter2 mListViewAdapter;
	private TeaCultureAdapter4 mListViewAdapter1;
	private TeaCultureAdapter5 mListViewAdapter3;
	private Bundle bun;
	private DisplayImageOptions options;
	private String img, imgss;
	/**
	 * mList holds news, mList1 honors and mList2 goods; each is null until its response arrives,
	 * and the tab handlers treat null the same as empty.
	 */
	private List<CommonListBean> mList, mList1, mList2;
	/**
	 * itemid is the shop id sent with every request; it stays "" when the intent has no extras.
	 */
	private String page = "1", pagesize = "50", itemid = "", logo = "";
	private ShopBean bean;
	/**
	 * Filled in initView; the inner adapters read screenWidth to size their images, so it must be
	 * set before any list is shown.
	 */
	private int screenWidth, screenHeight;
	private MyListView xinwen_lv, rongyu_lv;
	private MCResource res;
	private TextView xinwen_tv, jieshao_tv, women_tv, rongyu_tv, size_tv;
	private ImageView jieshao_img, xinwen_img, rongyu_img, women_img;
	private LinearLayout jieshao_lin, xinwen_lin, rongyu_lin, women_lin, lin,
			lin1, lin2;
	private MyGridView mgv;
	private LinearLayout imgv_lin;
	/**
	 * Outer field written by TeaCultureAdapter4 for each row it builds, so it holds the thumb of
	 * the last row drawn.
	 */
	private String rongyuimg;

	@Override
	protected void setContentView() {
		// initView looks up every view id through res, so res has to be assigned here first.
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_dianpu_details1"));
	}

	@Override
	protected void initView() {
		name_tv = (TextView) findViewById(res.getViewId("name_tv"));
		// 荣誉详情标题
		rongyu_title = (TextView) findViewById(res.getViewId("rongyu_title"));
		imgv = (ImageView) findViewById(res.getViewId("imgv"));
		lin = (LinearLayout) findViewById(res.getViewId("lin"));
		lin1 = (LinearLayout) findViewById(res.getViewId("lin1"));
		lin2 = (LinearLayout) findViewById(res.getViewId("lin2"));
		// 公司荣誉
		rongyu_img = (ImageView) findViewById(res.getViewId("rongyu_img"));
		// 新闻中心
		xinwen_img = (ImageView) findViewById(res.getViewId("xinwen_img"));
		// 公司简介
		jieshao_img = (ImageView) findViewById(res.getViewId("jieshao_img"));
		// 公司产品
		women_img = (ImageView) findViewById(res.getViewId("women_img"));
		// 邮箱
		email_tv = (TextView) findViewById(res.getViewId("email_tv"));
		web_tv = (TextView) findViewById(res.getViewId("web_tv"));
		fax_tv = (TextView) findViewById(res.getViewId("fax_tv"));
		dianhua_tv = (TextView) findViewById(res.getViewId("dianhua_tv"));
		didian_tv = (TextView) findViewById(res.getViewId("didian_tv"));
		// 显示详情的webview
		webview = (WebView) findViewById(res.getViewId("webview"));
		reg_tv = (TextView) findViewById(res.getViewId("reg_tv"));
		type_tv = (TextView) findViewById(res.getViewId("type_tv"));
		// 公司产品,公司简介，荣誉资质，新闻中心
		women_tv = (TextView) findViewById(res.getViewId("women_tv"));
		jieshao_tv = (TextView) findViewById(res.getViewId("jieshao_tv"));
		rongyu_tv = (TextView) findViewById(res.getViewId("rongyu_tv"));
		xinwen_tv = (TextView) findViewById(res.getViewId("xinwen_tv"));
		imgv_lin = (LinearLayout) findViewById(res.getViewId("imgv_lin"));
		// 公司简介模块
		jieshao_lin = (LinearLayout) findViewById(res.getViewId("jieshao_lin"));
		// 新闻中心模块
		xinwen_lin = (LinearLayout) findViewById(res.getViewId("xinwen_lin"));
		// 荣誉资质模块
		rongyu_lin = (LinearLayout) findViewById(res.getViewId("rongyu_lin"));
		// 公司产品模块
		women_lin = (LinearLayout) findViewById(res.getViewId("women_lin"));
		// 新闻lv
		xinwen_lv = (MyListView) findViewById(res.getViewId("xinwen_lv"));
		// 荣誉资质lv
		rongyu_lv = (MyListView) findViewById(res.getViewId("rongyu_lv"));
		mgv = (MyGridView) findViewById(res.getViewId("mgv"));
		/* 公司规模 */
		size_tv = (TextView) findViewById(res.getViewId("size_tv"));
		// Shared by the header image and both inner adapters; the later imageScaleType(EXACTLY)
		// call replaces the earlier IN_SAMPLE_INT on the builder.
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.EXACTLY).build();
		// When bun is null, itemid keeps its "" default and the requests go out with an empty id.
		bun = getIntent().getExtras();
		if (bun != null) {
			itemid = bun.getString("id");
		}
		/** 获取屏幕的宽度和高度 */
		DisplayMetrics dm = new DisplayMetrics();
		// The metrics give pixel sizes; screenWidth later sets image heights in the goods grid and
		// honor list rows.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		Log.d("屏幕宽", "" + screenWidth);
		screenHeight = dm.heightPixels;
		Log.d("屏幕高", "" + screenHeight);
	}

	@Override
	protected void setOnClickListener() {
		// 新闻列表
		xinwen_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes mList directly because the news adapter was built from this
				// same list.
				CommonListBean bean = mList.get(position);
				Intent intent = new Intent(DianPuDetailsActivity.this,
						DPXinWenDetailsActivity.class);
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("content", bean.getContent());
				startActivity(intent);
			}

		});
		// 公司产品
		mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Opens the product page with the goods item's own id, not the shop id held in
				// itemid.
				CommonListBean bean = mList2.get(position);
				Intent intent = new Intent(DianPuDetailsActivity.this,
						GongYingDetailsActivity1.class);
				intent.putExtra("id", bean.getItemid());
				startActivity(intent);
			}

		});
	}

	public void xinwenliebiao() {
		// Each request helper overwrites the shared request field, so setDebug applies only to the
		// request just created.
		request = HttpFactory.getDPXinWen(this, this, "shangpunews", itemid,
				"news");
		request.setDebug(true);
	}

	public void shangpinliebiao() {
		request = HttpFactory.getDPChanPin(this, this, "shangpugoods", itemid,
				"goods");
		request.setDebug(true);
	}

	public void rongyu() {
		request = HttpFactory.getDPHonor(this, this, "honor", itemid, "honor");
		request.setDebug(true);
	}

	@Override
	protected void processLogic() {
		// Four requests go out at once; onFinish handles each response by its tag, so the sections
		// fill independently and in any order.
		shangpinliebiao();
		xinwenliebiao();
		rongyu();
		// The last argument, "detail", matches the tag onFinish checks before parsing into cBean.
		request = HttpFactory.getDPDetails(this, this, "shangpucontent",
				itemid, "detail");
		request.setDebug(true);
		if (bean != null && IApplication.getInstance().getBooleanValue("isLogion")) {

		}
	}

	public void goBack(View v) {
		finish();
	}

	// 评论
	public void comment(View v) {
		// Does nothing until the detail response has set cBean.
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
	 * When cBean is null the share sheet still opens, but no notification, title, text or image is
	 * set.
	 */
	private void share(boolean silent, String platform) {
		OnekeyShare oks = new OnekeyShare();
		if (cBean != null) {
			oks.setNotification(res.getDrawableId("ic_launcher"),
					Constant.appName);
			// title标题，印象笔记、邮箱、信息、微信、人人网、QQ和QQ空间使用
			oks.setTitle(Constant.appName);
			// text是分享文本，所有平台都需要这个字段
			oks.setText(cBean.getTitle() + "  --- 来自: " + Constant.appName);
			// imgss is the detail thumb copied in setdata; until then it is null.
			oks.setImageUrl(imgss);
		}

		oks.setSilent(true);
		// 自定义分享内容
		oks.setShareContentCustomizeCallback(new ShareContentCustomize());
		// This call runs after setSilent(true), so the value passed in decides; share(View) always
		// passes true.
		oks.setSilent(silent);
		// 指定平台快速分享
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// These platforms are removed from the share sheet.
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

	// 数据回调
	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		// Failed responses are ignored, so their list stays null and the tab handler later shows
		// the empty placeholder.
		if (success) {
			if ("detail".equals(threadName)) {
				cBean = JSON.parseObject(respond, ShopDetailBean.class);
				setdata(cBean);
			} else if ("news".equals(threadName)) {// 新闻的数据
				mList = new ArrayList<CommonListBean>();
				// Responses of six characters or fewer are not parsed; for example "[]" (length 2)
				// leaves an empty list and the visibility is not changed here.
				if (respond.length() > 6) {
					mList = JSON.parseArray(respond, CommonListBean.class);
					// A non-empty list shows the list view and hides lin; an empty parse shows lin
					// instead.
					if (mList.size() > 0) {
						xinwen_lv.setVisibility(View.VISIBLE);
						lin.setVisibility(View.GONE);
						mListViewAdapter = new TeaCultureAdapter2(mList, this);
						xinwen_lv.setAdapter(mListViewAdapter);
					} else {
						xinwen_lv.setVisibility(View.GONE);
						lin.setVisibility(View.VISIBLE);
					}
				}
			} else if ("goods".equals(threadName)) {// 商品的数据
				mList2 = new ArrayList<CommonListBean>();
				// Same length gate as news; lin2 is the placeholder for the goods grid.
				if (respond.length() > 6) {
					mList2 = JSON.parseArray(respond, CommonListBean.class);
					if (mList2.size() > 0) {
						mgv.setVisibility(View.VISIBLE);
						lin2.setVisibility(View.GONE);
						mListViewAdapter3 = new TeaCultureAdapter5(mList2, this);
						mgv.setAdapter(mListViewAdapter3);
					} else {
						mgv.setVisibility(View.GONE);
						lin2.setVisibility(View.VISIBLE);
					}
				}
			} else if ("honor".equals(threadName)) {// 荣誉资格的数据
				mList1 = new ArrayList<CommonListBean>();
				// Same length gate as news; lin1 is the placeholder for the honor list.
				if (respond.length() > 6) {
					mList1 = JSON.parseArray(respond, CommonListBean.class);
					if (mList1.size() > 0) {
						rongyu_lv.setVisibility(View.VISIBLE);
						lin1.setVisibility(View.GONE);
						mListViewAdapter1 = new TeaCultureAdapter4(mList1, this);
						rongyu_lv.setAdapter(mListViewAdapter1);
					} else {
						rongyu_lv.setVisibility(View.GONE);
						lin1.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the application-wide image loader's memory cache, not only this screen's images.
		IApplication.getInstance().imageLoader.clearMemoryCache();
	}

	// 放数据
	private void setdata(ShopDetailBean bean) {
		// Reads the cBean field, which onFinish has just set to the same object passed in as bean.
		img = cBean.getThumb();
		imgss = cBean.getThumb();
		System.out.println("图片：" + cBean.getThumb());
		System.out.println("公司类型：" + cBean.getType());
		type_tv.setText("公司类型：" + cBean.getType());
		dianhua_tv.setText("公司电话：" + cBean.getTelephone());
		fax_tv.setText("公司传真：" + cBean.getFax());
		email_tv.setText("公司邮箱：" + cBean.getMail());
		web_tv.setText(cBean.getLinkurl());
		name_tv.setText(cBean.getCompany());
		didian_tv.setText(cBean.getAreaname());
		size_tv.setText("公司规模：" + cBean.getSize());
		// regtime is rendered with the pattern yyyy-MM-dd before the label is added.
		String times = ToolUtils.formatTime(cBean.getRegtime(), "yyyy-MM-dd");
		reg_tv.setText("注册年份：" + times);
		// The background is cleared so the loaded thumb is not drawn over a placeholder
		// background.
		imgv.setBackgroundDrawable(null);
		IApplication.getInstance().imageLoader.displayImage(img, imgv, options);

		String contents = cBean.getContent();
		// Empty content only hides the WebView; the client, settings and the load below still run.
		if (TextUtils.isEmpty(contents)) {
			// 内容为空时隐藏webview
			webview.setVisibility(View.GONE);
		}
		webview.setWebViewClient(new HelloWebViewClient());

		WebSettings webSettings = webview.getSettings();
		// Scripts and file access are off, and loadDataWithBaseURL with a null base renders the
		// HTML string as given.
		webSettings.setJavaScriptEnabled(false);
		webSettings.setAllowFileAccess(false);
		webSettings.setDefaultTextEncodingName("utf-8");
		webview.loadDataWithBaseURL(null, contents, "text/html", "utf-8", null);

	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		// 点击WebView内的超链接不会在自带的浏览器中打开
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true tells the WebView the link was handled, so clicked links load in this
			// same view.
			view.loadUrl(url);
			return true;
		}
	}

	/* 公司简介的点击事件 */
	public void toJieShao(View v) {
		// Each tab handler colors its own label main_color and the other three gray, uses the "_b"
		// icon for its own tab, and shows only its panel.
		jieshao_tv.setTextColor(res.getColor("main_color"));
		xinwen_tv.setTextColor(res.getColor("gray"));
		women_tv.setTextColor(res.getColor("gray"));
		rongyu_tv.setTextColor(res.getColor("gray"));
		// Only the selected icon's background is cleared; the other icons keep theirs.
		jieshao_img.setBackgroundDrawable(null);
		jieshao_img.setImageResource(res.getDrawableId("gongsijieshao_b"));
		xinwen_img.setImageResource(res.getDrawableId("xinwenzhongxin"));
		rongyu_img.setImageResource(res.getDrawableId("rongyu"));
		women_img.setImageResource(res.getDrawableId("shangpin"));
		jieshao_lin.setVisibility(View.VISIBLE);
		xinwen_lin.setVisibility(View.GONE);
		rongyu_lin.setVisibility(View.GONE);
		women_lin.setVisibility(View.GONE);
	}

	/* 公司荣誉的点击事件 */
	public void toRongYu(View v) {
		rongyu_tv.setTextColor(res.getColor("main_color"));
		jieshao_tv.setTextColor(res.getColor("gray"));
		xinwen_tv.setTextColor(res.getColor("gray"));
		women_tv.setTextColor(res.getColor("gray"));
		rongyu_img.setBackgroundDrawable(null);
		jieshao_img.setImageResource(res.getDrawableId("gongsijieshao"));
		xinwen_img.setImageResource(res.getDrawableId("xinwenzhongxin"));
		rongyu_img.setImageResource(res.getDrawableId("rongyu_b"));
		women_img.setImageResource(res.getDrawableId("shangpin"));
		jieshao_lin.setVisibility(View.GONE);
		xinwen_lin.setVisibility(View.GONE);
		rongyu_lin.setVisibility(View.VISIBLE);
		women_lin.setVisibility(View.GONE);
		// Also true before the honor response arrives, so an early tap shows the toast and
		// placeholder.
		if (mList1 == null || mList1.size() < 1) {
			Toast.makeText(DianPuDetailsActivity.this, "暂无数据",
					Toast.LENGTH_SHORT).show();
			rongyu_lv.setVisibility(View.GONE);
			lin1.setVisibility(View.VISIBLE);
		}
	}

	/* 新闻中心的点击事件 */
	public void toXinWen(View v) {
		xinwen_tv.setTextColor(res.getColor("main_color"));
		rongyu_tv.setTextColor(res.getColor("gray"));
		jieshao_tv.setTextColor(res.getColor("gray"));
		women_tv.setTextColor(res.getColor("gray"));
		xinwen_img.setBackgroundDrawable(null);
		jieshao_img.setImageResource(res.getDrawableId("gongsijieshao"));
		xinwen_img.setImageResource(res.getDrawableId("xinwenzhongxin_b"));
		rongyu_img.setImageResource(res.getDrawableId("rongyu"));
		women_img.setImageResource(res.getDrawableId("shangpin"));
		jieshao_lin.setVisibility(View.GONE);
		xinwen_lin.setVisibility(View.VISIBLE);
		rongyu_lin.setVisibility(View.GONE);
		women_lin.setVisibility(View.GONE);
		// Same check as the honor tab, applied to the news list.
		if (mList == null || mList.size() < 1) {
			Toast.makeText(DianPuDetailsActivity.this, "暂无数据",
					Toast.LENGTH_SHORT).show();
			xinwen_lv.setVisibility(View.GONE);
			lin.setVisibility(View.VISIBLE);
		}
	}

	/* 公司产品的点击事件 */
	public void toWoMen(View v) {
		women_tv.setTextColor(res.getColor("main_color"));
		xinwen_tv.setTextColor(res.getColor("gray"));
		rongyu_tv.setTextColor(res.getColor("gray"));
		jieshao_tv.setTextColor(res.getColor("gray"));
		women_img.setBackgroundDrawable(null);
		jieshao_img.setImageResource(res.getDrawableId("gongsijieshao"));
		xinwen_img.setImageResource(res.getDrawableId("xinwenzhongxin"));
		rongyu_img.setImageResource(res.getDrawableId("rongyu"));
		women_img.setImageResource(res.getDrawableId("shangpin_b"));
		jieshao_lin.setVisibility(View.GONE);
		xinwen_lin.setVisibility(View.GONE);
		rongyu_lin.setVisibility(View.GONE);
		women_lin.setVisibility(View.VISIBLE);
		// Same check as the honor tab, applied to the goods grid.
		if (mList2 == null || mList2.size() < 1) {
			Toast.makeText(DianPuDetailsActivity.this, "暂无数据",
					Toast.LENGTH_SHORT).show();
			mgv.setVisibility(View.GONE);
			lin2.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 电话
	 * 
	 * @param v
	 */
	public void phone1(View v) {
		isPhone1();
	}

	/**
	 * 是否拨打电话
	 */
	private void isPhone1() {
		// The dialog is shown only when the detail has loaded and has a non-empty phone number.
		if (cBean != null && !TextUtils.isEmpty(cBean.getTelephone())) {
			ToolUtils.showInfoDialog(this, "是否拨打:" + cBean.getTelephone(),
					"温馨提示:", "确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_CALL places the call directly instead of opening the dialer,
							// which Android allows only with the CALL_PHONE permission.
							startActivity(new Intent(
									Intent.ACTION_CALL,
									Uri.parse("tel:" + cBean.getTelephone())));
							dialog.dismiss();
						}
					}, "取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		} else {
			Toast.makeText(DianPuDetailsActivity.this, "暂无联系号码",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Grid adapter for goods; getItem returns the position, so click handlers read mList2
	 * directly.
	 */
	public class TeaCultureAdapter5 extends BaseAdapter {
		private List<CommonListBean> list;
		private Context context;
		private LayoutInflater inflater;
		private CommonListBean bean;

		public TeaCultureAdapter5(List<CommonListBean> mList, Context context) {
			this.list = mList;
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			// A null list gives a count of 0, so the grid shows no cells.
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.item_tea_culture6, null);
			TextView chanpin_title = (TextView) view
					.findViewById(R.id.chanpin_title);
			ImageView chanpin_img = (ImageView) view
					.findViewById(R.id.chanpin_img);
			TextView jiage_tv = (TextView) view.findViewById(R.id.jiage_tv);
			ViewGroup.LayoutParams imgParams = chanpin_img.getLayoutParams();
			// Square-ish cells for two columns: with screenWidth 1080 and dip2px(30) returning 90,
			// the height is (1080 - 90) / 2 = 495.
			imgParams.height = (screenWidth - ToolUtils.dip2px(context, 30)) / 2;
			chanpin_img.setLayoutParams(imgParams);
			bean = list.get(position);
			chanpin_title.setText(bean.getTitle());
			// The price is shown as-is behind a yuan sign; no number formatting is applied.
			jiage_tv.setText("￥" + bean.getPrice());
			String image = bean.getThumb();
			// With an empty thumb no load is started and the image keeps the layout's default.
			if (!TextUtils.isEmpty(image))
				IApplication.getInstance().imageLoader.displayImage(image,
						chanpin_img, options);
			return view;
		}
	}

	/**
	 * List adapter for honors; each row shows the item's content text as its title and its thumb
	 * below.
	 */
	public class TeaCultureAdapter4 extends BaseAdapter {
		private List<CommonListBean> list;
		private Context context;
		private LayoutInflater inflater;
		private CommonListBean bean;

		public TeaCultureAdapter4(List<CommonListBean> mList, Context context) {
			this.list = mList;
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = inflater.inflate(R.layout.item_tea_culture4, null);
			TextView rongyu_title = (TextView) view
					.findViewById(R.id.rongyu_title);
			ImageView rongyu_img = (ImageView) view
					.findViewById(R.id.rongyu_img);
			bean = list.get(position);
			ViewGroup.LayoutParams imgParams = rongyu_img.getLayoutParams();
			// Integer division runs first: for 1080 it is 360 * 2 = 720, and for 1000 it is 333 *
			// 2 = 666, not 667.
			imgParams.height = screenWidth / 3 * 2;
			rongyu_img.setLayoutParams(imgParams);
			rongyuimg = bean.getThumb();
			// The row title comes from getContent, not getTitle.
			rongyu_title.setText(bean.getContent());
			if (!TextUtils.isEmpty(rongyuimg)) {
				// The background is cleared only when a thumb will load; rows without one keep the
				// layout background.
				rongyu_img.setBackgroundDrawable(null);
				IApplication.getInstance().imageLoader.displayImage(rongyuimg,
						rongyu_img, options);
			}
			return view;
		}
	}
}
