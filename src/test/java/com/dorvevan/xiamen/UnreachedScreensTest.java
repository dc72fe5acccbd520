/*
 * Drives screens that the main activity never opens by starting each one with an explicit intent.
 * Each test waits for the screen's lists to fill from the server that AppHost sets up, then taps
 * rows, footers and buttons as a user would. The screens pass choices to each other through static
 * ActivityCache fields, so tests set those fields directly and the before-hook clears the
 * signed-in user. A default uncaught-exception handler collects crashes of background threads for
 * the whole test, and the after-hook fails if any were caught. The helpers at the end read rows as
 * joined text, click items and footers, and simulate pull gestures. They wait through
 * AppHost.waitFor rather than fixed delays, so results that the AsyncTasks deliver late are still
 * seen.
 */
package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.AbstractWeibo;

import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.ui.AreaContent;
import com.dorvevan.xiamen.ui.ArrangeDetail;
import com.dorvevan.xiamen.ui.ClassifyDetial;
import com.dorvevan.xiamen.ui.GuiJiZuZhiMeetingActivity;
import com.dorvevan.xiamen.ui.HangyeContent;
import com.dorvevan.xiamen.ui.HezuoContent;
import com.dorvevan.xiamen.ui.JingNeiMeetingActivity;
import com.dorvevan.xiamen.ui.JingWaiMeetingActivity;
import com.dorvevan.xiamen.ui.JinrongContent;
import com.dorvevan.xiamen.ui.LoginPopUpWindowActivity;
import com.dorvevan.xiamen.ui.MeetingArrange;
import com.dorvevan.xiamen.ui.MeetingDetailInfoActivity;
import com.dorvevan.xiamen.ui.ProjectShowActivity;
import com.dorvevan.xiamen.ui.ShangWuBuMeetingActivity;
import com.dorvevan.xiamen.ui.ShareActivity;
import com.dorvevan.xiamen.ui.TheNew;
import com.dorvevan.xiamen.ui.Tuijian_Menu;
import com.dorvevan.xiamen.ui.Xiangmu_Menu;
import com.dorvevan.xiamen.ui.Xiangmu_Menu1;
import com.dorvevan.xiamen.ui.ZiXunProjectActivity;
import com.dorvevan.xiamen.ui.ZiXunRemenActivity;
import com.dorvevan.xiamen.ui.ZiXunTextDetailActivity;
import com.dorvevan.xiamen.ui.ZiXunTouTiaoActivity;
import com.dorvevan.xiamen.ui.ZuWeiHuiMeetingActivity;
import com.dorvevan.xiamen.utll.RefreshListView;

/** Jobs 31-37: screens that Main does not reach, started with an explicit intent as another version of the app would. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

	/** Exceptions that killed a worker thread (on a device, the app). */
	private final List<Throwable> died = Collections.synchronizedList(new ArrayList<Throwable>());
	/**
	 * Holds the handler that was installed before the test so the after-hook can put it back;
	 * without this, the collecting handler would stay in place after the class.
	 */
	private Thread.UncaughtExceptionHandler before;

	@Before
	public void watchWorkers() {
		// ActivityCache is static and would keep a user id set by an earlier test, which changes
		// what 好友推荐 and 行业推荐 load, so each test starts as a visitor.
		ActivityCache.UserId = null;
		before = Thread.getDefaultUncaughtExceptionHandler();
		// Collects the exception instead of letting the default handler report it, so the
		// after-hook sees every crash.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.add(e));
	}

	@After
	public void noWorkerDied() {
		Thread.setDefaultUncaughtExceptionHandler(before);
		// The handler is restored before the assertion, so a failing check still leaves the JVM's
		// handler as it was; an empty list means no worker thread died.
		assertEquals("worker threads that died", new ArrayList<Throwable>(), died);
	}

	/** Job 31: 最新, 关注最多 and 评分最高 list projects; a row opens it; the rated list pages to its end. */
	@Test
	public void projectMenuListsNewestMostFollowedAndBestRated() {
		Xiangmu_Menu menu = open(Xiangmu_Menu.class);
		// The menu hosts its list in a child activity, so the ListView is looked up on
		// AppHost.current(menu) rather than on the menu itself.
		ListView list = AppHost.current(menu).findViewById(R.id.contentlist);
		assertEquals("厦门软件园智慧物联网平台 2016-08-12", rows(list, 10).get(0));
		tap(list, 1);
		assertEquals(ProjectShowActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
		// Tapping a row leaves that project's id in the static ActivityCache.projectId, which is
		// how the detail screen receives it.
		assertEquals(1002, ActivityCache.projectId);

		menu.findViewById(R.id.guanzhuzuiduo_btn).performClick();
		// Each tab button replaces the child activity, and the ListView goes with it, so the list
		// is looked up again after every click.
		list = AppHost.current(menu).findViewById(R.id.contentlist);
		assertEquals("深圳人工智能芯片设计 2016-06-28 4人关注", rows(list, 10).get(0));

		menu.findViewById(R.id.pingfenzuigao_btn).performClick();
		ListView rated = AppHost.current(menu).findViewById(R.id.contentlist);
		assertEquals("深圳跨境电商物流中心 2016-08-05", rows(rated, 10).get(3));
		// rows() skips header views while getView takes adapter positions, so row 3 above is
		// position 4 here behind the one header.
		View row = rated.getAdapter().getView(4, null, rated); // rated 3 of 5
		// On this row xing3 is drawn from star_press and xing4 from star2x, which is the split
		// that a rating of 3 produces.
		assertEquals(R.drawable.star_press, star(row, R.id.xing3));
		assertEquals(R.drawable.star2x, star(row, R.id.xing4));
		// Each footer tap loads the next page: 10 rows become 20, then 26, and the third tap gets
		// an empty page, so the count stays at 26.
		more(rated, 20);
		more(rated, 26);
		more(rated, 26); // an empty page: no more to load
		AppHost.waitFor(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		// After the empty page, the footer is removed from the list, so no further page can be
		// requested.
		assertEquals(0, rated.getFooterViewsCount());
	}

	/**
	 * Job 31: 分类 → a category → its project list (cooperation 其它, a financing band paged, a region, an industry); a
	 * region the service has no code for lists none.
	 */
	@Test
	public void categoriesOpenTheirProjectLists() {
		Xiangmu_Menu menu = open(Xiangmu_Menu.class);
		menu.findViewById(R.id.fenlei_btn).performClick();
		ListView kinds = AppHost.current(menu).findViewById(R.id.contentlist);
		// The categories appear in this order; the taps below pick them by index 3, 2, 1 and 0.
		assertEquals(List.of("行业分类", "地域分类", "融资额度分类", "合作方式分类"), rows(kinds, 4));
		tap(kinds, 3);
		// A chosen category replaces the menu's child with a screen whose list, with id meeting,
		// holds that category's kinds.
		ListView modes = AppHost.current(menu).findViewById(R.id.meeting);
		assertEquals("其它", rows(modes, 6).get(5));
		tap(modes, 5);
		// followStarted gives the activity that the tap asked to start, so its own list can be
		// read.
		HezuoContent hezuo = AppHost.followStarted();
		assertEquals(List.of("济南精细化工园区改造 2016-07-15", "泉州纺织印染节能改造 2016-06-25"),
				rows(hezuo.findViewById(R.id.contentlist), 2));
		AppHost.current(menu).findViewById(R.id.back).performClick(); // back to the categories
		kinds = AppHost.current(menu).findViewById(R.id.contentlist);

		tap(kinds, 2);
		tap(AppHost.current(menu).findViewById(R.id.meeting), 3); // 1001万—5000万: one full page
		JinrongContent jinrong = AppHost.followStarted();
		ListView band = jinrong.findViewById(R.id.contentlist);
		assertEquals("福州新型复合材料生产线 2016-08-10", rows(band, 10).get(0));
		// Page 1 had exactly 10 rows, so the footer was still offered; page 2 is empty, so the
		// wait is for the footer to go while the count stays at 10.
		more(band, 10); // page 2 is empty: the rows stay, the footer goes
		AppHost.waitFor(() -> band.getFooterViewsCount() == 0);
		assertEquals(10, count(band));

		menu.findViewById(R.id.fenlei_btn).performClick();
		tap(AppHost.current(menu).findViewById(R.id.contentlist), 1);
		AppHost.current(menu).findViewById(R.id.xianggang).performClick(); // the service has no code for it
		AreaContent none = AppHost.followStarted();
		// A region with no code ends in this toast and an empty list rather than a crash, which
		// the after-hook would catch.
		AppHost.waitFor(() -> "无返回数据！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, count(none.findViewById(R.id.contentlist)));
		AppHost.current(menu).findViewById(R.id.fujian).performClick();
		AreaContent area = AppHost.followStarted();
		// rows() waits for at least seven rows; a size of exactly 7 also shows that no more
		// arrived.
		assertEquals(7, rows(area.findViewById(R.id.contentlist), 7).size());

		menu.findViewById(R.id.fenlei_btn).performClick();
		tap(AppHost.current(menu).findViewById(R.id.contentlist), 0);
		tap(AppHost.current(menu).findViewById(R.id.meeting), 8); // 信息传输、计算机服务和软件业
		HangyeContent hangye = AppHost.followStarted();
		ListView it = hangye.findViewById(R.id.contentlist);
		assertEquals("深圳人工智能芯片设计 2016-06-28", rows(it, 3).get(1));
		tap(it, 1);
		// Tapping the industry list stores the tapped row's project id the same way the main lists
		// do.
		assertEquals(1018, ActivityCache.projectId);

		// ClassifyDetial is started outside the menu, with po 2 and tit 融资额度 as the extras that
		// choose the financing category.
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), ClassifyDetial.class).putExtra("po", 2).putExtra("tit", "融资额度");
		ClassifyDetial classify = AppHost.start(detail);
		ListView amounts = classify.findViewById(R.id.meeting);
		assertEquals("1亿以上", rows(amounts, 6).get(5));
		tap(amounts, 5);
		Intent next = AppHost.nextStarted();
		assertEquals(TheNew.class.getName(), next.getComponent().getClassName());
		// Started on its own, the choice opens TheNew, and the chosen band's label travels in the
		// tit extra.
		assertEquals("1亿以上", next.getStringExtra("tit"));
	}

	/**
	 * Job 31: with the server down, a pull-to-refresh ends (最新, 关注最多, 评分最高, a financing band, a cooperation kind)
	 * and a "more" footer stops loading; the rows stay.
	 */
	@Test
	public void projectListsSettleWhenTheServerFails() {
		Xiangmu_Menu menu = open(Xiangmu_Menu.class);
		// The failure check runs for each list tab in turn, each with its own fresh child
		// activity.
		for (int button : new int[] { R.id.zuixin_btn, R.id.guanzhuzuiduo_btn, R.id.pingfenzuigao_btn }) {
			menu.findViewById(button).performClick();
			ListView list = AppHost.current(menu).findViewById(R.id.contentlist);
			// The first page is awaited so the failed refresh has rows it must keep.
			rows(list, 10);
			AppHost.serverDown(true);
			try {
				pull(list);
				AppHost.waitFor(() -> !refreshing(list));
			} finally {
				// serverDown is reset in finally so that a timed-out wait cannot leave the server
				// down for the rest of the test.
				AppHost.serverDown(false);
			}
			// The failed refresh keeps the 10 rows that were already shown.
			assertEquals(10, count(list));
			assertEquals(0, list.getFooterViewsCount()); // a refresh starts over
		}
		// These static fields are what the category screens set before they start these lists, so
		// setting them here lets the lists start without the menu.
		ActivityCache.ClassifyJinrong_type = 4; // 1001万—5000万: one full page
		ListView band = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), JinrongContent.class))
				.findViewById(R.id.contentlist);
		rows(band, 10);
		ActivityCache.ClassifyFangshi_type = "其它";
		ListView kind = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), HezuoContent.class))
				.findViewById(R.id.contentlist);
		rows(kind, 2);
		AppHost.serverDown(true);
		try {
			more(band, 10); // the footer offers the failed page again
			assertEquals(1, band.getFooterViewsCount());
			for (ListView list : List.of(band, kind)) {
				pull(list);
				AppHost.waitFor(() -> !refreshing(list));
			}
		} finally {
			AppHost.serverDown(false);
		}
		// Neither failed refresh removed rows: the financing band still shows 10 and the
		// cooperation kind still shows 2.
		assertEquals(List.of(10, 2), List.of(count(band), count(kind)));
	}

	/** Job 32: the web view loads its search page through the server setting. */
	@Test
	public void projectWebViewLoadsThroughTheServer() {
		Xiangmu_Menu1 menu = open(Xiangmu_Menu1.class);
		WebView web = menu.findViewById(R.id.wb_project);
		// The page URL is built on AppHost.server(), so the web view follows whatever server the
		// tests run against.
		assertEquals(AppHost.server() + "/china/search/so.aspx", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}

	/**
	 * Job 33: 定位 (the fair's city), 好友推荐 (signed in; a visitor is asked to log in), 行业推荐 and 热门额度 list projects; a
	 * row opens it.
	 */
	@Test
	public void recommendationMenuListsItsFourKinds() {
		Tuijian_Menu menu = open(Tuijian_Menu.class);
		// The 定位 kind is shown on opening with no button press, so its list is read right away.
		ListView near = AppHost.current(menu).findViewById(R.id.listViewDingwei);
		assertEquals(List.of("厦门软件园智慧物联网平台 2016-08-12 厦门市", "厦门海湾邮轮旅游综合体 2016-07-08 厦门市",
				"厦门光伏建筑一体化项目 2016-07-05 厦门市"), rows(near, 3));
		tap(near, 2);
		assertEquals(ProjectShowActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
		assertEquals(1016, ActivityCache.projectId);

		// With a user id set, 好友推荐 loads that member's picks instead of asking them to log in.
		ActivityCache.UserId = "1";
		menu.findViewById(R.id.haoyoutuijian_btn).performClick();
		assertEquals(List.of("杭州文化创意街区 2016-07-25 16:00:00 推荐人：王芳", "北京金融科技服务平台 2016-07-12 10:30:00 推荐人：李华"),
				rows(AppHost.current(menu).findViewById(R.id.listViewDingwei), 2));
		ActivityCache.UserId = null; // a visitor gets every industry
		menu.findViewById(R.id.hangyetuijian_btn).performClick();
		assertEquals("厦门软件园智慧物联网平台 2016-08-12 信息传输、计算机服务和软件业",
				rows(AppHost.current(menu).findViewById(R.id.listViewDingwei), 2).get(0));
		menu.findViewById(R.id.renmenedu_btn).performClick();
		assertEquals("深圳人工智能芯片设计 2016-06-28 5001万-1亿", rows(AppHost.current(menu).findViewById(R.id.listViewDingwei), 2).get(0));

		// a visitor asking for friends' picks is asked to log in (a fresh menu: the tab group keeps the list made above)
		open(Tuijian_Menu.class).findViewById(R.id.haoyoutuijian_btn).performClick();
		// The login prompt is polled for rather than checked once, because nextStarted may still
		// be empty when the click returns.
		AppHost.waitFor(() -> {
			Intent next = AppHost.nextStarted();
			return next != null && next.getComponent().getClassName().equals(LoginPopUpWindowActivity.class.getName());
		});
	}

	/**
	 * Job 33: 行业推荐's rows stay tappable while a refresh loads, and a "more" that failed asks for the same page again;
	 * 热门额度 refreshed while "more" still loads ends with page 1, once.
	 */
	@Test
	public void recommendationListsRefreshAndPageInTurn() {
		Tuijian_Menu menu = open(Tuijian_Menu.class);
		menu.findViewById(R.id.hangyetuijian_btn).performClick();
		Activity industry = AppHost.current(menu);
		ListView list = industry.findViewById(R.id.listViewDingwei);
		rows(list, 10);
		tap(list, 1);
		AppHost.nextStarted();
		int second = ActivityCache.projectId;
		// projectId is cleared so that the assertion below proves the tap made during the refresh
		// set it again.
		ActivityCache.projectId = 0;
		((RefreshListView.OnRefreshListener) industry).onRefresh();
		tap(list, 1); // before page 1 comes again
		assertEquals(ProjectShowActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
		assertEquals(second, ActivityCache.projectId);
		// Lets the refresh finish before paging, so the refresh and the page request do not
		// overlap.
		settle();

		AppHost.serverDown(true);
		try {
			((RefreshListView.OnRefreshListener) industry).onMore();
			settle();
		} finally {
			AppHost.serverDown(false);
		}
		((RefreshListView.OnRefreshListener) industry).onMore();
		settle();
		List<String> twoPages = rows(list, 20);
		assertEquals(20, twoPages.size());
		// A repeated page would produce duplicate texts, and the set would then be smaller than
		// 20.
		assertEquals(20, new HashSet<String>(twoPages).size());

		menu.findViewById(R.id.renmenedu_btn).performClick();
		Activity hot = AppHost.current(menu);
		ListView hotList = hot.findViewById(R.id.listViewDingwei);
		List<String> first = rows(hotList, 10);
		((RefreshListView.OnRefreshListener) hot).onMore();
		((RefreshListView.OnRefreshListener) hot).onRefresh(); // a pull while "more" still loads
		settle();
		assertEquals(first, rows(hotList, 10));
	}

	/** Job 34: the older 头条, 热门 and project-news lists (types 1, 2, 4); a row opens its article. */
	@Test
	public void olderNewsListsShowTheirTypes() {
		// The arrays run in parallel by index: the screen, its list id, the expected first title,
		// and the entity id expected for row 1.
		Class<?>[] screens = { ZiXunTouTiaoActivity.class, ZiXunRemenActivity.class, ZiXunProjectActivity.class };
		int[] lists = { R.id.zixun_listview, R.id.zixun_commentlist, R.id.zixun_commentlist };
		String[] firsts = { "第二十届投洽会开幕", "热门项目：跨境电商物流中心受关注", "智慧物联网平台项目介绍" };
		int[] seconds = { 102, 202, 402 };
		for (int i = 0; i < screens.length; i++) {
			Activity screen = open(screens[i].asSubclass(Activity.class));
			ListView list = screen.findViewById(lists[i]);
			assertTrue(rows(list, 3).get(0).startsWith(firsts[i]));
			tap(list, 1);
			Intent next = AppHost.nextStarted();
			assertEquals(ZiXunTextDetailActivity.class.getName(), next.getComponent().getClassName());
			// A missing extra would read as the default 0 and fail the check.
			assertEquals(seconds[i], next.getIntExtra("entityid", 0));
		}
	}

	/** Job 35: the meeting schedule: a table of one kind, and the forum's introduction. */
	@Test
	public void meetingScheduleShowsItsTables() {
		MeetingArrange arrange = open(MeetingArrange.class);
		ListView kinds = arrange.findViewById(R.id.meeting);
		assertEquals(List.of("主要活动", "国际投资论坛", "主要会议安排", "项目对接会"), rows(kinds, 4));
		// Row 2 opens the schedule table; row 1, tapped below, opens the forum, whose introduction
		// is shown in place of the table.
		tap(kinds, 2);
		ArrangeDetail table = AppHost.followStarted();
		assertEquals("主要会议安排", ((TextView) table.findViewById(R.id.date)).getText().toString());
		// Each row's text begins with its number, so index 30 of at least 31 rows is meeting 31.
		List<String> meetings = rows(table.findViewById(R.id.arrange), 31);
		assertEquals("31 国际（厦门）友城论坛", meetings.get(30));
		tap(kinds, 1);
		ArrangeDetail forum = AppHost.followStarted();
		assertEquals(View.GONE, forum.findViewById(R.id.arrange).getVisibility());
		assertTrue(((TextView) forum.findViewById(R.id.introdu)).getText().toString().contains("论坛组织架构"));
	}

	/** Job 36: the five meeting lists by type; a meeting's details, shared. */
	@Test
	public void meetingListsByTypeOpenDetailsAndShare() {
		Class<?>[] screens = { ShangWuBuMeetingActivity.class, GuiJiZuZhiMeetingActivity.class, ZuWeiHuiMeetingActivity.class,
				JingNeiMeetingActivity.class, JingWaiMeetingActivity.class };
		String[] firsts = { "国际投资合作高层论坛", "联合国贸发会议投资报告发布", "项目对接洽谈会", "福建省重点项目推介会", "德国中小企业投资洽谈会" };
		Activity screen = null;
		for (int i = 0; i < screens.length; i++) {
			ActivityCache.meetingTile = "会议" + (i + 1); // what the opening screen sets
			screen = open(screens[i].asSubclass(Activity.class));
			assertEquals("会议" + (i + 1), ((TextView) screen.findViewById(R.id.main_title)).getText().toString());
			List<String> meetings = rows(screen.findViewById(R.id.mainmeet_listview), 2);
			assertEquals(2, meetings.size());
			// The first row starts with its number 1 followed by the title, because the number is
			// one of the row's texts.
			assertTrue(meetings.get(0), meetings.get(0).startsWith("1 " + firsts[i]));
		}
		// screen is the last one opened in the loop, JingWaiMeetingActivity, and its row 1 opens
		// the details.
		tap(screen.findViewById(R.id.mainmeet_listview), 1);
		MeetingDetailInfoActivity detail = AppHost.followStarted();
		List<String> texts = AppHost.texts(detail);
		assertTrue(texts.toString(), texts.contains("东盟国家投资环境推介会 [推荐]") && texts.contains("境外机构举办会议"));
		detail.findViewById(R.id.details_share).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 新浪微博
		// Sharing finishes in the background, and the toast marks its end; after that, the last
		// AbstractWeibo.SHARED entry holds what was sent.
		AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		AbstractWeibo.Shared shared = AbstractWeibo.SHARED.get(AbstractWeibo.SHARED.size() - 1);
		assertEquals("SinaWeibo", shared.platform);
		assertTrue(shared.params.text.startsWith("东盟国家投资环境推介会 [推荐]"));
	}

	/** Job 37: the platform list shares through the chosen platform. */
	@Test
	public void sharePlatformListShares() {
		ShareActivity share = open(ShareActivity.class);
		ListView platforms = share.findViewById(R.id.sharelistlayout);
		// Six platforms are listed; tapping row 2 must send the share as TencentWeibo.
		assertEquals(6, count(platforms));
		tap(platforms, 2);
		AppHost.waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("TencentWeibo", AbstractWeibo.SHARED.get(AbstractWeibo.SHARED.size() - 1).platform);
	}

	// ------------------------------------------------------------------ helpers

	private static <T extends Activity> T open(Class<T> type) {
		// Both AppHost calls come before the start, because the screens request their data as soon
		// as they open.
		AppHost.server();
		AppHost.allowEmbedding();
		return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), type));
	}

	/** Waits until the AsyncTasks started so far have run (they run one after another) and shown their results. */
	private static void settle() {
		AtomicBoolean done = new AtomicBoolean();
		// The marker runs only after every task queued before it on the serial executor; idle then
		// runs the main-thread work that shows their results.
		AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
		AppHost.waitFor(done::get);
		AppHost.idle();
	}

	private static int count(ListView list) {
		ListAdapter a = list.getAdapter();
		// The adapter's count includes the header and the footer views, so both are subtracted to
		// leave the data rows; a list without an adapter counts 0.
		return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The texts of each row, once at least that many rows are shown. */
	private static List<String> rows(ListView list, int atLeast) {
		// Waits for at least this many rows but returns every row, so a caller comparing the whole
		// list also checks that no extra rows arrived.
		AppHost.waitFor(() -> count(list) >= atLeast);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < count(list); i++) {
			// Adapter positions include the headers, so each row index is shifted by their count.
			int pos = i + list.getHeaderViewsCount();
			// A row's texts are joined with single spaces, which is the form of the expected
			// strings, such as a title followed by its date.
			out.add(String.join(" ", AppHost.texts(list.getAdapter().getView(pos, null, list))));
		}
		return out;
	}

	private static void tap(ListView list, int row) {
		int pos = row + list.getHeaderViewsCount();
		// The adapter position is passed as both position and id; idling afterwards lets the
		// started intent or the new state be seen by the caller.
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		AppHost.idle();
	}

	/** Taps the list's "more" footer and waits until the rows and the footer settle. */
	private static void more(ListView list, int rowsAfter) {
		// The footer is the adapter's last view.
		View foot = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		TextView text = foot.findViewById(R.id.refresh_list_footer_text);
		String loading = list.getResources().getString(R.string.app_list_footer_loading);
		foot.performClick();
		// Settles once enough rows exist and the footer has either gone or stopped showing the
		// loading text, so an empty page and a failed page both end the wait.
		AppHost.waitFor(() -> count(list) >= rowsAfter
				&& (list.getFooterViewsCount() == 0 || !text.getText().toString().equals(loading)));
	}

	/** Pulls the list's header down and lets go, as a user refreshes; the header then shows that it refreshes. */
	private static void pull(ListView list) {
		// Down at y 0, then a move and release at y 3000: a drag far past the header, so letting
		// go starts a refresh.
		for (int[] step : new int[][] { { MotionEvent.ACTION_DOWN, 0 }, { MotionEvent.ACTION_MOVE, 3000 },
				{ MotionEvent.ACTION_UP, 3000 } }) {
			MotionEvent event = MotionEvent.obtain(0, 0, step[0], 0, step[1], 0);
			list.onTouchEvent(event);
			event.recycle();
		}
		assertTrue(refreshing(list));
	}

	private static boolean refreshing(ListView list) {
		// The header sits at adapter position 0; the list counts as refreshing while the header's
		// tip text equals the refreshing string.
		return list.getResources().getString(R.string.app_list_header_refreshing)
				.equals(AppHost.text(list.getAdapter().getView(0, null, list), R.id.head_tipsTextView));
	}

	private static int star(View row, int id) {
		// Robolectric's shadow gives the resource id the drawable was created from, which tells
		// the two star images apart.
		return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
