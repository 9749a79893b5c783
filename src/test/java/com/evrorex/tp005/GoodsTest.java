package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.evrorex.tp005.activity.CommentAcytivity;
import com.evrorex.tp005.activity.DianPuDetailsActivity;
import com.evrorex.tp005.activity.GongYingDetailsActivity1;
import com.evrorex.tp005.activity.LoginActivity;
import com.evrorex.tp005.activity.RenCaiDetailsActivity;
import com.evrorex.tp005.activity.ShopCar;
import com.evrorex.tp005.activity.ShopDetailsActivity1;
import com.evrorex.tp005.activity.TuActivity;
import com.evrorex.tp005.activity.UserCenterActivity2;
import com.evrorex20638ys.templte.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * 商品详情、购物车、收藏、登录和评论
 */
public class GoodsTest extends ScreenTest {

	/**
	 * getComponent is null for implicit intents such as ACTION_CALL, so use this only on explicit
	 * ones.
	 */
	private static String className(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/**
	 * settle lets the work posted by the click run before the next check.
	 */
	private static void answer(int button) {
		((AlertDialog) dialog()).getButton(button).performClick();
		settle();
	}

	@Test
	public void goodsDetailShowsTheGoodsItsShopPicturesAndLikes() {
		GongYingDetailsActivity1 goods = start(GongYingDetailsActivity1.class, "id", "101");
		List<String> shown = screen(goods);
		assertTrue(shown.containsAll(Arrays.asList("绿茶礼盒", "￥128", "杭州茶业有限公司", "专营绿茶", "杭州", "1", "2")));
		assertTrue(shadowOf((WebView) goods.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("绿茶礼盒的介绍"));
		ViewPager pager = (ViewPager) goods.findViewById(R.id.vp);
		pager.setCurrentItem(1);
		// The indicator is one-based, so page index 1 shows "2".
		assertEquals("2", text(goods, R.id.dot_tv));
		((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
		Intent photo = next(goods);
		assertEquals(TuActivity.class.getName(), className(photo));
		// The picture passed on is serverUrl plus the relative path.
		assertEquals(Constant.serverUrl + "img/b.png", photo.getStringExtra("imgvs"));

		click(goods, "猜你喜欢");
		// This tab hides ll1 and fills ll2 with the liked goods.
		assertEquals(View.GONE, goods.findViewById(R.id.ll1).getVisibility());
		assertTrue(screen(goods.findViewById(R.id.ll2)).containsAll(Arrays.asList("红茶散装", "￥60", "乌龙茶", "￥88")));
		click(goods, "乌龙茶");
		assertEquals("103", next(goods).getStringExtra("id"));
		click(goods, "图文详情");
		assertEquals(View.VISIBLE, goods.findViewById(R.id.ll1).getVisibility());

		click(goods, "杭州茶业有限公司");
		Intent shop = next(goods);
		assertEquals(DianPuDetailsActivity.class.getName(), className(shop));
		assertEquals("1", shop.getStringExtra("id"));

		click(goods, "电话");
		assertTrue(screen(dialog().getWindow().getDecorView()).contains("是否拨打:13800000000"));
		answer(DialogInterface.BUTTON_POSITIVE);
		Intent call = next(goods);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000000", call.getDataString());
		// Goods 102 has no phone number, so only the toast appears.
		click(start(GongYingDetailsActivity1.class, "id", "102"), "电话");
		assertEquals("暂无联系号码", toast());

		click(goods, "分享");
		List<String> sheet = screen(dialog().getWindow().getDecorView());
		assertTrue(sheet.contains("绿茶礼盒http://localhost/goods/101  --- 来自: " + Constant.appName));
		assertFalse(sheet.contains("YouDao"));
		click(dialog().getWindow().getDecorView(), "ShortMessage");
		assertEquals("已分享到ShortMessage", toast());
	}

	@Test
	public void detailButtonsOpenNothingUntilTheDetailHasArrived() {
		// The detail never arrives, so every button below must open nothing.
		Constant.serverUrl = "http://localhost:1/";
		GongYingDetailsActivity1 goods = start(GongYingDetailsActivity1.class, "id", "101");
		((View) goods.findViewById(R.id.dianpu_img).getParent()).performClick();
		click(goods, "加入购物车");
		click(goods, "立即购买");
		assertNull(next(goods));
		click(goods, "电话");
		assertEquals("暂无联系号码", toast());
		// The comment button on each of these detail screens must also wait for its detail.
		for (Class<? extends Activity> screen : Arrays.asList(DianPuDetailsActivity.class,
				RenCaiDetailsActivity.class, ShopDetailsActivity1.class)) {
			Activity detail = start(screen, "id", "1");
			click(detail, "评论");
			assertNull(next(detail));
		}
	}

	@Test
	public void cartKeepsEachGoodsWithItsCountAndTotal() {
		GongYingDetailsActivity1 goods = start(GongYingDetailsActivity1.class, "id", "101");
		click(goods, "加入购物车");
		assertTrue(screen(dialog().getWindow().getDecorView()).contains("成功加入购物车"));
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(ShopCar.class.getName(), className(next(goods)));
		click(goods, "立即购买");
		assertEquals(ShopCar.class.getName(), className(next(goods)));
		// 101 is added twice and 102 once, so the total is 128 × 2 + 60 × 1 = 316.
		click(start(GongYingDetailsActivity1.class, "id", "102"), "立即购买");
		assertTrue(screen(start(ShopCar.class)).containsAll(
				Arrays.asList("绿茶礼盒", "￥128 × 2", "红茶散装", "￥60 × 1", "合计：￥316")));
	}

	@Test
	public void collectAsksToLogInThenKeepsTheFavouriteOnce() {
		GongYingDetailsActivity1 goods = start(GongYingDetailsActivity1.class, "id", "101");
		click(goods, "收藏");
		// Collecting without a login only asks, and sends nothing.
		assertTrue(screen(dialog().getWindow().getDecorView()).contains("尚未登录,请先登录"));
		answer(DialogInterface.BUTTON_POSITIVE);
		LoginActivity login = start(next(goods));
		click(login, "登录");
		// Empty fields, then a wrong password, then the right one. Only the last may change the
		// login state.
		assertEquals("请输入用户名和密码", toast());
		((EditText) login.findViewById(R.id.et_username)).setText("test");
		((EditText) login.findViewById(R.id.et_password)).setText("wrong");
		click(login, "登录");
		assertEquals("用户名或密码错误", toast());
		assertFalse(IApplication.getInstance().getBooleanValue("isLogion"));
		((EditText) login.findViewById(R.id.et_password)).setText("123456");
		click(login, "登录");
		// A successful login closes the screen and stores the user id.
		assertTrue(login.isFinishing());
		assertTrue(IApplication.getInstance().getBooleanValue("isLogion"));
		assertEquals("1", IApplication.getInstance().getStrValue("userid"));

		click(goods, "收藏");
		assertEquals("收藏成功", toast());
		// A second collect of the same goods is refused.
		click(goods, "收藏");
		assertEquals("该商品已收藏", toast());
	}

	@Test
	public void commentNeedsALoginAndSendsTheTypedComment() {
		GongYingDetailsActivity1 goods = start(GongYingDetailsActivity1.class, "id", "101");
		click(goods, "评论");
		// Answering yes leads to the user centre, not straight to the login screen.
		answer(DialogInterface.BUTTON_POSITIVE);
		UserCenterActivity2 center = start(next(goods));
		assertEquals("尚未登录", text(center, R.id.name_tv));
		click(center, "登录");
		assertEquals(LoginActivity.class.getName(), className(next(center)));
		// Sets the login state directly without going through the server.
		IApplication.getInstance().saveValue("isLogion", true);
		IApplication.getInstance().saveValue("userid", "1");
		IApplication.getInstance().saveValue("username", "test");
		assertEquals("当前用户：test", text(start(UserCenterActivity2.class), R.id.name_tv));

		click(goods, "评论");
		Intent intent = next(goods);
		assertEquals(CommentAcytivity.class.getName(), className(intent));
		// The goods id travels as "goodsid".
		assertEquals("101", intent.getStringExtra("goodsid"));
		CommentAcytivity comment = start(intent);
		click(comment, "发表");
		assertEquals("请输入评论内容", toast());
		((EditText) comment.findViewById(R.id.et_content)).setText("好茶");
		click(comment, "发表");
		assertEquals("评论成功", toast());
		assertTrue(comment.isFinishing());
	}
}
