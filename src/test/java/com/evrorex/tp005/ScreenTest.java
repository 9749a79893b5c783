/*
 * Base class for the Robolectric screen tests. Before each test it fixes the time zone to UTC and
 * turns on touch mode. Unless the system property tp005.server is set, it also points
 * Constant.serverUrl at one ContentServer, started once on a free port. Each start and click ends
 * in settle(), which pumps the main looper until no HttpRequest thread is alive, so the assertions
 * that follow see the loaded data. screen() and click() work on visible text only: rows of list
 * and grid views are built through their adapters.
 */
package com.evrorex.tp005;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evrorex.tp005.network.HttpRequest;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

/**
 * 界面测试的共用部分：指向内容服务器（系统属性 tp005.server，没有时在本进程启动替身服务器），
 * 启动界面，等请求结束，读出界面上显示的文字。
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	/**
	 * Static, so a single server on one port answers every test in the JVM run; it is created by
	 * the first test that needs it.
	 */
	private static ContentServer server;

	@Before
	public void pointAtServer() throws IOException {
		// Pins the zone so that dates and times shown by screens come out the same on any machine,
		// such as the "2015-02-01 00:00" expected in the search tests.
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// 手机的屏幕是触摸的
		ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
		// With tp005.server set, this method leaves Constant.serverUrl untouched.
		if (System.getProperty("tp005.server") == null) {
			if (server == null) {
				// Port 0 lets the system choose a free port, and getPort() reports which one it
				// chose.
				server = ContentServer.start(0);
			}
			Constant.serverUrl = "http://localhost:" + server.getPort() + "/";
		}
	}

	protected static <T extends Activity> T start(Class<T> screen, String... extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Extras are read as key/value pairs, so an odd trailing key is dropped: ("mpid", "16",
		// "keyword") puts only mpid=16.
		for (int i = 0; i + 1 < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T start(Intent intent) {
		try {
			// The intent must name an explicit component, because the class to build is read from
			// it.
			Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
			// setup() carries the activity through create, start and resume; settle() then lets
			// its requests finish and post their results.
			T activity = Robolectric.buildActivity(screen, intent).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * 等到没有进行中的请求，主线程的消息都处理完
	 */
	protected static void settle() {
		// A 15-second cap: a request that hangs ends the wait, and the test's assertions then
		// decide.
		long end = System.currentTimeMillis() + 15000;
		do {
			// Each round runs 20 ms of the paused main looper's fake clock, then sleeps 5 ms of
			// real time so the request threads can progress.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		} while (requestRunning() && System.currentTimeMillis() < end);
		// One last idle runs callbacks posted by a request that finished during the final round.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	private static boolean requestRunning() {
		// Requests are recognised by thread type, so any live HttpRequest thread counts, including
		// one left over from an earlier test.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof HttpRequest && thread.isAlive()) {
				return true;
			}
		}
		return false;
	}

	protected static Intent next(Activity activity) {
		// Each call takes the next intent from Robolectric's queue, so two calls return two
		// different intents, or null once the queue is empty.
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	protected static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static List<String> screen(Activity activity) {
		return screen(activity.getWindow().getDecorView());
	}

	/**
	 * 显示的文字，按界面上的顺序；列表和网格的每一行都算在内
	 */
	protected static List<String> screen(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// GONE views are skipped together with their children, while INVISIBLE ones are still
		// collected.
		if (view.getVisibility() == View.GONE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		// Rows are built with adapter.getView(i, null, list), so every row counts, laid out or
		// not; the AdapterView's own children are not visited.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				collect(adapter.getView(i, null, list), texts);
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/**
	 * 点击显示 text 的控件、包含它的可点击的控件或列表的行
	 */
	protected static void click(View root, String text) {
		// The text must match exactly, and the first match in depth-first order wins; rows of
		// adapters are not expanded here, so only rows that are laid out can be found.
		View view = find(root, text);
		if (view == null) {
			throw new AssertionError("没有显示 " + text + "：" + screen(root));
		}
		// Climbs from the text to the nearest clickable ancestor, stopping early at a direct child
		// of a list so that the row itself gets clicked.
		while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		if (view.getParent() instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view.getParent();
			int position = list.getPositionForView(view);
			// Going through performItemClick runs the list's OnItemClickListener with the row's
			// position and id.
			list.performItemClick(view, position, list.getItemIdAtPosition(position));
		} else {
			view.performClick();
		}
		settle();
	}

	protected static void click(Activity activity, String text) {
		click(activity.getWindow().getDecorView(), text);
	}

	private static View find(View view, String text) {
		if (view.getVisibility() == View.GONE) {
			return null;
		}
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
