/*
 * Shows one product's detail screen. The product id from the launching intent drives two requests,
 * "detail" and "cnxh", whose replies come back to onFinish, which tells them apart by thread name.
 * The detail reply is parsed into cBean, and setdata spreads it over the title, price, shop block,
 * image banner and an HTML description in a WebView. The cnxh reply fills a grid of related
 * products through ClassfyAdapter5. The cart, buy, shop, call and share actions all read cBean, so
 * they do nothing or fall back until the detail reply has arrived; collect and comment depend on
 * the stored "isLogion" flag instead.
 */
package com.evrorex.tp005.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.evrorex.tp005.adapter.MyPagerAdapter3;
import com.evrorex.tp005.bean.CommonListBean;
import com.evrorex.tp005.bean.CommonListDetailsBean1;
import com.evrorex.tp005.bean.ProductClassfyBean;
import com.evrorex.tp005.bean.ShopImgBean;
import com.evrorex.tp005.bean.ShopcarBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.util.AddToShopcar;
import com.evrorex.tp005.util.ImageLoadUtil;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex.tp005.view.MyGridView;
import com.evrorex20638ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

public class GongYingDetailsActivity1 extends BaseActivity {

	/**
	 * cBean stays null until a successful "detail" reply is parsed in onFinish; every action that
	 * reads it checks for null first.
	 */
	private CommonListDetailsBean1 cBean,cBean1;
	private TextView price_tv, name_tv,dot_tv,dots_tv,
			dianpu_title,dianpu_descrip, dianpu_didian;
	private ImageView dianpu_img, title_tv_img, title_content_tv_img;
	/**
	 * goods_id keeps its initial value when the intent carries no extras. It is sent with both
	 * requests and with the collect and comment actions.
	 */
	private String goods_id = "",img;
	private MCResource res;
	private Bundle bun;
	private CommonListBean bean;
	private LinearLayout ll1, ll2;
	private WebView webview;
	private MyGridView mgv;
	private ClassfyAdapter5 mTOPAdapter5;
	private List<ProductClassfyBean> mList3;
	private DisplayImageOptions options;
	/**
	 * screenWidth is read once in initView and later sizes both the banner height and each grid
	 * cell's image height.
	 */
	private int screenWidth,screenHeight;
	private String imgvs,userid = "",itemid = "";
	private ViewPager viewPager;
	private List<Object> imgs = new ArrayList<Object>();
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<Button> dots = new ArrayList<Button>();
	private ShopImgBean shopImg = new ShopImgBean(),iBean;
	private String texts,url,imgss,imgsss,urlss;
	private List<Object> bigadList = new ArrayList<Object>();
	/**
	 * tupian_size is the number of banner images actually added by appendImg, from 0 to 3.
	 */
	private int currentItem = 0, tupian_size;
	private int oldPosition = 0;
	private String unit,unit1;
	private MyPagerAdapter3 adapter;
	private FrameLayout vp_lin;

	@Override
	protected void setContentView() {
		// res is created here and initView looks up every view through it, so this method must run
		// before initView.
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_goods_details6"));
	}

	@Override
	protected void initView() {
		name_tv = (TextView) findViewById(res.getViewId("name_tv"));
		price_tv = (TextView) findViewById(res.getViewId("price_tv"));
		dot_tv = (TextView) findViewById(res.getViewId("dot_tv"));
		dots_tv = (TextView) findViewById(res.getViewId("dots_tv"));
		ll1 = (LinearLayout) findViewById(res.getViewId("ll1"));
		ll2 = (LinearLayout) findViewById(res.getViewId("ll2"));
		dianpu_title = (TextView) findViewById(res.getViewId("dianpu_title"));
		dianpu_descrip = (TextView) findViewById(res.getViewId("dianpu_descrip"));
		dianpu_didian = (TextView) findViewById(res.getViewId("dianpu_didian"));
		mgv = (MyGridView) findViewById(res.getViewId("mgv"));
		title_content_tv_img = (ImageView) findViewById(res
				.getViewId("title_content_tv_img"));
		title_tv_img = (ImageView) findViewById(res.getViewId("title_tv_img"));
		dianpu_img = (ImageView) findViewById(res.getViewId("dianpu_img"));
		vp_lin = (FrameLayout) findViewById(res.getViewId("vp_lin"));
		webview = (WebView) findViewById(res.getViewId("webview"));
		viewPager = (ViewPager) findViewById(res.getViewId("vp"));

		// getExtras returns null when the intent has no extras, hence the check before reading the
		// id.
		bun = getIntent().getExtras();
		if (bun != null) {
			goods_id = bun.getString("id");
			imgss = bun.getString("imgss");
		}
		System.out.println("imgss=" + imgss);
		// The same options object is used for the banner, the grid thumbnails and the shop logo.
		// The second imageScaleType call replaces the first in the builder, so images are scaled
		// with EXACTLY.
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		Log.d("屏幕宽", screenWidth + "");
		screenHeight = dm.heightPixels;
		Log.d("屏幕高", screenHeight + "");

		// 轮播图高度为屏幕宽度的三分之二
		ViewGroup.LayoutParams viewPagerParams = viewPager.getLayoutParams();
		// The division runs first in integer arithmetic: a width of 1080 gives 1080 / 3 = 360,
		// then 360 * 2 = 720. A width of 1081 also gives 720, because the remainder is dropped.
		viewPagerParams.height = screenWidth / 3 * 2;
		viewPager.setLayoutParams(viewPagerParams);

		mgv.setFocusable(false);


	}

	/**
	 * Adapter for the related-products grid. It reads the outer activity's screenWidth and
	 * options, so it only works as an inner class of this activity.
	 */
	public class ClassfyAdapter5 extends BaseAdapter {
		private List<ProductClassfyBean> gilist;
		private LayoutInflater inflater;
		private Context context;
		private ImageLoadUtil loadUtil;
		private ProductClassfyBean bean;

		public ClassfyAdapter5(List<ProductClassfyBean> list, Context context) {
			gilist = list;
			this.context = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			loadUtil = new ImageLoadUtil();
		}

		@Override
		public int getCount() {
			// The count comes straight from the list, which onFinish only passes in after it has
			// checked that the list is non-empty.
			return gilist.size();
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
			// A fresh row is inflated on every call and convertView is not reused, so no image or
			// text can carry over from a recycled cell.
			convertView = inflater.inflate(R.layout.item_main_grid20, null);
			TextView title_tv = (TextView) convertView.findViewById(R.id.title_tv);
			TextView jiage_tv = (TextView) convertView.findViewById(R.id.jiage_tv);

			ImageView imgv = (ImageView) convertView.findViewById(R.id.imgv);

			bean = gilist.get(position);

			// 两列网格,图片高度按屏宽减去边距的一半计算
			ViewGroup.LayoutParams imgvParams = imgv.getLayoutParams();
			// For example, with a screen width of 1080 and dip2px returning 210, the image height
			// is (1080 - 210) / 2 = 435.
			imgvParams.height = (screenWidth - ToolUtils.dip2px(context, 70)) / 2;
			imgv.setLayoutParams(imgvParams);

			imgvs = bean.getThumb();

			title_tv.setText(bean.getTitle());

			jiage_tv.setText("￥" + bean.getPrice());

			// When the thumbnail is empty, the layout's own background stays in place. Otherwise
			// the background is cleared so the loaded picture is not drawn over it.
			if (!TextUtils.isEmpty(imgvs)) {
				imgv.setBackgroundDrawable(null);
				IApplication.getInstance().imageLoader.displayImage(imgvs, imgv, options);
			}

			return convertView;
		}
	}

	@Override
	protected void setOnClickListener() {
		// The adapter is only set after mList3 has been assigned, so mList3 is populated whenever
		// a grid item can be tapped. The tap opens another instance of this same screen for the
		// chosen item.
		mgv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ProductClassfyBean bean = mList3.get(position);
				Intent intent = new Intent(GongYingDetailsActivity1.this,
						GongYingDetailsActivity1.class);
				intent.putExtra("id", bean.getItemid());
				startActivity(intent);
			}
		});

	}

	@Override
	protected void processLogic() {
		// The last argument of each call is the tag that comes back as threadName in onFinish. The
		// request field is overwritten by the second call, so only the cnxh request is left in it.
		request = HttpFactory.getShangPingDetails(this, this, "goodsxiangqing",
				goods_id, "detail");
		request.setDebug(true);

		request = HttpFactory.getShangPingDetailsCNXH(this, this, "cnxh",
				goods_id, "cnxh");
		request.setDebug(true);

		// The field named bean is never assigned, so this condition is false and
		// its empty body does nothing.
		if (bean != null && IApplication.getInstance().getBooleanValue("isLogion")) {
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The image loader belongs to the application singleton, so this drops cached bitmaps for
		// the whole app, not just this screen.
		IApplication.getInstance().imageLoader.clearMemoryCache();
	}

	public void goBack(View v) {
		finish();
	}

	/**
	 * toll1 and toll2 switch between two tab panels: exactly one of ll1 and ll2 is shown, and its
	 * indicator is visible. INVISIBLE rather than GONE keeps the hidden indicator's space, so the
	 * tab row does not shift.
	 */
	public void toll1(View v) {
		ll1.setVisibility(View.VISIBLE);
		ll2.setVisibility(View.GONE);

		title_tv_img.setVisibility(View.VISIBLE);
		title_content_tv_img.setVisibility(View.INVISIBLE);
	}

	public void toll2(View v) {
		ll2.setVisibility(View.VISIBLE);
		ll1.setVisibility(View.GONE);
		
		title_tv_img.setVisibility(View.INVISIBLE);
		title_content_tv_img.setVisibility(View.VISIBLE);
	}

	public void toDianpu(View v) {
		// cBean is set only after the "detail" reply has been parsed, so a tap that arrives
		// earlier does nothing.
		if (cBean == null) {
			return;
		}
		Intent intent = new Intent(GongYingDetailsActivity1.this,
				DianPuDetailsActivity.class);
		intent.putExtra("id", cBean.getDianpuid());
		startActivity(intent);
	}
	
	/**
	 * Builds a one-item cart entry from cBean. Result codes 1, 3 and 4 each get their own
	 * feedback, and any other value shows nothing.
	 */
	public void addShopCar(View v) {
		if (cBean == null) {
			return;
		}
		ShopcarBean shopcarBean = new ShopcarBean();
		
		// Appending "" turns the item id into the string form the cart entry stores.
		shopcarBean.setId(cBean.getItemid()+"");
		shopcarBean.setName(cBean.getTitle());
		shopcarBean.setNum("1");
		shopcarBean.setPrice(cBean.getPrice());
		shopcarBean.setThumb(cBean.getThumb());
		AddToShopcar ats = AddToShopcar.getInstance();
		int flag = ats.add(GongYingDetailsActivity1.this, shopcarBean);
		switch (flag) {
		case 1:
			ToolUtils.showInfoDialog(GongYingDetailsActivity1.this,
					"成功加入购物车",
					"温馨提示:", "去购物车",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {
							Intent mIntent = new Intent(
									GongYingDetailsActivity1.this,
									ShopCar.class);
							startActivity(mIntent);
							dialog.dismiss();
						}
					}, "继续逛逛", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog,
								int which) {

							dialog.dismiss();
						}
					});
			break;
		case 3:
			Toast.makeText(GongYingDetailsActivity1.this, "加入购物车失败",
					Toast.LENGTH_LONG).show();
			break;
		case 4:
			Toast.makeText(GongYingDetailsActivity1.this, "成功加入购物车",
					Toast.LENGTH_LONG).show();
			break;
		}

	}

	/**
	 * Adds the item the same way as addShopCar, but stores the description and link instead of the
	 * thumbnail. Both codes 1 and 4 go straight to the cart screen, and code 3 shows a failure
	 * toast.
	 */
	public void buyNow(View v) {
		if (cBean == null) {
			return;
		}
		ShopcarBean shopcarBean = new ShopcarBean();
		shopcarBean.setId(cBean.getItemid() + "");
		shopcarBean.setDes(cBean.getContent());
		shopcarBean.setName(cBean.getTitle());
		shopcarBean.setNum("1");
		shopcarBean.setPrice(cBean.getPrice());
		shopcarBean.setUrl(cBean.getLinkurl());
		AddToShopcar ats = AddToShopcar.getInstance();
		int flag = ats.add(GongYingDetailsActivity1.this, shopcarBean);
		switch (flag) {
		case 1:
			Intent mIntent = new Intent(v.getContext(), ShopCar.class);
			startActivity(mIntent);
			break;
		case 3:
			Toast.makeText(GongYingDetailsActivity1.this, "立即购买失败",
					Toast.LENGTH_LONG).show();
			break;
		case 4:

			Intent mIntent1 = new Intent(v.getContext(), ShopCar.class);
			startActivity(mIntent1);

			break;
		}
	}

	/**
	 * Only a logged-in user sends the favorite request. Its numeric reply is handled in the
	 * "collect" branch of onFinish.
	 */
	public void collect(View v) {
		if (IApplication.getInstance().getBooleanValue("isLogion")) {
			userid = IApplication.getInstance().getStrValue("userid");
			itemid = goods_id;
			request = HttpFactory.setCollect(this, this,
					"favorite", itemid, userid, "collect");
			request.setDebug(true);
		} else {
			ToolUtils.showInfoDialog(this, "尚未登录,请先登录", "提示", "是",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(GongYingDetailsActivity1.this,
									LoginActivity.class));
						}
					}, "否", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}

	}

	/**
	 * The login check works like collect's, but the "yes" button here opens UserCenterActivity2
	 * rather than LoginActivity.
	 */
	public void comment(View v) {
		if (IApplication.getInstance().getBooleanValue("isLogion")) {//如果已登录
			Intent intent = new Intent(GongYingDetailsActivity1.this,
					CommentAcytivity.class);
			intent.putExtra("goodsid", goods_id);
			startActivity(intent);
		} else {
			ToolUtils.showInfoDialog(this, "尚未登录,请先登录", "提示", "是",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(GongYingDetailsActivity1.this,
									UserCenterActivity2.class));
						}
					}, "否", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		}

	}

	public void share(View v) {
		share(true, null);
	}

	/**
	 * Without cBean the share sheet opens with none of the product's title, text, image or link.
	 * setSilent is called twice and the later call with the silent argument is the one that
	 * counts; a null platform leaves the choice to the user.
	 */
	private void share(boolean silent, String platform) {
		OnekeyShare oks = new OnekeyShare();
		if (cBean != null) {
			oks.setNotification(res.getDrawableId("ic_launcher"),
					Constant.appName);
			oks.setTitle(Constant.appName);
			// For example, the title "Tea" with link L gives "TeaL  --- 来自: " followed by the app
			// name; there is no separator between title and link.
			oks.setText(cBean.getTitle() + cBean.getLinkurl()
					+ "  --- 来自: " + Constant.appName);
			oks.setImageUrl(cBean.getThumb());
			System.out.println("cBean.getThumb()=" + cBean.getThumb());
			oks.setTitleUrl(cBean.getLinkurl());
		}

		oks.setSilent(true);
		oks.setShareContentCustomizeCallback(new ShareContentCustomize());

		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// These platforms are removed from the share menu, so only the remaining configured
		// platforms are offered.
		oks.addHiddenPlatform(SinaWeibo.NAME);
		oks.addHiddenPlatform(SohuMicroBlog.NAME);
		oks.addHiddenPlatform(TencentWeibo.NAME);
		oks.addHiddenPlatform(WechatFavorite.NAME);
		oks.addHiddenPlatform(YouDao.NAME);
		oks.addHiddenPlatform(Yixin.NAME);
		oks.addHiddenPlatform(YixinMoments.NAME);
		oks.addHiddenPlatform(NetEaseMicroBlog.NAME);
		// 启动分享GUI
		oks.show(this);
	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		// The base class handles the reply first; failed replies get no handling in this method.
		super.onFinish(success, respond, threadName);
		if (success) {
			if ("detail".equals(threadName)) {
				cBean = JSON.parseObject(respond, CommonListDetailsBean1.class);
				System.out.println("cBean===========" + cBean);
				setdata(cBean);
			}else if ("cnxh".equals(threadName)) {
				mList3 = new ArrayList<ProductClassfyBean>();
				// A reply of six characters or fewer is not parsed, so mList3 stays an empty list
				// and the grid gets no adapter.
				if (respond.length() > 6) {
					mList3 = JSON.parseArray(
							respond, ProductClassfyBean.class);
					if (mList3.size() > 0) {
						mTOPAdapter5 = new ClassfyAdapter5(mList3,
								GongYingDetailsActivity1.this);
						mgv.setAdapter(mTOPAdapter5);
					}
				}
			}

			else if ("collect".equals(threadName)) {
				// The collect reply must be a plain integer, otherwise parseInt throws. Code -2
				// means the item is already a favorite, -1 means failure, 1 means success, and 0
				// or anything above 1 shows nothing.
				int code = Integer.parseInt(respond);
				if (code < 1) {
					switch (code) {
					case -2:
						alertToast("该商品已收藏");

						break;
					case -1:
						alertToast("收藏失败");
						break;
					}
				} else if (code == 1) {
					Log.d("respond", respond);
					alertToast("收藏成功");
				}
			}

		}
	}

	/**
	 * Any exception while building the banner is swallowed, so the text fields, shop block and
	 * description are still filled even when the image JSON is malformed.
	 */
	private void setdata(CommonListDetailsBean1 cBean) {
		try {
			shopImg = new ShopImgBean();
			// The detail's img field is itself a JSON string; a null result from parsing skips the
			// banner and leaves vp_lin as the layout defines it.
			shopImg = JSON.parseObject(cBean.getImg(), ShopImgBean.class);
			if (shopImg != null) {
				bannerDisplay();
			}
		} catch (Exception e) {

		}

		name_tv.setText(cBean.getTitle());
		System.out.println("cBean.getTitle()=" + cBean.getTitle());
		price_tv.setText("￥" + cBean.getPrice());


		dianpu_title.setText(cBean.getShopname());
		dianpu_descrip.setText(cBean.getDianpumiaoshu());
		if (!TextUtils.isEmpty(cBean.getDianpulogo())) {
			IApplication.getInstance().imageLoader.displayImage(
					cBean.getDianpulogo(), dianpu_img, options);
		}
		dianpu_didian.setText(cBean.getAreaname());

		String contents = cBean.getContent();
		// The custom client keeps links tapped in the description inside this WebView instead of
		// handing them to another app.
		webview.setWebViewClient(new HelloWebViewClient());
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		// loadDataWithBaseURL takes the description as it is, so "#" and "%" in it are not read as
		// URL syntax, and the charset lets non-ASCII text render correctly.
		webview.loadDataWithBaseURL(null, contents, "text/html", "utf-8", null);
	}

	private class HelloWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true after loading the URL here tells the WebView that the host has
			// already handled the navigation.
			view.loadUrl(url);
			return true;
		}
	}


	/**
	 * Collects up to three banner images in the fixed order thumb, thumb1, thumb2, skipping empty
	 * ones so the list has no gaps. The three ImageViews are created up front even if some go
	 * unused.
	 */
	private void appendImg() {
		ImageView iv0 = new ImageView(this);
		ImageView iv1 = new ImageView(this);
		ImageView iv2 = new ImageView(this);
		


		if (!TextUtils.isEmpty(shopImg.getThumb())) { // 判断内容是否为空
			IApplication.getInstance().imageLoader.displayImage(
					shopImg.getThumb(), iv0, options);
			imageViews.add(iv0);
		}

		if (!TextUtils.isEmpty(shopImg.getThumb1())) { // 判断内容是否为空
			IApplication.getInstance().imageLoader.displayImage(
					shopImg.getThumb1(), iv1, options);
			imageViews.add(iv1);
		}

		if (!TextUtils.isEmpty(shopImg.getThumb2())) { // 判断内容是否为空
			IApplication.getInstance().imageLoader.displayImage(
					shopImg.getThumb2(), iv2, options);
			imageViews.add(iv2);
		}
		
		
		// For example, if thumb and thumb2 are set and thumb1 is empty, two views are added,
		// tupian_size is 2 and dots_tv shows "2".
		tupian_size = imageViews.size();

		if (tupian_size > 0) {
			vp_lin.setVisibility(View.VISIBLE);
		}
		System.out.println("tupian_size=" + tupian_size);
		String size  = String.valueOf(tupian_size);
		dots_tv.setText(size);
	}

	// 广告图数据
	private void bannerDisplay() {
		// appendImg has to fill imageViews before the adapter is built, because the adapter is
		// handed that list.
		appendImg();
		adapter = new MyPagerAdapter3(this, imageViews,shopImg);

		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Page positions start at 0, so page 0 shows "1". Together with dots_tv, which
				// holds the total, this gives a counter such as 1 of 3.
				dot_tv.setText(String.valueOf(position+1));
				// 把当前的页码的值赋值给当前显示的值
				currentItem = position;
				oldPosition = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});

	

	}

	public void phone(View v) {
		isPhone();
	}

	private void isPhone() {
		// Before the detail reply arrives there is no number to call.
		if (cBean != null && !TextUtils.isEmpty(cBean.getMobile())) {
			ToolUtils.showInfoDialog(this, "是否拨打:" + cBean.getMobile(),
					"温馨提示:", "确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// ACTION_CALL places the call directly rather than opening the dialer,
							// which Android only allows when the app holds the CALL_PHONE
							// permission.
							startActivity(new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:" + cBean.getMobile())));
							dialog.dismiss();
						}
					}, "取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
		} else {
			Toast.makeText(this, "暂无联系号码", Toast.LENGTH_SHORT).show();
		}
	}

}
