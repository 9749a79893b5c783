/*
 * Screen tests for the shop detail and job detail screens, run against the content server's
 * records. Shop 1 is checked fully: its texts, its description in the WebView, and tab switching
 * shown by section visibility, icons and text colour. The tests also follow links from the shop to
 * its news and goods, and open the phone dialog. Shop 2 has no data and checks the empty cases.
 * Jobs 701 and 702 check how each field is shown, then the comment and share actions.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrorex.tp005.activity.DPXinWenDetailsActivity;
import com.evrorex.tp005.activity.DianPuDetailsActivity;
import com.evrorex.tp005.activity.GongYingDetailsActivity1;
import com.evrorex.tp005.activity.RenCaiDetailsActivity;
import com.evrorex20638ys.templte.R;

import java.util.Arrays;

import org.junit.Test;

/**
 * 店铺详情和职位详情
 */
public class ShopJobTest extends ScreenTest {

	private static int icon(DianPuDetailsActivity shop, int id) {
		// The tab state is read through Robolectric's record of which drawable resource the
		// ImageView was given.
		return shadowOf(((ImageView) shop.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void shopDetailShowsTheShopAndItsTabs() {
		DianPuDetailsActivity shop = start(DianPuDetailsActivity.class, "id", "1");
		assertTrue(screen(shop).containsAll(Arrays.asList("杭州茶业有限公司", "杭州", "公司类型：企业单位",
				"公司规模：50-100人", "注册年份：2010-01-01", "公司电话：0571-88888888", "公司传真：0571-88888889",
				"公司邮箱：tea@localhost", "http://localhost/shop/1")));
		// The description goes into the WebView through loadDataWithBaseURL, so the last data
		// passed there is searched.
		assertTrue(shadowOf((WebView) shop.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("成立于2010年"));

		click(shop, "新闻中心");
		// Choosing the news tab hides the introduction section.
		assertEquals(View.GONE, shop.findViewById(R.id.jieshao_lin).getVisibility());
		// The selected tab shows its "_b" icon and the main colour, while the other tabs keep
		// their plain icons.
		assertEquals(R.drawable.xinwenzhongxin_b, icon(shop, R.id.xinwen_img));
		assertEquals(R.drawable.gongsijieshao, icon(shop, R.id.jieshao_img));
		assertEquals(shop.getResources().getColor(R.color.main_color), ((TextView) shop.findViewById(R.id.xinwen_tv)).getCurrentTextColor());
		click(shop, "新茶上市");
		// The intent is only recorded by Robolectric, so it is started here by hand to load the
		// news detail screen.
		DPXinWenDetailsActivity news = start(next(shop));
		assertEquals("新茶上市", text(news, R.id.title_tv));
		// Compared after trim() because the content text can carry surrounding whitespace.
		assertEquals("今年的新茶已经上市。", text(news, R.id.content_tv).trim());

		click(shop, "荣誉资质");
		assertEquals(R.drawable.rongyu_b, icon(shop, R.id.rongyu_img));
		assertTrue(screen(shop.findViewById(R.id.rongyu_lin)).contains("质量信得过单位"));

		click(shop, "公司产品");
		assertEquals(View.VISIBLE, shop.findViewById(R.id.women_lin).getVisibility());
		click(shop, "红茶散装");
		Intent goods = next(shop);
		assertEquals(GongYingDetailsActivity1.class.getName(), goods.getComponent().getClassName());
		// The row click passes the item's id, here "102", to the goods detail screen.
		assertEquals("102", goods.getStringExtra("id"));

		click(shop, "公司简介");
		assertEquals(View.VISIBLE, shop.findViewById(R.id.jieshao_lin).getVisibility());
		// The phone line is clicked through its full label text, and the confirmation dialog
		// repeats the number.
		click(shop, "公司电话：0571-88888888");
		assertTrue(screen(dialog().getWindow().getDecorView()).contains("是否拨打:0571-88888888"));
	}

	@Test
	public void sectionsWithoutRowsSayThereIsNoData() {
		DianPuDetailsActivity shop = start(DianPuDetailsActivity.class, "id", "2");
		// Shop 2 has no description, so the WebView is hidden.
		assertEquals(View.GONE, shop.findViewById(R.id.webview).getVisibility());
		// With an empty number, the label reads only "公司电话：" and a toast appears instead of the
		// dialog.
		click(shop, "公司电话：");
		assertEquals("暂无联系号码", toast());
		click(shop, "新闻中心");
		// An empty news list gives both the toast and the "暂无新闻" placeholder.
		assertEquals("暂无数据", toast());
		assertTrue(screen(shop).contains("暂无新闻"));
	}

	@Test
	public void jobDetailShowsEveryFieldThroughItsCodes() {
		RenCaiDetailsActivity job = start(RenCaiDetailsActivity.class, "id", "701");
		assertTrue(screen(job).containsAll(Arrays.asList("招聘茶艺师", "杭州茶业有限公司", "2015-01-01", "35",
				"3000-5000", "招聘：2人", "工作性质：全职", "性别：女", "年龄：20-35岁", "婚姻要求：不限",
				"1年以上工作经验", "有效期：长期有效", "工作地点：杭州")));
		assertTrue(shadowOf((WebView) job.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("负责茶艺表演"));
		click(job, "评论");
		// The comment screen receives the job's id as goodsid.
		assertEquals("701", next(job).getStringExtra("goodsid"));

		job = start(RenCaiDetailsActivity.class, "id", "702");
		assertTrue(screen(job).containsAll(Arrays.asList("薪资面议", "工作性质：兼职", "性别：无限制", "年龄：18岁以上",
				"婚姻要求：未婚", "无经验要求", "有效期：2592000000天")));
		// Job 702 has no images, so the image row is GONE.
		assertEquals(View.GONE, job.findViewById(R.id.imgv_lin).getVisibility());
		click(job, "分享");
		// The dialog is the OnekeyShare panel; its text field holds the share text, built from the
		// title, the link and the app name.
		assertTrue(screen(dialog().getWindow().getDecorView()).contains("招聘茶叶销售http://www.jobsite.example  --- 来自: " + Constant.appName));
	}
}
