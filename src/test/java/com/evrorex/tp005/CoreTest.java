package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.ProgressDialog;
import android.widget.GridView;

import com.evrorex.tp005.activity.SearchActivity1;
import com.evrorex.tp005.util.ToolUtils;
import com.evrorex20638ys.templte.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * 各界面共用的部分
 */
public class CoreTest extends ScreenTest {

	@Test
	public void formatTimeTurnsSecondsIntoThePatternAndAnythingElseIntoNothing() {
		// The expected strings are the UTC times of these seconds, so another default time zone
		// gives different text.
		assertEquals("2015-01-01", ToolUtils.formatTime("1420070400", "yyyy-MM-dd"));
		assertEquals("2015-02-01 08:30", ToolUtils.formatTime("1422779400", "yyyy-MM-dd HH:mm"));
		// Null, empty and date-like input all fall into the catch and give "".
		assertEquals("", ToolUtils.formatTime(null, "yyyy-MM-dd"));
		assertEquals("", ToolUtils.formatTime("", "yyyy-MM-dd"));
		assertEquals("", ToolUtils.formatTime("2015-01-01", "yyyy-MM-dd"));
	}

	@Test
	public void requestToAServerThatIsDownEndsUnsuccessfulAndClosesTheDialog() {
		// Changes a static shared value so the request fails to connect and the failure path runs.
		Constant.serverUrl = "http://localhost:1/";
		SearchActivity1 search = Robolectric.buildActivity(SearchActivity1.class).setup().get();
		settle();
		// 请求时显示的进度框已关闭
		assertFalse(((ProgressDialog) dialog()).isShowing());
		// After the failure no adapter is set and the title stays empty.
		assertNull(((GridView) search.findViewById(R.id.left_gv)).getAdapter());
		assertEquals("", text(search, R.id.sousuo_title));
	}
}
