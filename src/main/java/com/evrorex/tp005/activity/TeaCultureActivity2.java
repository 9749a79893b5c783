/*
 * Shows an article list for one channel at a time, under a banner that rotates on its own and a
 * horizontal strip of the user's channels read from the local database. The base activity calls
 * setContentView, initView, setOnClickListener and then processLogic. processLogic loads the
 * channels and sends the "list" and "slide" requests, whose replies reach onFinish under those
 * tags. A channel tap or a broadcast resets the page and fetches again, while a footer tap moves
 * to the next page and appends rows under the "more" tag. The banner needs mSiteiList, imageViews
 * and dots to match by index, and a background timer moves the pager through the handler.
 */
package com.evrorex.tp005.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evrorex.tp005.BaseActivity;
import com.evrorex.tp005.IApplication;
import com.evrorex.tp005.MCResource;
import com.evrorex.tp005.adapter.MyPagerAdapter4;
import com.evrorex.tp005.adapter.TeaCultureAdapter1;
import com.evrorex.tp005.bean.ChannelItem;
import com.evrorex.tp005.bean.ChannelManage;
import com.evrorex.tp005.bean.IndexSiteidBean;
import com.evrorex.tp005.bean.ProductClassfyBean;
import com.evrorex.tp005.bean.ZixunBean;
import com.evrorex.tp005.network.HttpFactory;
import com.evrorex.tp005.util.ImageLoadUtil;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex.tp005.view.HorizontalListView;
import com.evrorex.tp005.view.MyListView;
import com.evrorex.tp005.view.MyViewPager;
import com.evrorex.tp005.view.PullDownListView;
import com.evrorex20638ys.templte.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.tsz.afinal.FinalBitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeaCultureActivity2 extends BaseActivity implements PullDownListView.OnRefreshListener {
	public static final int CHANNELREQUEST = 1;
	public static final int CHANNELRESULT = 10;
	private MCResource res;
	private TeaCultureAdapter1 adapter;
	private List<ZixunBean> mList;
	private HorizontalListView tools_hv;
	private DisplayImageOptions options;
	private int screenWidth, screenHeight;
	private float density;
	private ClassfyAdapter gridAdapter;// 自定义适配器

	private MyViewPager viewPager;
	private List<IndexSiteidBean> mSiteiList;
	private List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<Button> dots = new ArrayList<Button>();
	private TextView lbt_tv;
	private int currentItem = 0;
	private int oldPosition = 0;
	private ScheduledExecutorService scheduledExecutor;
	private PullDownListView main_lv;
	private LinearLayout button_more_columns;
	private View view;
	private MyListView lv;
	private MyPagerAdapter4 adapter2;
	/**
	 * Created while the activity is constructed, so the timer's empty messages move the pager on
	 * that thread. currentItem has already been advanced by ViewPagerTask when it is read here.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(currentItem);

		}
	};

	/**
	 * Zero-based page number sent with each article request. refreshList resets it, a footer tap
	 * increments it and a failed "more" request decrements it again.
	 */
	private int page = 0;
	/**
	 * Id of the selected channel, sent with every article request. initColumnData sets it to the
	 * first channel and the strip listener sets it to the tapped one.
	 */
	private String mpid = null;
	private LinearLayout foot, lv_top_linlayout, lv_foot_linlayout;
	private int clickTemp = 0;
	private List<ProductClassfyBean> toolsBeans2 = new ArrayList<ProductClassfyBean>();
	private int pagesize = 10;
	// 频道管理显示栏
	ArrayList<ChannelItem> userChannelList = new ArrayList<>();
	/**
	 * Any broadcast with the action registered in initView rebuilds the channel strip from the
	 * database and reloads page 0 of the first channel.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		//当有广播发出时执行该函数  
		@Override
		public void onReceive(Context context, Intent intent) {
			initColumnData();// 获取数据库栏目数据
			refreshList();
		}
	};

	@Override
	protected void setContentView() {
		res = MCResource.getInstance(this);
		setContentView(res.getLayoutId("activity_tea_culture6"));
	}

	@Override
	protected void initView() {
		// 注册广播
		IntentFilter intentFilter = new IntentFilter("jason.broadcast.action");
		// Paired with unregisterReceiver in onDestroy, so the receiver is live only while the
		// activity exists.
		registerReceiver(broadcastReceiver, intentFilter);

		tools_hv = (HorizontalListView) findViewById(res.getViewId("tools_hv"));
		main_lv = (PullDownListView) findViewById(res.getViewId("main_lv"));// 加载列表
		button_more_columns = (LinearLayout) findViewById(res.getViewId("button_more_columns"));// 更多按钮

		// The banner pager, its caption and its dot buttons are found in this inflated header, not
		// in the activity layout.
		view = LayoutInflater.from(TeaCultureActivity2.this).inflate(res.getLayoutId("main_listview_top1"), null);
		lv_top_linlayout = (LinearLayout) view.findViewById(res.getViewId("lin"));
		main_lv.addHeaderView(view);// listView头部

		foot = (LinearLayout) LayoutInflater.from(TeaCultureActivity2.this).inflate(res.getLayoutId("ref"), null);
		lv_foot_linlayout = (LinearLayout) foot.findViewById(res.getViewId("more_linlayout"));
		main_lv.addFooterView(foot);
		viewPager = (MyViewPager) view.findViewById(res.getViewId("vp"));
		lbt_tv = (TextView) view.findViewById(res.getViewId("lbt_tv"));

		options = new DisplayImageOptions.Builder().imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new FadeInBitmapDisplayer(300))
				.build();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		density = getResources().getDisplayMetrics().density;
		screenWidth = dm.widthPixels;
		Log.d("屏幕宽", "" + screenWidth);
		screenHeight = dm.heightPixels;
		Log.d("屏幕高", "" + screenHeight);
		ViewGroup.LayoutParams viewPagerParams = viewPager.getLayoutParams();
		// Keeps the banner at a 2:1 width-to-height ratio: a 1080-pixel-wide screen gives a
		// 540-pixel-tall pager.
		viewPagerParams.height = screenWidth / 2;
		viewPager.setLayoutParams(viewPagerParams);
	}

	@Override
	protected void setOnClickListener() {

		button_more_columns.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent_channel = new Intent(TeaCultureActivity2.this, ChannelActivity.class);
				startActivity(intent_channel);

			}
		});

		tools_hv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The strip adapter and userChannelList share positions, so the highlight and mpid
				// point at the same channel.
				gridAdapter.setSelection(position);
				gridAdapter.notifyDataSetChanged();
				mpid = String.valueOf(userChannelList.get(position).getId());
				refreshList();
			}
		});

		main_lv.setonRefreshListener(this);
		// 推荐列表点击事件
		main_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Articles start two list positions in, and position mList.size() + 2 is the
				// footer. With 10 articles, position 2 opens mList[0], position 11 opens mList[9]
				// and position 12 asks for the next page.
				if (mList.size() + 2 != position) {
					ZixunBean bean = mList.get(position - 2);
					Intent i = new Intent();
					i.setClass(TeaCultureActivity2.this, ShopDetailsActivity1.class);
					i.putExtra("id", bean.getItemid());
					startActivity(i);
				} else {
					// The page is advanced before the request so loadMoreList sends the new
					// number. onFinish rolls it back if the request fails.
					page++;
					loadMoreList();
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 内存缓存清除。磁盘缓存清除需要用到磁盘管理者。
		IApplication.getInstance().imageLoader.clearMemoryCache();
		unregisterReceiver(broadcastReceiver);
		// 停止轮播的定时器
		if (scheduledExecutor != null) {
			// Stops the banner timer so no more ticks post to the handler once the activity is
			// destroyed.
			scheduledExecutor.shutdown();
		}
	}

	private void refreshList() {
		page = 0;
		// The last argument is the reply tag. "list" makes onFinish replace the whole adapter with
		// the first page.
		request = HttpFactory.getClass4(TeaCultureActivity2.this, this, "articlelist", mpid, "" + page,
				"list");
		request.setDebug(true);
	}

	private void loadMoreList() {
		// Same request with the current page but the "more" tag, so onFinish appends rows to mList
		// instead of replacing them.
		request = HttpFactory.getClass4(TeaCultureActivity2.this, this, "articlelist", mpid, "" + page,
				"more");
		request.setDebug(true);
	}

	private void initColumnData() {
		// Reads the user's saved channels. The list must hold at least one entry, because get(0)
		// below picks the default channel.
		userChannelList = (ArrayList<ChannelItem>) ChannelManage
				.getManage(IApplication.getInstance().getSQLHelper()).getUserChannel();
		// A new adapter starts with its selection at index 0, which matches the mpid chosen below.
		gridAdapter = new ClassfyAdapter(userChannelList, this);
		tools_hv.setAdapter(gridAdapter);
		mpid = String.valueOf(userChannelList.get(0).getId());
		gridAdapter.notifyDataSetChanged();
	}

	@Override
	protected void processLogic() {
		initColumnData();// 获取数据库栏目数据
		refreshList();// 咨询列表
		// The banner request goes out next to the list request, and onFinish handles each reply
		// separately by its tag.
		request = HttpFactory.getSlide(TeaCultureActivity2.this, this, "articlelbt", "slide");
		request.setDebug(true);

	}

	@Override
	public void onFinish(boolean success, String respond, String threadName) {
		super.onFinish(success, respond, threadName);
		if (success) {
			if ("slide".equals(threadName)) {
				// A reply of six characters or fewer counts as having no slides, so the banner is
				// not built.
				if (respond.length() > 6) {
					this.mSiteiList = JSON.parseArray(respond, IndexSiteidBean.class);
					if (mSiteiList.size() > 0) {
						bannerDisplay();
					}
				}
			} else if (threadName.equals("list")) {
				// A response too short to parse shows the channel as empty.
				mList = new ArrayList<>();
				if (respond.length() > 6) {
					mList = JSON.parseArray(respond, ZixunBean.class);
				}
				// The footer shows when a full page of pagesize rows arrives, so the next
				// page can be asked for.
				if (mList.size() >= pagesize) {
					lv_foot_linlayout.setVisibility(View.VISIBLE);
				} else {
					lv_foot_linlayout.setVisibility(View.GONE);
				}
				// Each first-page reply gets a new adapter, which drops any rows appended by
				// earlier "more" replies.
				adapter = new TeaCultureAdapter1(mList, this);
				main_lv.setAdapter(adapter);
			} else if ("more".equals(threadName)) {
				if(respond.length() > 6){
					try {
						// Rows are copied field by field instead of through fastjson. A missing
						// itemid, title, introduce or addtime key throws JSONException, which
						// stops the loop but keeps the rows already appended.
						JSONArray array=new JSONArray(respond);
						for (int i = 0; i < array.length(); i++) {
							JSONObject jo = (JSONObject) array.get(i);
							ZixunBean bean = new ZixunBean();
							bean.setItemid(jo.getString("itemid"));
							bean.setTitle(jo.getString("title"));
							bean.setIntroduce(jo.getString("introduce"));
							bean.setAddtime(jo.getString("addtime"));
							mList.add(bean);
						}
						// The rows go into the same mList the adapter holds, so a notify is enough
						// to show them.
						adapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
						adapter.notifyDataSetChanged();
						alertToast("没有更多数据");
					}
					
				}else{
					alertToast("没有更多数据");
					// A short reply means there are no more pages, so the footer is hidden and
					// cannot trigger another request.
					lv_foot_linlayout.setVisibility(View.GONE);
						}
					}
				} else if ("more".equals(threadName)) {
					// 没有加载到，下次仍请求这一页
					page--;
				}

			}

			public void goBack(View v) {
				finish();
			}

			public void search(View v) {
				Intent mIntent = new Intent(this, SearchActivity1.class);
				startActivity(mIntent);
			}

			private void appendDot() {
				for (int i = 0; i < mSiteiList.size(); i++) {
					// Views named dot_0, dot_1 and so on are looked up by name, so the header
					// layout needs one dot per slide, and dots[i] belongs to slide i.
					view.findViewById(res.getViewId("dot_" + i)).setVisibility(View.VISIBLE);
					dots.add((Button) view.findViewById(res.getViewId("dot_" + i)));
				}
			}

			private void appendImg() {

				if (mSiteiList.size() > 0) {
					for (int i = 0; i < mSiteiList.size(); i++) {
						// Each slide gets a new ImageView, which FinalBitmap fills from that
						// slide's thumb URL.
						ImageView imageView = new ImageView(this);
						FinalBitmap fb = FinalBitmap
								.create(TeaCultureActivity2.this);
						fb.display(imageView, mSiteiList.get(i).getThumb());
						imageViews.add(imageView);
					}
				}
			}

			private void bannerDisplay() {
					appendDot();
					appendImg();
					System.out.println("到轮播图这里了！");
					// The adapter gets the image views and the slide beans in the same order, so
					// page i shows imageViews[i] for mSiteiList[i].
					adapter2 =new MyPagerAdapter4(this, imageViews, mSiteiList);
					viewPager.setAdapter(adapter2);
					viewPager.setOnPageChangeListener(
							new ViewPager.OnPageChangeListener() {
								@Override
								public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
								}
								@Override
								public void onPageSelected(int position) {
									// Saving the swiped position lets the timer continue from the
									// page the user left, not from its own count.
									currentItem = position;
									// 设置底部小点选中状态
									lbt_tv.setText(mSiteiList.get(position).getTitle());
									// Clears the previous dot before highlighting the new one.
									// oldPosition starts at 0, so the first dot is taken as
									// selected at the start.
									dots.get(oldPosition).setBackgroundResource(
											res.getDrawableId("ymhunpass1"));
									dots.get(position).setBackgroundResource(
											res.getDrawableId("ymhpass1"));
									oldPosition = position;
								}
								@Override
								public void onPageScrollStateChanged(int state) {
								}
							});
					// The first tick comes after 2 seconds, then each later tick starts 4 seconds
					// after the previous one ends.
					scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
					scheduledExecutor.scheduleWithFixedDelay(new ViewPagerTask(),
							2, 4, TimeUnit.SECONDS);
				
			}
			
			private class ViewPagerTask implements Runnable {
				public void run() {
					synchronized (viewPager) {
						// Wraps to the first slide after the last: with 3 images, currentItem goes
						// 0, 1, 2, 0. The handler moves the pager, not this timer thread.
						currentItem = (currentItem + 1) % imageViews.size();
						handler.obtainMessage().sendToTarget();
					}
				}
			}

			@Override
			public void onRefresh() {
				page = 0;
				refreshList();
				// The pull-down indicator is closed as soon as the request is sent, without
				// waiting for the reply.
				main_lv.onRefreshComplete();
			}

	/**
	 * Feeds the channel strip with one row per ChannelItem and highlights the row at clickTemp. As
	 * an inner class it reads the activity's res and density.
	 */
	public class ClassfyAdapter extends BaseAdapter {
		private List<ChannelItem> gvlist;// 分类名称内容
		private Context context;
		private LayoutInflater inflater;
		private int clickTemp = 0;
		private ImageLoadUtil loadUtil;
		private ChannelItem bean;

		public ClassfyAdapter(ArrayList<ChannelItem> userChannelList, Context context) {
			this.gvlist = userChannelList;
			this.context = context;
			this.inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return gvlist.size();
		}

		public Object getItem(int position) {
			// Returns the position, not the ChannelItem. The strip listener reads channels from
			// userChannelList instead.
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public void setSelection(int position) {
			clickTemp = position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new row view on every call instead of reusing convertView.
			View view = inflater.inflate(R.layout.item_main_grid15, null);
			LinearLayout tel_rl = (LinearLayout) view.findViewById(R.id.tel_rl);
			ViewGroup.LayoutParams telParams = tel_rl.getLayoutParams();

			// Only a density of exactly 1 gets 160 dp cells; every other density gets 80 dp.
			if (density == 1) {
				telParams.width = ToolUtils.dip2px(context, 160);
			} else {
				telParams.width = ToolUtils.dip2px(context, 80);
			}
			tel_rl.setLayoutParams(telParams);

			TextView title_tv = (TextView) view.findViewById(R.id.title_tv);
			ImageView title_line = (ImageView) view.findViewById(R.id.title_line);
			bean = gvlist.get(position);
			// The selected row gets the theme colour and a visible underline. The other rows keep
			// the underline INVISIBLE, not GONE, so all rows stay the same height.
			if (clickTemp == position) {
				title_tv.setTextColor(res.getColor("main_color"));
				title_line.setVisibility(View.VISIBLE);
			} else {
				title_tv.setTextColor(Color.BLACK);
				title_line.setVisibility(View.INVISIBLE);
			}
			title_tv.setText(bean.getName());
			return view;
		}
	}
	}
