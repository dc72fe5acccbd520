/*
 * Drives the app from its launcher through the circle, recommendation and settings screens against
 * the FairServer that AppHost runs, asserting on what a user sees: toasts, list rows, shown texts
 * and started intents. Each test starts a fresh main activity, but login state lives in static
 * fields of ActivityCache, so the method run before each test resets them. Server failures come
 * from AppHost.serverDown, always undone in a finally so that a failed assertion cannot leave the
 * server down for the next test. Network replies come back on worker threads, so every step that
 * waits for the server goes through AppHost.waitFor.
 */
package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.ui.ExitLoginActivity;
import com.dorvevan.xiamen.ui.Login;
import com.dorvevan.xiamen.ui.LoginPopUpWindowActivity;
import com.dorvevan.xiamen.ui.MyCare;
import com.dorvevan.xiamen.ui.MyHasLookActivity;
import com.dorvevan.xiamen.ui.MyPublish;
import com.dorvevan.xiamen.ui.ProjectShowActivity;
import com.dorvevan.xiamen.ui.SelectSize;
import com.dorvevan.xiamen.ui.Setting;
import com.dorvevan.xiamen.ui.YiZan;
import com.dorvevan.xiamen.ui.ZhuCe;

/**
 * Jobs 22-30 from the app's start against the back-end stand-in: the 推荐 portal page, the 圈子 lists of a member,
 * logging in (pop-up and full screen), registering, logging out and the settings. Seed member: 张明 / 123456.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

	/**
	 * Every test begins as a logged-out visitor, with push resumed.
	 */
	@Before
	public void visitor() {
		// the app's login state is static and outlives one test's activities
		ActivityCache.UserId = null;
		ActivityCache.UserName = null;
		ActivityCache.Token = null;
		// islogin 0 is the untouched state; the tests below see 1 after a login and 3 after a
		// login screen is closed or backed out of.
		ActivityCache.islogin = 0;
		ActivityCache.isfirst = false;
		ActivityCache.Setting_flag = true;
		// Resumes push in case the settings test stopped it and failed before its second tap.
		JPushInterface.resumePush(RuntimeEnvironment.getApplication());
	}

	/** Job 22: the 推荐 tab's web view loads the portal page from the server setting. */
	@Test
	public void recommendTabShowsThePortalPage() throws Exception {
		Activity main = AppHost.startMain();
		// A tab switch takes effect at once: the tab's activity is current right after the click.
		main.findViewById(R.id.bottom_3).performClick();
		WebView web = (WebView) AppHost.current(main).findViewById(R.id.wb_project);
		String url = Shadows.shadowOf(web).getLastLoadedUrl();
		// The page address is the server setting plus a fixed path, so the portal follows
		// xiamen.server.
		assertEquals(AppHost.server() + "/self/index.html", url);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		// Robolectric's WebView loads nothing, so the page is fetched directly to show the server
		// really serves it.
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("投洽会推荐"));
		}
	}

	/** Jobs 23 and 27: a visitor in 圈子 gets the login pop-up, which refuses empty fields, strangers and wrong passwords. */
	@Test
	public void visitorInTheCircleGetsTheLoginPopup() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.bottom_4).performClick();
		Activity circle = AppHost.current(main);
		// fabu_outer is GONE for a visitor and VISIBLE once logged in, as the member test checks.
		assertEquals(View.GONE, circle.findViewById(R.id.fabu_outer).getVisibility());
		// The circle opens on MyCare, and with nobody logged in the login pop-up is requested.
		assertEquals(MyCare.class, AppHost.current(circle).getClass());
		LoginPopUpWindowActivity popup = AppHost.followStarted();

		// Each call waits for its own toast, so the order here is the order the answers must come
		// in; a single space counts as no password.
		login(popup, "", "123456", "用户名不能为空！");
		login(popup, "张明", " ", "请输入密码！");
		login(popup, "无此会员", "123456", "用户名不存在！");
		login(popup, "张明", "000000", "密码错误 ！");
		// None of the refused attempts stored a user id.
		assertNull(ActivityCache.UserId);
		assertFalse(popup.isFinishing());

		popup.findViewById(R.id.login_guanbi).performClick();
		assertTrue(popup.isFinishing());
		// Closing the pop-up alone changes nothing on screen; pausing and resuming the frame gives
		// the circle its resume.
		frameBack(main); // the list stays empty and the pop-up is not forced again
		assertEquals(0, rows(AppHost.current(circle)).size());
		// islogin is 3 after closing, and no new start request follows, as the null from
		// nextStarted shows.
		assertEquals(3, ActivityCache.islogin);
		assertNull(AppHost.nextStarted());
	}

	/**
	 * Jobs 23-26: after logging in, 我的关注, 已赞, 我发布的 (paged) and 浏览记录 show the member's own projects, rows
	 * open the project page, and a project viewed there heads 浏览记录. Coming back to a paged list loads it afresh.
	 */
	@Test
	public void memberSeesTheirOwnListsInTheCircle() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.bottom_4).performClick();
		Activity circle = AppHost.current(main);
		// After this login, frameBack resumes the circle so its list reloads for the member.
		login(AppHost.followStarted(), "张明", "123456", "登陆成功！");
		frameBack(main);
		assertEquals(View.VISIBLE, circle.findViewById(R.id.fabu_outer).getVisibility());

		Activity care = AppHost.current(circle);
		// Rows arrive from a worker thread, so the test waits until at least two are shown.
		AppHost.waitFor(() -> rows(care).size() >= 2);
		assertTrue(rows(care).containsAll(List.of("深圳跨境电商物流中心", "深圳人工智能芯片设计")));

		circle.findViewById(R.id.yizan_btn).performClick();
		Activity liked = AppHost.current(circle);
		assertEquals(YiZan.class, liked.getClass());
		AppHost.waitFor(() -> rows(liked).size() >= 2);
		assertTrue(rows(liked).containsAll(List.of("厦门海湾邮轮旅游综合体", "深圳人工智能芯片设计")));
		// Found by name, so the test does not depend on the order the server sends.
		int chip = rows(liked).indexOf("深圳人工智能芯片设计");
		ProjectShowActivity show = open(liked, chip);
		// Opening a row puts that project's id in ActivityCache.projectId.
		assertEquals(1018, ActivityCache.projectId);
		// The visit is saved in the background and announced by a toast; it is this visit that
		// heads 浏览记录 later.
		AppHost.waitFor(() -> "浏览记录已保存".equals(ShadowToast.getTextOfLatestToast()));
		show.finish();

		circle.findViewById(R.id.fabu_btn).performClick();
		Activity mine = AppHost.current(circle);
		assertEquals(MyPublish.class, mine.getClass());
		// The observer is registered after setup, so it counts only the refills from here on.
		int[] loads = loads(mine);
		AppHost.waitFor(() -> loads[0] >= 2); // onCreate and onResume each ask for page 1
		// Page 1 holds 10 of the member's 13 projects.
		assertEquals(10, rows(mine).size());
		footer(mine).performClick(); // "more": page 2 of 2
		// Page 2 adds the remaining three: 10 + 3 = 13.
		AppHost.waitFor(() -> rows(mine).size() == 13);

		circle.findViewById(R.id.liulanjilu_btn).performClick();
		Activity viewed = AppHost.current(circle);
		assertEquals(MyHasLookActivity.class, viewed.getClass());
		AppHost.waitFor(() -> rows(viewed).size() >= 3);
		// Most recent first: the project just opened from 已赞 is row 0.
		assertEquals("深圳人工智能芯片设计", rows(viewed).get(0));
		assertTrue(rows(viewed).containsAll(List.of("厦门海湾邮轮旅游综合体", "深圳跨境电商物流中心")));
		// Opening from history works as from the other lists; only the id is checked.
		open(viewed, rows(viewed).indexOf("深圳跨境电商物流中心"));
		assertEquals(1004, ActivityCache.projectId);

		circle.findViewById(R.id.fabu_btn).performClick(); // back to 我发布的: no page shows twice
		// Read after the click, but the reload is asynchronous, so the count rises later.
		int before = loads[0];
		AppHost.waitFor(() -> loads[0] > before);
		List<String> again = rows(mine);
		// No duplicates: a set of the names is exactly as large as the list.
		assertEquals(new HashSet<String>(again).size(), again.size());
		// Ten, not 13: returning reloads page 1 instead of adding it to the rows already shown.
		assertEquals(10, again.size());
	}

	/**
	 * Jobs 23-26: with the server unreachable, each list ends its loading signs and keeps its rows; 我发布的's "more"
	 * then asks again for the page that failed.
	 */
	@Test
	public void circleListsEndTheirLoadingWhenTheServerIsDown() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.bottom_4).performClick();
		Activity circle = AppHost.current(main);
		login(AppHost.followStarted(), "张明", "123456", "登陆成功！");
		frameBack(main);
		Activity care = AppHost.current(circle);
		// Waits for the first load to finish, so its reply cannot arrive while the server is down
		// below.
		AppHost.waitFor(() -> care.findViewById(R.id.pro).getVisibility() == View.GONE);
		// The order ends on fabu_btn, so 我发布的 is current for the footer part after the loop.
		for (int tab : new int[] { R.id.guanzhu_btn, R.id.yizan_btn, R.id.liulanjilu_btn, R.id.fabu_btn }) {
			circle.findViewById(tab).performClick();
			Activity screen = AppHost.current(circle);
			// MyCare was loaded already; each other screen is new and must first finish both of
			// its page-1 requests.
			if (screen != care) {
				int[] loads = loads(screen);
				AppHost.waitFor(() -> loads[0] >= 2); // onCreate and onResume each ask for page 1
			}
			View progress = screen.findViewById(R.id.pro);
			// Rows before the failure, compared afterwards.
			List<String> shown = rows(screen);
			// Cleared so a toast from an earlier screen cannot satisfy the check below.
			ShadowToast.reset();
			AppHost.serverDown(true);
			try {
				frameBack(main); // back on the screen: page 1 is asked for again, in vain
				AppHost.waitFor(() -> progress.getVisibility() == View.GONE);
			} finally {
				AppHost.serverDown(false);
			}
			assertEquals("获取数据失败！！", ShadowToast.getTextOfLatestToast());
			// The failed reload leaves the earlier rows in place instead of clearing them.
			assertEquals(shown, rows(screen));
		}

		Activity mine = AppHost.current(circle); // 我发布的: page 1 of 2
		// The footer's text shows whether the list is loading or offers more.
		TextView foot = (TextView) footer(mine).findViewById(R.id.refresh_list_footer_text);
		String more = mine.getString(R.string.app_list_footer_more);
		AppHost.serverDown(true);
		try {
			footer(mine).performClick();
			// The footer back on its "more" text means the failed load of page 2 has ended.
			AppHost.waitFor(() -> more.equals(foot.getText().toString()));
		} finally {
			AppHost.serverDown(false);
		}
		// The next tap asks for page 2 again and now gets it: 10 + 3 rows.
		footer(mine).performClick();
		AppHost.waitFor(() -> rows(mine).size() == 13);
	}

	/** Jobs 27 and 29: log in on the full screen from 设置's account row (refusing mistakes), then log out there. */
	@Test
	public void loginFromSettingsThenLogout() {
		Activity main = AppHost.startMain();
		// The right button on the main frame opens 设置.
		main.findViewById(R.id.right).performClick();
		Setting setting = AppHost.followStarted();
		// As a visitor the account row opens the full login screen; once logged in it opens the
		// logout screen, as below.
		setting.findViewById(R.id.account).performClick();
		Login login = AppHost.followStarted();
		// Here an empty password is refused; the pop-up test uses a single space.
		login(login, "张明", "", "请输入密码！");
		login(login, "无此会员", "1", "用户名不存在！");
		login(login, "张明", "654321", "密码错误 ！");
		login(login, "张明", "123456", "登陆成功！");
		// A successful login closes the screen itself.
		assertTrue(login.isFinishing());
		assertEquals("张明", ActivityCache.UserName);
		assertEquals(1, ActivityCache.islogin);

		setting.findViewById(R.id.account).performClick();
		ExitLoginActivity exit = AppHost.followStarted();
		assertTrue(AppHost.texts(exit).contains("张明"));
		// Logging out clears the id and token, closes this screen and asks to start Login again.
		exit.findViewById(R.id.exitlogin).performClick();
		assertTrue(exit.isFinishing());
		assertNull(ActivityCache.UserId);
		assertNull(ActivityCache.Token);
		Intent next = AppHost.nextStarted();
		assertEquals(Login.class.getName(), next.getComponent().getClassName());
		Login again = AppHost.start(next);
		// Backing out of that Login counts as a dismissed login, so islogin becomes 3.
		again.findViewById(R.id.fanhui).performClick();
		assertEquals(3, ActivityCache.islogin);
	}

	/** Job 28: registering refuses an empty name, differing passwords and a taken name; a new member can then log in. */
	@Test
	public void registerThenLogIn() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.bottom_4).performClick();
		LoginPopUpWindowActivity popup = AppHost.followStarted();
		popup.findViewById(R.id.register).performClick();
		ZhuCe zhuce = AppHost.followStarted();
		// The server keeps members for the JVM's lifetime, so the name carries up to five digits
		// from nanoTime to make it unlikely to be taken already.
		String name = "新会员" + (System.nanoTime() % 100000);
		register(zhuce, "", "abc123", "abc123", "用户名不能为空");
		register(zhuce, name, "abc123", "abc124", "两次密码输入不一致");
		// The seed member's name is taken.
		register(zhuce, "张明", "abc123", "abc123", "用户名已存在！");
		assertFalse(zhuce.isFinishing());
		String password = "abc 1&2"; // a space and an ampersand reach the server as typed
		register(zhuce, name, password, password, "注册成功！");
		// Success closes the registration screen and leaves the pop-up under it for the login
		// below.
		assertTrue(zhuce.isFinishing());

		// Uses the pop-up opened at the start, which stayed open while registering.
		login(popup, name, password, "登陆成功！");
		assertTrue(popup.isFinishing());
		assertEquals(name, ActivityCache.UserName);
	}

	/** Jobs 27 and 28: with the server unreachable, logging in (pop-up and full screen) and registering say so. */
	@Test
	public void loginAndRegisterWithTheServerDownSaySo() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.bottom_4).performClick();
		LoginPopUpWindowActivity popup = AppHost.followStarted();
		popup.findViewById(R.id.register).performClick();
		ZhuCe zhuce = AppHost.followStarted();
		// Started directly so that all three screens exist before the server goes down.
		Login login = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), Login.class));
		AppHost.serverDown(true);
		try {
			// The pop-up and the full screen give the same network message; registration gives its
			// own failure message.
			login(popup, "张明", "123456", "网络错误！");
			login(login, "张明", "123456", "网络错误！");
			register(zhuce, "新会员", "abc123", "abc123", "注册失败！");
			// No dialog may still be showing after the failed requests.
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				assertFalse(dialog.isShowing());
			}
		} finally {
			AppHost.serverDown(false);
		}
	}

	/** Job 30: 设置 switches push off and on, and 字号 keeps the chosen size (also when saved untouched). */
	@Test
	public void settingsSwitchPushAndKeepTheTextSize() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.right).performClick();
		Setting setting = AppHost.followStarted();
		// With no size stored yet, the row shows 中.
		assertEquals("中", ((TextView) setting.findViewById(R.id.size)).getText().toString());
		// The news row toggles push: the first tap stops it and the second resumes it.
		setting.findViewById(R.id.news).performClick();
		assertTrue(JPushInterface.isPushStopped(setting));
		setting.findViewById(R.id.news).performClick();
		assertFalse(JPushInterface.isPushStopped(setting));

		setting.findViewById(R.id.selectzh).performClick();
		// Opening 字号 finishes 设置, and saving starts a new one, so setting is taken again from the
		// next started intent.
		assertTrue(setting.isFinishing());
		SelectSize size = AppHost.followStarted();
		size.findViewById(R.id.da).performClick();
		size.findViewById(R.id.save).performClick();
		setting = AppHost.followStarted();
		assertEquals("大", ((TextView) setting.findViewById(R.id.size)).getText().toString());
		// The choice is stored as "2" under "size" in the xiamenshare preferences.
		assertEquals("2", setting.getSharedPreferences("xiamenshare", 0).getString("size", null));

		setting.findViewById(R.id.selectzh).performClick();
		size = AppHost.followStarted();
		size.findViewById(R.id.save).performClick(); // nothing tapped: the size stays
		setting = AppHost.followStarted();
		// Still 大: saving without a tap keeps the stored size rather than falling back to a
		// default.
		assertEquals("大", ((TextView) setting.findViewById(R.id.size)).getText().toString());
	}

	// ------------------------------------------------------------------------------------------------ helpers

	/** Types a name and password into a login screen, taps 登录 and waits for the message it answers with. */
	private static void login(Activity screen, String name, String password, String message) {
		((EditText) screen.findViewById(R.id.name)).setText(name);
		((EditText) screen.findViewById(R.id.password)).setText(password);
		// All login screens share the ids name, password and login, so one helper serves the
		// pop-up and the full screen.
		screen.findViewById(R.id.login).performClick();
		// The toast is the only sign of the answer, so the helper waits on it; waitFor fails after
		// 60 s if it never comes.
		AppHost.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
		// Reset so the next call cannot match a toast left from this one, for example two refusals
		// in a row with the same message.
		ShadowToast.reset();
	}

	/**
	 * Fills name, password and confirmation, taps zhuce and waits for the toast, as login does.
	 */
	private static void register(ZhuCe screen, String name, String password, String again, String message) {
		((EditText) screen.findViewById(R.id.name)).setText(name);
		((EditText) screen.findViewById(R.id.password)).setText(password);
		((EditText) screen.findViewById(R.id.sure)).setText(again);
		screen.findViewById(R.id.zhuce).performClick();
		AppHost.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
		ShadowToast.reset();
	}

	/** The pop-up has closed: the frame (and the tab it shows) is paused and resumed, as a device does. */
	private static void frameBack(Activity main) {
		new Instrumentation().callActivityOnPause(main);
		new Instrumentation().callActivityOnResume(main);
		// Idles so that work posted during the resume, such as a reload, starts before the caller
		// checks.
		AppHost.idle();
	}

	private static ListView list(Activity screen) {
		return (ListView) screen.findViewById(R.id.contentlist);
	}

	/** The project names that a circle list shows. */
	private static List<String> rows(Activity screen) {
		ListView list = list(screen);
		// The list's adapter is wrapped because of its head and footer; only the wrapped one holds
		// the data rows.
		ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built afresh through getView, so the names come from the adapter's data,
			// not from views on screen.
			View row = adapter.getView(i, null, list);
			TextView name = (TextView) row.findViewById(R.id.title);
			// Some row layouts name the title view title, others bioati.
			names.add((name != null ? name : (TextView) row.findViewById(R.id.bioati)).getText().toString());
		}
		return names;
	}

	/** Counts the list's refills (each reply fills it once). */
	private static int[] loads(Activity screen) {
		// An array of one so the anonymous observer can change a count that the test reads.
		int[] count = { 0 };
		((HeaderViewListAdapter) list(screen).getAdapter()).getWrappedAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				count[0]++;
			}
		});
		return count;
	}

	private static View footer(Activity screen) {
		ListView list = list(screen);
		// The wrapping adapter's last position is the footer view, which carries the "more" and
		// loading text.
		return list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
	}

	/** Taps a row (the list's first position is its pull-down head) and opens the project page it starts. */
	private static ProjectShowActivity open(Activity screen, int row) {
		// performItemClick takes the list position, which counts the pull-down head, so data row r
		// is position r + 1 while the id passed is r.
		list(screen).performItemClick(null, row + 1, row);
		return AppHost.followStarted();
	}
}
