package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.activity.ChannelActivity;
import com.evrorex.tp005.activity.SYZiXunActivity;
import com.evrorex.tp005.activity.SearchActivity1;
import com.evrorex.tp005.activity.ShopDetailsActivity1;
import com.evrorex.tp005.activity.TeaCultureActivity2;
import com.evrorex.tp005.activity.TuActivity;
import com.evrorex.tp005.activity.UrlWebActivity4;
import com.evrorex.tp005.adapter.MyPagerAdapter2;
import com.evrorex.tp005.bean.IndexSiteidBean;
import com.evrorex20638ys.templte.R;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * 首页、频道、文章列表和文章详情
 */
public class HomeTest extends ScreenTest {

	/**
	 * 也是 README 里的启动：打印首页显示的内容
	 */
	@Test
	public void launcherShowsChannelTabsAndFirstChannelArticles() {
		TeaCultureActivity2 home = start(TeaCultureActivity2.class);
		List<String> shown = screen(home);
		System.out.println("TeaCultureActivity2 显示：\n" + String.join("\n", shown));
		// Tabs are in saved channel order.
		assertEquals(Arrays.asList("行业资讯", "市场行情", "企业动态", "政策法规"), tabs(home));
		assertTrue(shown.contains("行业资讯第1篇"));
		assertTrue(shown.contains("行业资讯第10篇"));
		// The first page holds ten articles.
		assertFalse(shown.contains("行业资讯第11篇"));
		// 满一页时显示“加载更多”
		assertTrue(shown.contains("加载更多"));
	}

	private static List<String> tabs(TeaCultureActivity2 home) {
		return screen(home.findViewById(R.id.tools_hv));
	}

	@Test
	public void tabMoreFooterPullDownAndRowOpenArticles() {
		TeaCultureActivity2 home = start(TeaCultureActivity2.class);
		ListView list = (ListView) home.findViewById(R.id.main_lv);
		// 第二页：加载更多在第 12 个位置（两个头部加十行）；没连上时再点仍是第二页
		String url = Constant.serverUrl;
		Constant.serverUrl = "http://localhost:1/";
		list.performItemClick(null, 12, 12);
		settle();
		Constant.serverUrl = url;
		list.performItemClick(null, 12, 12);
		settle();
		// 第 13 篇缺简介，前面的两篇仍显示，列表也知道它们
		assertTrue(screen(list).contains("行业资讯第12篇"));
		assertEquals(list.getAdapter().getCount(), list.getCount());
		// 换频道从第一页开始
		click(home, "市场行情");
		assertTrue(screen(list).contains("市场行情第1篇"));
		assertFalse(screen(list).contains("行业资讯第1篇"));
		click(home, "政策法规");
		assertFalse(screen(list).contains("市场行情第1篇"));
		click(home, "市场行情");
		// Child 0 of the tab strip is its single row, and child 1 of that row is the second tab.
		// This colour marks the selected tab.
		assertEquals(0xff13b7f6, ((TextView) ((ViewGroup) ((ViewGroup) home.findViewById(R.id.tools_hv))
				.getChildAt(0)).getChildAt(1).findViewById(R.id.title_tv)).getCurrentTextColor());

		click(home, "行业资讯");
		list.performItemClick(null, 12, 12);
		settle();
		// The refresh goes back to page one and drops page two.
		pullDown(list);
		assertTrue(screen(list).contains("行业资讯第10篇"));
		assertFalse(screen(list).contains("行业资讯第12篇"));
		// Positions 0 and 1 are headers, so position 3 is the second article with id "2".
		list.performItemClick(null, 3, 3);
		Intent article = next(home);
		assertEquals(ShopDetailsActivity1.class.getName(), article.getComponent().getClassName());
		assertEquals("2", article.getStringExtra("id"));

		click(home, "搜索");
		assertEquals(SearchActivity1.class.getName(), next(home).getComponent().getClassName());
	}

	private static void pullDown(View list) {
		// A drag from y=10 to y=400 gives a (400 - 10) / 2 = 195 px header. That clears the 50 dp
		// threshold up to density 3.9, provided the list is at the top.
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 400, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 400, 0));
		settle();
	}

	@Test
	public void bannerAdvancesWithCaptionAndDotsAndOpensItsArticle() throws Exception {
		ActivityController<TeaCultureActivity2> controller = Robolectric.buildActivity(TeaCultureActivity2.class).setup();
		settle();
		TeaCultureActivity2 home = controller.get();
		for (int id : new int[] { R.id.dot_0, R.id.dot_1, R.id.dot_2 }) {
			assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
		}
		ViewPager pager = (ViewPager) home.findViewById(R.id.vp);
		// 两秒后自动翻到下一页
		long end = System.currentTimeMillis() + 5000;
		// Waits at most 5 s of real time for the automatic page turn.
		while (pager.getCurrentItem() == 0 && System.currentTimeMillis() < end) {
			settle();
		}
		assertEquals(1, pager.getCurrentItem());
		assertEquals("市场行情第1篇", text(home, R.id.lbt_tv));
		assertEquals(R.drawable.ymhpass1, shadowOf(home.findViewById(R.id.dot_1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.ymhunpass1, shadowOf(home.findViewById(R.id.dot_0).getBackground()).getCreatedFromResId());
		((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
		Intent article = next(home);
		assertEquals(ShopDetailsActivity1.class.getName(), article.getComponent().getClassName());
		// Banner page 1 opens article 13.
		assertEquals("13", article.getStringExtra("id"));
		// 离开首页后轮播的定时器停止
		controller.pause().stop().destroy();
		// Reads the private field by name, so renaming it breaks this test.
		Field timer = TeaCultureActivity2.class.getDeclaredField("scheduledExecutor");
		timer.setAccessible(true);
		assertTrue(((ExecutorService) timer.get(home)).isShutdown());
	}

	@Test
	public void channelsMovedOnTheChannelScreenReloadTheTabs() {
		TeaCultureActivity2 home = start(TeaCultureActivity2.class);
		click(home, "＋");
		ChannelActivity channels = start(next(home));
		click(channels, "行业资讯");
		click(channels, "技术交流");
		click(channels, "返回");
		assertTrue(channels.isFinishing());
		settle();
		// 行业资讯 is removed and 技术交流 is appended at the end.
		assertEquals(Arrays.asList("市场行情", "企业动态", "政策法规", "技术交流"), tabs(home));
		assertTrue(screen(home.findViewById(R.id.main_lv)).contains("市场行情第1篇"));
		// 保存在本机数据库中
		assertEquals(Arrays.asList("展会信息", "行业资讯"), screen(start(ChannelActivity.class).findViewById(R.id.other_gv)));
	}

	@Test
	public void articleDetailShowsTheArticleAndSharesWithTheSavedLogo() {
		ShopDetailsActivity1 detail = start(ShopDetailsActivity1.class, "id", "2");
		assertEquals("行业资讯第2篇", text(detail, R.id.name_tv));
		assertEquals("作者：编辑部", text(detail, R.id.auther_tv));
		assertEquals("20", text(detail, R.id.hit_tv));
		assertEquals("发布时间：2015-01-03", text(detail, R.id.time_tv));
		assertEquals(View.GONE, detail.findViewById(R.id.imgv_lin).getVisibility());
		// Opening a detail stores the logo address.
		assertEquals(Constant.serverUrl + "img/logo.png", IApplication.getInstance().getStrValue("logo"));

		click(detail, "分享");
		List<String> sheet = screen(dialog().getWindow().getDecorView());
		assertTrue(sheet.contains(Constant.appName));
		assertTrue(sheet.contains("行业资讯第2篇http://www.shop.example  --- 来自: " + Constant.appName));
		assertTrue(sheet.contains("Wechat"));
		assertFalse(sheet.contains("SinaWeibo"));
		click(dialog().getWindow().getDecorView(), "QQ");
		assertEquals("已分享到QQ", toast());

		click(detail, "评论");
		assertEquals("2", next(detail).getStringExtra("goodsid"));
	}

	@Test
	public void categoryListRefreshesLoadsMoreAndOpensArticles() {
		SYZiXunActivity list = start(SYZiXunActivity.class, "id", "1", "title", "行业资讯");
		assertEquals("行业资讯", text(list, R.id.title_tv));
		ListView lv = (ListView) list.findViewById(R.id.lv);
		assertTrue(screen(lv).contains("行业资讯第10篇"));
		// 加载更多没连上时，再滚到底仍加载第二页
		String url = Constant.serverUrl;
		Constant.serverUrl = "http://localhost:1/";
		lv.setSelection(lv.getCount() - 1);
		settle();
		Constant.serverUrl = url;
		// Scrolling away and back produces a fresh onScroll at the bottom.
		lv.setSelection(0);
		lv.setSelection(lv.getCount() - 1);
		settle();
		assertTrue(screen(lv).contains("行业资讯第12篇"));
		assertEquals(lv.getAdapter().getCount(), lv.getCount());
		lv.setSelection(0);
		settle();
		Constant.serverUrl = "http://localhost:1/";
		pullDown(lv);
		// 刷新失败也收起下拉的头部
		assertEquals(0, lv.getAdapter().getView(0, null, lv).getLayoutParams().height);
		Constant.serverUrl = url;
		pullDown(lv);
		assertFalse(screen(lv).contains("行业资讯第12篇"));
		// The header is position 0, so position 1 is the first article.
		lv.performItemClick(null, 1, 1);
		assertEquals("1", next(list).getStringExtra("id"));
	}

	@Test
	public void photoClosesOnTap() {
		TuActivity photo = start(TuActivity.class, "imgvs", Constant.serverUrl + "img/a.png");
		photo.findViewById(R.id.image).performClick();
		assertTrue(photo.isFinishing());
	}

	@Test
	public void sitePageOpensItsAddressInTheWebScreen() {
		TuActivity host = start(TuActivity.class);
		IndexSiteidBean site = new IndexSiteidBean();
		site.setUrl(Constant.serverUrl + "img/b.png");
		// Built directly with one page, so no request is involved.
		MyPagerAdapter2 pages = new MyPagerAdapter2(host, Arrays.asList(new ImageView(host)), Arrays.asList(site));
		((View) pages.instantiateItem(new ViewPager(host), 0)).performClick();
		UrlWebActivity4 web = start(next(host));
		assertEquals(site.getUrl(), shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}
}
