/*
 * Tests of the search flow against the content server's data. The first test picks a category in
 * the grid, checks the empty-keyword toast and the intent for the result screen, then opens the
 * scanner. The second opens each module's result screen with the same extras and compares the rows
 * shown. The third adds a goods row to the cart twice and reads the cart screen.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.activity.HangQingActivity2;
import com.evrorex.tp005.activity.ProductActivity4;
import com.evrorex.tp005.activity.RenCaiActivity2;
import com.evrorex.tp005.activity.SearchActivity1;
import com.evrorex.tp005.activity.ShopCar;
import com.evrorex.tp005.activity.ZhanHuiActivity2;
import com.evrorex20638ys.templte.R;
import com.zxing.zxingdemoforlm.CaptureActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 搜索：分类网格、结果界面和扫一扫
 */
public class SearchTest extends ScreenTest {

	@Test
	public void pickedCategoryAndKeywordOpenItsResultScreen() {
		SearchActivity1 search = start(SearchActivity1.class);
		GridView grid = (GridView) search.findViewById(R.id.left_gv);
		// screen(grid) builds every cell through the adapter, so the list follows adapter order.
		assertEquals(Arrays.asList("产品", "求购", "行情", "展会", "招商", "品牌", "人才", "图库"), screen(grid));
		assertEquals("产品", text(search, R.id.sousuo_title));
		click(search, "人才");
		assertEquals("人才", text(search, R.id.sousuo_title));
		// "人才" is the seventh cell, index 6, so only that cell turns white; cell 0 ("产品") is back
		// to black.
		assertEquals(Color.WHITE, cellColor(grid, 6));
		assertEquals(Color.BLACK, cellColor(grid, 0));

		// With no keyword, only the toast appears and no screen is started.
		click(search, "搜索");
		assertEquals("请输入关键字", toast());
		((EditText) search.findViewById(R.id.et_keyword)).setText(" 招 聘 ");
		click(search, "搜索");
		Intent results = next(search);
		assertEquals(RenCaiActivity2.class.getName(), results.getComponent().getClassName());
		// The category chosen in the grid decides both the result screen and its mpid: "人才" gives
		// RenCaiActivity2 and "9".
		assertEquals("9", results.getStringExtra("mpid"));
		assertEquals("招聘", results.getStringExtra("keyword"));
		assertEquals("搜索结果", results.getStringExtra("catname"));

		click(search, "扫一扫");
		assertEquals(CaptureActivity.class.getName(), next(search).getComponent().getClassName());
	}

	private static int cellColor(GridView grid, int position) {
		// Builds a new cell view with a null convertView and reads its title colour, so the check
		// reflects the adapter's current selection.
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.title_tv))
				.getCurrentTextColor();
	}

	private static List<String> results(Class<? extends Activity> screen, String mpid, String keyword) {
		// Uses the same three extras the search screen sends.
		Activity activity = start(screen, "mpid", mpid, "keyword", keyword, "catname", "搜索结果");
		assertEquals("搜索结果", text(activity, R.id.title_tv));
		// Only the texts inside the result list are returned, its "下拉刷新" header included where the
		// screen has one.
		return screen(activity.findViewById(R.id.lv));
	}

	@Test
	public void resultScreensListTheModuleItemsHoldingTheKeyword() {
		List<String> goods = results(ProductActivity4.class, "16", "茶");
		assertTrue(goods.containsAll(Arrays.asList("绿茶礼盒", "￥128/盒", "杭州", "2015-01-01", "红茶散装", "￥60", "乌龙茶")));
		// Exact, ordered comparison: this search must return exactly one exhibition row with these
		// fields.
		assertEquals(Arrays.asList("下拉刷新", "茶叶博览会", "茶叶 展会", "杭州国际博览中心", "2015-02-01 00:00",
				"2015-01-01"), results(ZhanHuiActivity2.class, "8", "博览"));
		List<String> jobs = results(RenCaiActivity2.class, "9", "招聘");
		assertTrue(jobs.containsAll(Arrays.asList("招聘茶艺师", "长期有效", "3000-5000", "招聘茶叶销售", "时限30天", "面议")));
		// 其他模块的同名条目不在结果中
		assertEquals(Arrays.asList("下拉刷新", "绿茶价格行情", "2015-01-01"), results(HangQingActivity2.class, "7", "绿茶"));
		// A keyword that no item holds gives the "暂无数据" toast.
		results(HangQingActivity2.class, "7", "咖啡");
		assertEquals("暂无数据", toast());
	}

	@Test
	public void cartButtonOfAGoodsRowAddsItToTheCart() {
		ProductActivity4 goods = start(ProductActivity4.class, "mpid", "16", "keyword", "红茶", "catname", "搜索结果");
		ListView lv = (ListView) goods.findViewById(R.id.lv);
		// Each click goes to a freshly built view of row 1, so the second click adds the same
		// goods again.
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.add_shopcar).performClick();
		assertEquals("成功加入购物车", toast());
		lv.getAdapter().getView(1, null, lv).findViewById(R.id.add_shopcar).performClick();
		List<String> cart = screen(start(ShopCar.class));
		// Two clicks give a quantity of 2, and the total is 60 × 2 = 120.
		assertTrue(cart.containsAll(Arrays.asList("红茶散装", "￥60 × 2", "合计：￥120")));
		// The other goods in the same data never reaches the cart, because only the clicked row
		// was added.
		assertFalse(cart.contains("绿茶礼盒"));
	}
}
