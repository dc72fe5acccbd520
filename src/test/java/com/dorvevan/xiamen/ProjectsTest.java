/*
 * Exercises the 项目 tab's search form, the keyword search screen and the project page through
 * Robolectric and AppHost. A @Before hook clears ActivityCache's user fields, so every test starts
 * as a visitor; tests that need a member register a fresh one and log in through the pop-up a
 * visitor's tap opens. The helpers drive widgets as a user would, covering spinners, date dialogs,
 * filter pop-ups and raw touches. They wait for background work either by polling AppHost.waitFor
 * or by waiting until the screen's worker threads have ended. Server outages are always switched
 * back in finally blocks, so one test's outage cannot reach the next.
 */
package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.sharesdk.framework.AbstractWeibo;

import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.NewsAdapter;
import com.dorvevan.xiamen.entity.News;
import com.dorvevan.xiamen.http.SearchHttp;
import com.dorvevan.xiamen.ui.Data_ProjectList;
import com.dorvevan.xiamen.ui.Data_ProjectParams;
import com.dorvevan.xiamen.ui.LoginPopUpWindowActivity;
import com.dorvevan.xiamen.ui.ProjectDetailActivity;
import com.dorvevan.xiamen.ui.ProjectListActivity;
import com.dorvevan.xiamen.ui.ProjectShowActivity;
import com.dorvevan.xiamen.ui.SearchActivity;
import com.dorvevan.xiamen.ui.Xiangmu_Menu2;
import com.dorvevan.xiamen.utll.NiceSpinner;
import com.dorvevan.xiamen.utll.SharePreferenceUtil;
import com.galtaria.xiamen.jiekou.entity.Login;
import com.galtaria.xiamen.jiekou.entity.QueryUserPushProjectsList;
import com.galtaria.xiamen.jiekou.http.LoginHttp;
import com.galtaria.xiamen.jiekou.http.RegistHttp;
import com.galtaria.xiamen.jiekou.http.UserPushProjectsListHttp;

/** Jobs 14 to 21: the 项目 tab's search, the keyword search and the project page, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectsTest {

	@Before
	public void visitor() {
		AppHost.server();
		// The three user fields are cleared so that no login from an earlier test carries over;
		// logIn or a direct assignment fills them again.
		ActivityCache.UserId = null;
		ActivityCache.Token = null;
		ActivityCache.UserName = null;
	}

	// ------------------------------------------------------------------ job 14

	@Test
	public void projectTabSearchRefusesReversedDatesThenListsPagesAndOpensDetail() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.bottom_2).performClick();
		Activity tab = AppHost.current(main);
		assertEquals(Xiangmu_Menu2.class, tab.getClass());
		TextView start = tab.findViewById(R.id.tx_date_start), end = tab.findViewById(R.id.tx_date_end);

		date(start, 2016, 8, 31);
		date(end, 2016, 7, 1);
		tab.findViewById(R.id.btn_search).performClick();
		// A start date after the end date is refused with a toast, and nextStarted being null
		// shows no list screen was opened.
		assertEquals("起始日期不能大于结束日期", ShadowToast.getTextOfLatestToast());
		assertNull(AppHost.nextStarted());

		date(start, 2016, 7, 1);
		date(end, 2016, 8, 31);
		// The province is picked before the city because the city spinner only offers the cities
		// of the chosen province.
		pick(tab.findViewById(R.id.ns_area), "福建省");
		pick(tab.findViewById(R.id.ns_place), "福州市"); // the province's cities, loaded when it was picked
		pick(tab.findViewById(R.id.ns_hangye), "新材料");
		tab.findViewById(R.id.btn_search).performClick();
		ProjectListActivity list = AppHost.followStarted();
		ListView rows = list.findViewById(R.id.zixun_listview);
		// The project list loads in the background, so the test waits for rows before reading
		// them.
		AppHost.waitFor(() -> rows(rows).getCount() > 0);
		assertEquals(Arrays.asList("福州新型复合材料生产线"), projectNames(rows));

		// every trade: two rows; a row opens the CRM's project detail
		pick(tab.findViewById(R.id.ns_hangye), "全部");
		tab.findViewById(R.id.btn_search).performClick();
		ProjectListActivity list2 = AppHost.followStarted();
		ListView rows2 = list2.findViewById(R.id.zixun_listview);
		AppHost.waitFor(() -> rows(rows2).getCount() > 0);
		assertEquals(Arrays.asList("福州新型复合材料生产线", "福州智慧社区养老服务"), projectNames(rows2));
		// Position 0 is the header and position 1 the title row, so 2 is the first project.
		rows2.performItemClick(null, 2, 0);
		ProjectDetailActivity detail = AppHost.followStarted();
		TextView name = detail.findViewById(R.id.tx_ProjectName);
		// The name label gains a tab and the name only once the detail has loaded; a bare label
		// means nothing arrived, as asserted later for the failed detail.
		AppHost.waitFor(() -> name.getText().toString().contains("\t"));
		assertEquals("项目名称：\t福州新型复合材料生产线", name.getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.tx_MainInfo)).getText().toString().startsWith("新建年产两万吨碳纤维"));

		// no dates, all places: a full page of twenty offers more; the next page ends the list
		tab.findViewById(R.id.tx_clear).performClick();
		// The toasts are cleared here so that the assertNull at the end proves the page-2 load
		// raised no toast.
		ShadowToast.reset();
		pick(tab.findViewById(R.id.ns_area), "全部");
		tab.findViewById(R.id.btn_search).performClick();
		ProjectListActivity all = AppHost.followStarted();
		ListView rows3 = all.findViewById(R.id.zixun_listview);
		AppHost.waitFor(() -> rows(rows3).getCount() > 0);
		// Exactly 20 rows is a full page, which is why the footer offers 更多.
		assertEquals(20, rows(rows3).getCount());
		View more = footer(rows3);
		assertEquals("更多", ((TextView) more.findViewById(R.id.refresh_list_footer_text)).getText().toString());
		more.performClick();
		// The next page brings nothing: the footer is removed and the count stays at 20.
		AppHost.waitFor(() -> ((HeaderViewListAdapter) rows3.getAdapter()).getFootersCount() == 0);
		assertEquals(20, rows(rows3).getCount());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	/** The search goes out with every place and trade while the form's lists cannot load; a list that cannot load says so. */
	@Test
	public void projectSearchWorksWhileItsListsCannotLoad() {
		Activity main = AppHost.startMain();
		// Switched off after the main screen is up, so only the tab's own list loads fail.
		AppHost.serverDown(true);
		try {
			main.findViewById(R.id.bottom_2).performClick();
			Activity tab = AppHost.current(main);
			// Waits until the tab's loading threads end, so their failure toast has been posted
			// before it is checked.
			workersEnd(Xiangmu_Menu2.class);
			assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
			tab.findViewById(R.id.btn_search).performClick();
			Intent domestic = AppHost.nextStarted();
			// With neither list loaded, both place and trade fall back to 全部.
			assertEquals("境内 全部 全部", params(domestic));
			// The toast is cleared so that the one checked next must come from the list screen.
			ShadowToast.reset();
			ProjectListActivity list = AppHost.start(domestic);
			AppHost.waitFor(() -> list.findViewById(R.id.zixun_pro).getVisibility() == View.GONE);
			assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());

			tab.findViewById(R.id.rb_wai).performClick();
			workersEnd(Xiangmu_Menu2.class);
			tab.findViewById(R.id.btn_search).performClick();
			assertEquals("境外 全部 全部", params(AppHost.nextStarted()));

			// a country picked, then back to 境内 while provinces cannot load: the area is every province
			AppHost.serverDown(false);
			tab.findViewById(R.id.rb_nei).performClick();
			workersEnd(Xiangmu_Menu2.class);
			tab.findViewById(R.id.rb_wai).performClick();
			pick(tab.findViewById(R.id.ns_area), "德国");
			// A country is chosen while the server works, then the server fails before switching
			// back; the old country must not survive as the area.
			AppHost.serverDown(true);
			tab.findViewById(R.id.rb_nei).performClick();
			workersEnd(Xiangmu_Menu2.class);
			tab.findViewById(R.id.btn_search).performClick();
			assertEquals("境内 全部 全部", params(AppHost.nextStarted()));
		} finally {
			AppHost.serverDown(false);
		}
	}

	/** A list that cannot refresh or load more stops loading and can try again; the title row opens nothing; a detail that cannot load leaves the app running. */
	@Test
	public void projectListAndDetailRecoverFromAnUnreachableServer() {
		List<Throwable> died = Collections.synchronizedList(new ArrayList<Throwable>());
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// Exceptions thrown on worker threads would otherwise be lost, so they are collected here
		// and the previous handler is put back in finally.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.add(e));
		try {
			Activity main = AppHost.startMain();
			main.findViewById(R.id.bottom_2).performClick();
			Activity tab = AppHost.current(main);
			tab.findViewById(R.id.tx_clear).performClick();
			tab.findViewById(R.id.btn_search).performClick();
			ProjectListActivity list = AppHost.followStarted();
			ListView rows = list.findViewById(R.id.zixun_listview);
			AppHost.waitFor(() -> rows(rows).getCount() == 20);
			tap(rows, 1); // the title row
			assertNull(AppHost.nextStarted());

			AppHost.serverDown(true);
			AppHost.pull(rows);
			TextView tips = rows.findViewById(R.id.head_tipsTextView);
			// Waits until the header's tip stops showing the refreshing text, which is when the
			// failed refresh has ended.
			AppHost.waitFor(() -> !tips.getText().toString().equals("正在刷新…"));
			// The footer's text view is taken before the click, then awaited until it shows 更多
			// again.
			TextView more = footer(rows).findViewById(R.id.refresh_list_footer_text);
			footer(rows).performClick();
			AppHost.waitFor(() -> more.getText().toString().equals("更多"));
			// The failed refresh and page load leave the 20 rows that were already shown.
			assertEquals(20, rows(rows).getCount());

			// A snapshot of the running threads, so the wait below can tell the new detail loader
			// apart from threads that were already there.
			Set<Thread> running = new HashSet<Thread>(Thread.getAllStackTraces().keySet());
			tap(rows, 2);
			ProjectDetailActivity detail = AppHost.followStarted();
			// Waits until no thread started after the snapshot and carrying the default "Thread-"
			// name remains, meaning the detail's loader has ended.
			AppHost.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> !running.contains(t) && t.getName().startsWith("Thread-")));
			assertEquals("项目名称：", AppHost.text(detail, R.id.tx_ProjectName));
			// Compared with an empty list so that any exception a worker thread threw appears in
			// the failure message.
			assertEquals(new ArrayList<Throwable>(), died);

			AppHost.serverDown(false);
			footer(rows).performClick();
			// With the server back, the same footer loads the next page, which is empty and
			// removes the footer.
			AppHost.waitFor(() -> ((HeaderViewListAdapter) rows.getAdapter()).getFootersCount() == 0);
		} finally {
			AppHost.serverDown(false);
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}

	// ------------------------------------------------------------------ job 15

	@Test
	public void keywordAndFilterSearchFindProjectsAndOpenOne() {
		SearchActivity search = openSearch();
		ListView list = search.findViewById(R.id.list);
		assertTrue(titles(list).size() >= 2);
		EditText field = search.findViewById(R.id.search);
		field.setText("厦门");
		// Setting the text starts a search by itself, so the test waits for its rows.
		AppHost.waitFor(() -> titles(list).size() == 3);
		assertEquals(Arrays.asList("厦门软件园智慧物联网平台", "厦门海湾邮轮旅游综合体", "厦门光伏建筑一体化项目"), titles(list));

		field.setText("");
		AppHost.waitFor(() -> titles(list).size() > 3);
		option(search, R.id.area, "福建");
		// Each chosen filter writes its label into a slot of the search field; slots are separated
		// by spaces, and empty slots leave only their spaces.
		assertEquals("福建    ", field.getText().toString());
		AppHost.waitFor(() -> titles(list).size() == 7);
		option(search, R.id.hezuo, "合作"); // this option shares its id with the tab button
		// Choosing an option closes its pop-up.
		assertFalse(popup().isShowing());
		AppHost.waitFor(() -> titles(list).size() == 2);
		assertEquals(Arrays.asList("泉州智能装备产业园", "厦门海湾邮轮旅游综合体"), titles(list));
		option(search, R.id.rongzi, "1001万—5000万");
		// This financing band matches nothing, so the list empties.
		AppHost.waitFor(() -> titles(list).isEmpty());
		option(search, R.id.rongzi, "1亿以上");
		AppHost.waitFor(() -> titles(list).size() == 2);
		assertEquals("福建  1亿以上 合作 ", field.getText().toString());

		// Position 2 is the second project, since position 0 is the header.
		list.performItemClick(null, 2, 0);
		Intent next = AppHost.nextStarted();
		assertEquals(ProjectShowActivity.class.getName(), next.getComponent().getClassName());
		// The chosen project's id is passed through ActivityCache rather than in the intent.
		assertEquals(1015, ActivityCache.projectId);
	}

	@Test
	public void searchKeepsToTheLastQueryAndItsFiltersAndBackCloses() {
		SearchActivity search = openSearch();
		ListView list = search.findViewById(R.id.list);
		EditText field = search.findViewById(R.id.search);
		field.setText("厦门");
		field.setText("物联网"); // typed on before the first reply: only the last query's rows
		// Waits for every search thread to end, so any late reply to the first query would already
		// be shown.
		searched();
		assertEquals(Arrays.asList("厦门软件园智慧物联网平台"), titles(list));

		field.setText("");
		// Pages hold 10 rows, so the footer brings the count to 20.
		AppHost.waitFor(() -> titles(list).size() == 10);
		footer(list).performClick();
		AppHost.waitFor(() -> titles(list).size() == 20);
		AppHost.serverDown(true);
		try {
			AppHost.pull(list);
			// A failed refresh is reported with a toast.
			AppHost.waitFor(() -> "无返回数据！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			AppHost.serverDown(false);
		}
		AppHost.pull(list); // a failed refresh lets the list be pulled again
		AppHost.waitFor(() -> titles(list).size() == 10);

		footer(list).performClick();
		AppHost.waitFor(() -> titles(list).size() == 20);
		option(search, R.id.area, "福建"); // a filter starts again at its first page
		AppHost.waitFor(() -> titles(list).size() == 7);
		// Had the next page or the refresh dropped the filter, the count would go back to 10 or 20
		// instead of staying at 7.
		footer(list).performClick(); // its further pages and a refresh keep the filter
		searched();
		AppHost.pull(list);
		searched();
		assertEquals(7, titles(list).size());

		search.findViewById(R.id.hangye).performClick();
		assertTrue(popup().isShowing());
		back(search); // Back with a popup showing closes only that popup
		assertFalse(popup().isShowing());
		assertFalse(search.isFinishing());
		back(search);
		assertTrue(search.isFinishing());
	}

	private static void back(SearchActivity search) {
		// Both halves of a key press are sent, as a real Back press does.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	// ------------------------------------------------------------------ job 16

	@Test
	public void projectPageShowsContentAndPagesCommentsAndSavesAMembersHistory() {
		// Stored before the page opens; the content text size is then checked against 22 sp.
		new SharePreferenceUtil(RuntimeEnvironment.getApplication()).putInfo("size", "2");
		ProjectShowActivity page = openProject("物联网", "厦门软件园智慧物联网平台");
		assertEquals("厦门软件园智慧物联网平台", AppHost.text(page, R.id.projectshow_titleinfo));
		assertEquals("张明", AppHost.text(page, R.id.projectshow_publishman));
		TextView content = page.findViewById(R.id.projectshow_content);
		assertTrue(content.getText().toString().startsWith("建设面向园区企业的物联网"));
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, page.getResources().getDisplayMetrics()),
				content.getTextSize(), 0.01);
		// The likers line holds exactly two names joined by one 、.
		assertTrue(AppHost.text(page, R.id.projectshow_zanname).matches("[^、]+、[^、]+"));
		int comments = Integer.parseInt(AppHost.text(page, R.id.projectshow_discuss));
		assertTrue(comments >= 12);
		assertEquals(5, litStars(page)); // (4 + 5) / 2 rounded
		ListView list = page.findViewById(R.id.projectshow_list);
		// The list's adapter count includes one item besides the comments, so 11 means the first
		// page of 10 comments.
		assertEquals(10, list.getAdapter().getCount() - 1);

		list.setSelection(list.getCount() - 1);
		AppHost.idle();
		// Scrolling to the end and then reporting an idle scroll state is what asks for the next
		// comment page.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		AppHost.waitFor(() -> "评论内容更新完成".equals(ShadowToast.getTextOfLatestToast()));
		// Two pages hold at most 20 comments: with 12 comments the list shows 12, with 25 it shows
		// 20.
		assertEquals(Math.min(comments, 20), list.getAdapter().getCount() - 1);

		// Logs in over HTTP and fills ActivityCache directly, skipping the pop-up; a member
		// opening the page then gets the history saved.
		Login login = new LoginHttp().login("李华", "654321");
		ActivityCache.UserId = login.getCifit_user();
		ActivityCache.Token = login.getUtoken();
		ActivityCache.UserName = "李华";
		AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ProjectShowActivity.class));
		AppHost.waitFor(() -> "浏览记录已保存".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ------------------------------------------------------------------ job 17

	@Test
	public void visitorIsAskedToLogInThenLikesAndFollows() {
		// A new member has never liked or followed this project, so the counts must rise by
		// exactly one.
		String name = newMember();
		ProjectShowActivity page = openProject("芯片", "深圳人工智能芯片设计");
		int likes = number(page, R.id.projectshow_like), follows = number(page, R.id.projectshow_look);
		// A visitor's first tap only opens the login, so the like is tapped again below.
		logIn(page.findViewById(R.id.projectshow_zan), name, "pw" + name);

		page.findViewById(R.id.projectshow_zan).performClick();
		AppHost.waitFor(() -> number(page, R.id.projectshow_like) == likes + 1);
		assertTrue(AppHost.text(page, R.id.projectshow_zanname).startsWith(name + "、"));
		// After a successful like, the button is disabled on this page.
		assertFalse(page.findViewById(R.id.projectshow_zan).isEnabled());
		page.findViewById(R.id.projectshow_guanzhu).performClick();
		AppHost.waitFor(() -> number(page, R.id.projectshow_look) == follows + 1);
		assertFalse(page.findViewById(R.id.projectshow_guanzhu).isEnabled());

		// the page opened again: liking twice is refused
		ProjectShowActivity again = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ProjectShowActivity.class));
		AppHost.waitFor(() -> number(again, R.id.projectshow_like) == likes + 1);
		// opening it as a member saves the history, whose toast must not land after the one awaited below
		AppHost.waitFor(() -> "浏览记录已保存".equals(ShadowToast.getTextOfLatestToast()));
		again.findViewById(R.id.projectshow_zan).performClick();
		AppHost.waitFor(() -> "您已经赞过，不能重复赞此文章！！".equals(ShadowToast.getTextOfLatestToast()));
		// The refused second like leaves the count unchanged.
		assertEquals(likes + 1, number(again, R.id.projectshow_like));
	}

	// ------------------------------------------------------------------ job 18

	@Test
	public void memberCommentsAnEmptyCommentBeingRefused() {
		String name = newMember();
		ProjectShowActivity page = openProject("邮轮", "厦门海湾邮轮旅游综合体");
		int comments = number(page, R.id.projectshow_discuss);
		View button = page.findViewById(R.id.projectshow_pinglun);
		logIn(button, name, "pw" + name);

		button.performClick();
		View panel = popup().getContentView();
		panel.findViewById(R.id.pinglun_publish).performClick();
		// Publishing an empty comment is refused with a toast.
		assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) panel.findViewById(R.id.projectshow_pinglun_textinfo)).setText("希望了解邮轮码头的客流数据");
		panel.findViewById(R.id.pinglun_publish).performClick();
		AppHost.waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(comments + 1, number(page, R.id.projectshow_discuss));
		// The new comment is first, at adapter position 1, just after the header.
		View first = ((ListView) page.findViewById(R.id.projectshow_list)).getAdapter().getView(1, null, null);
		assertEquals(name, ((TextView) first.findViewById(R.id.projectshow_list_name)).getText().toString());
		assertEquals("希望了解邮轮码头的客流数据", ((TextView) first.findViewById(R.id.zixun_commentlist_title)).getText().toString());
	}

	// ------------------------------------------------------------------ job 19

	@Test
	public void memberRatesAProject() {
		String name = newMember();
		ProjectShowActivity page = openProject("复合材料", "福州新型复合材料生产线");
		int ratings = number(page, R.id.projectshow_pj);
		// Checked for no lit stars before rating, so the four stars lit afterwards come from this
		// member's rating of 4.
		assertEquals(0, litStars(page));
		View button = page.findViewById(R.id.projectshow_pingji);
		logIn(button, name, "pw" + name);

		button.performClick();
		View panel = popup().getContentView();
		panel.findViewById(R.id.button2).performClick();
		// The star buttons behave as one choice: checking the fourth unchecks the second.
		panel.findViewById(R.id.button4).performClick(); // the last star chosen counts
		assertFalse(((ToggleButton) panel.findViewById(R.id.button2)).isChecked());
		panel.findViewById(R.id.pjok).performClick();
		AppHost.waitFor(() -> "评级成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(ratings + 1, number(page, R.id.projectshow_pj));
		assertEquals(4, litStars(page));
	}

	// ------------------------------------------------------------------ job 20

	@Test
	public void memberRecommendsAProjectToMembersFollowed() {
		ProjectShowActivity page = openProject("金融科技", "北京金融科技服务平台");
		View button = page.findViewById(R.id.projectshow_tuijian);
		logIn(button, "demo", "demo123");

		openPicker(button);
		// Opened a second time to show the member list is not appended to again: three members,
		// three rows.
		ListView people = openPicker(button);
		assertEquals(3, people.getAdapter().getCount()); // opened again: each member listed once
		// After scrolling, the child index no longer equals the adapter position, which tick must
		// handle.
		people.setSelection(2); // scrolled down to the last one
		AppHost.idle();
		assertTrue(people.getFirstVisiblePosition() > 0);
		tick(people, "王芳");
		popup().getContentView().findViewById(R.id.tjok).performClick();
		AppHost.waitFor(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));
		// Member 3's newest push is this project from demo, so the tick reached the right row
		// after scrolling.
		assertEquals(0, pushes(3).indexOf("北京金融科技服务平台 demo"));
		assertFalse(pushes(2).contains("北京金融科技服务平台 demo")); // the member on the row above it

		// Another member is ticked while the server works, and the server is switched off only
		// before confirming.
		tick(openPicker(button), "李华"); // the server unreachable: told so, and the page stays
		AppHost.serverDown(true);
		try {
			popup().getContentView().findViewById(R.id.tjok).performClick();
			AppHost.waitFor(() -> "推荐失败".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			AppHost.serverDown(false);
		}
	}

	/** What a member was recommended, newest first: "project recommender". */
	private static List<String> pushes(int member) {
		List<String> out = new ArrayList<String>();
		// Asks for page "1" of the member's pushed projects and joins each project name with its
		// recommender.
		for (QueryUserPushProjectsList row : new UserPushProjectsListHttp().queryUserPushProjectsList(member, "1").getData()) {
			out.add(row.getProject_name_cn() + " " + row.getRecommendUser());
		}
		return out;
	}

	// ------------------------------------------------------------------ job 21

	@Test
	public void anyoneSharesAProject() {
		ProjectShowActivity page = openProject("物联网", "厦门软件园智慧物联网平台");
		page.findViewById(R.id.projectshow_share).performClick();
		AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
		chooser.getListView().performItemClick(null, 1, 1);
		AppHost.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
		// The last recorded share is the one made by this tap.
		AbstractWeibo.Shared shared = AbstractWeibo.SHARED.get(AbstractWeibo.SHARED.size() - 1);
		assertEquals("厦门软件园智慧物联网平台", shared.params.title);
		assertTrue(shared.params.text.startsWith("厦门软件园智慧物联网平台建设面向园区企业的物联网"));
		assertTrue(shared.params.text.endsWith("/china/search/so.aspx?id=1001"));
		assertTrue(shared.params.imageUrl.endsWith("/upload/project/p1001.png"));
	}

	// ------------------------------------------------------------------ helpers

	private static SearchActivity openSearch() {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.left).performClick(); // the top bar's search button
		SearchActivity search = AppHost.followStarted();
		ListView list = search.findViewById(R.id.list);
		// The search screen loads a first list with no keyword; the helper returns only once it is
		// shown.
		AppHost.waitFor(() -> !titles(list).isEmpty());
		return search;
	}

	/** Waits until the searches sent have ended and their replies are shown. */
	private static void searched() {
		AppHost.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof SearchHttp));
		// Runs the main thread so that the replies the ended threads posted are shown.
		AppHost.idle();
	}

	/** From the start: searches a keyword and opens its only row. */
	private static ProjectShowActivity openProject(String keyword, String title) {
		SearchActivity search = openSearch();
		ListView list = search.findViewById(R.id.list);
		((EditText) search.findViewById(R.id.search)).setText(keyword);
		// Waits for exactly the one title, so an older result list is never clicked.
		AppHost.waitFor(() -> titles(list).equals(Arrays.asList(title)));
		// Position 1 is the only row, just after the header.
		list.performItemClick(null, 1, 0);
		ProjectShowActivity page = AppHost.followStarted();
		AppHost.waitFor(() -> AppHost.text(page, R.id.projectshow_titleinfo).length() > 0);
		return page;
	}

	/** A member of its own, so that counts do not depend on what other tests did. */
	private static String newMember() {
		// "a6u" plus the nanoTime remainder, at most eight digits, gives each test a name that is
		// not yet registered.
		String name = "a6u" + System.nanoTime() % 100000000;
		// A result code of 1 is what this test takes as a successful registration.
		assertEquals(1, new RegistHttp().regist(name, "pw" + name, "pw" + name).getResultCode());
		return name;
	}

	/** A visitor's tap opens the login pop-up; logs in there. */
	private static void logIn(View action, String name, String password) {
		action.performClick();
		LoginPopUpWindowActivity login = AppHost.followStarted();
		((EditText) login.findViewById(R.id.name)).setText(name);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.login).performClick();
		// The pop-up finishes itself after a successful login, and ActivityCache then holds the
		// user.
		AppHost.waitFor(() -> login.isFinishing());
		assertTrue(ActivityCache.UserId != null);
	}

	private static ListView openPicker(View button) {
		button.performClick();
		ListView people = popup().getContentView().findViewById(R.id.tuijian_listview);
		// The member list loads in worker threads, so rows are counted only after they end.
		settle();
		assertTrue(people.getChildCount() > 0);
		return people;
	}

	/** Waits until the project page's worker threads have ended and their messages are handled. */
	private static void settle() {
		workersEnd(ProjectShowActivity.class);
		AppHost.idle();
	}

	private static void tick(ListView people, String name) {
		for (int i = 0; i < people.getChildCount(); i++) {
			RelativeLayout row = (RelativeLayout) people.getChildAt(i);
			if (name.equals(((TextView) row.findViewById(R.id.tuijian_peoplename)).getText().toString())) {
				// The row's first child is clicked to tick the member; only rows currently shown
				// are searched, and a name not shown fails with an error.
				row.getChildAt(0).performClick();
				return;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	private static android.widget.PopupWindow popup() {
		// The most recent pop-up the application showed, whichever screen opened it.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	/** Opens a filter tab of the search and taps the option with that text. */
	private static void option(SearchActivity search, int tab, String label) {
		search.findViewById(tab).performClick();
		// The option is found by its shown text within the pop-up.
		View option = AppHost.find(popup().getContentView(), label);
		option.performClick();
		AppHost.idle();
	}

	/** Picks an item of a spinner as a user does: opens it and taps the item (once the spinner offers it). */
	private static void pick(NiceSpinner spinner, String item) {
		// The spinner shows no text until its items are loaded.
		AppHost.waitFor(() -> spinner.getText().length() > 0);
		spinner.performClick();
		ListView items = (ListView) popup().getContentView();
		// Items may arrive after the spinner opens, as the cities of a province do, so the test
		// waits for the wanted one.
		AppHost.waitFor(() -> position(items, item) >= 0);
		items.performItemClick(null, position(items, item), 0);
		AppHost.idle();
		// The spinner's text must then show the picked item.
		assertEquals(item, spinner.getText().toString());
	}

	private static int position(ListView items, String item) {
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			if (item.equals(items.getAdapter().getItem(i))) {
				return i;
			}
		}
		return -1;
	}

	private static void date(View field, int year, int month, int day) {
		field.performClick();
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Arguments use months from 1, the dialog from 0: month 8 goes in as 7 and comes back
		// formatted as "08".
		dialog.updateDate(year, month - 1, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		assertEquals(String.format("%d-%02d-%02d", year, month, day), ((TextView) field).getText().toString());
	}

	private static Adapter rows(ListView list) {
		Adapter adapter = list.getAdapter();
		// Lists built with a header or footer are unwrapped to their data rows; others are
		// returned as they are.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** Waits until the worker threads of a screen (its anonymous Thread classes) have ended. */
	private static void workersEnd(Class<?> screen) {
		String worker = screen.getName() + "$";
		// Anonymous Thread subclasses of a screen are named after it with a "$" suffix, so
		// matching that prefix finds only that screen's workers.
		AppHost.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().startsWith(worker)));
	}

	/** Project type, place and trade of the search that an intent to the project list carries. */
	private static String params(Intent intent) {
		Data_ProjectParams p = (Data_ProjectParams) intent.getSerializableExtra("ProjectParams");
		return p.getProjectType() + " " + p.getCountry() + " " + p.getProjectTrade();
	}

	/** Taps the shown row at a position of a list as a finger does: down, up, and the time that a tap takes. */
	private static void tap(ListView list, int position) {
		// Child views are counted from the first visible row, so the list position is turned into
		// a child index.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		long t = SystemClock.uptimeMillis();
		float y = row.getTop() + row.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
		// The up event comes 50 ms after the down at the row's vertical middle, and idling one
		// second lets the delayed click logic run.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static View footer(ListView list) {
		HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
		// Exactly one footer is required, so asking for a list that has finished paging fails
		// here.
		assertEquals(1, adapter.getFootersCount());
		return adapter.getView(adapter.getCount() - 1, null, list);
	}

	private static List<String> projectNames(ListView list) {
		List<String> names = new ArrayList<String>();
		// Reads the adapter's list field directly; this fails if the list holds a different
		// adapter.
		for (Object row : ((com.dorvevan.xiamen.adapter.ProjectListAdapter) rows(list)).list) {
			names.add(((Data_ProjectList) row).getProjectName());
		}
		return names;
	}

	private static List<String> titles(ListView list) {
		List<String> titles = new ArrayList<String>();
		for (Object row : ((NewsAdapter) rows(list)).getList()) {
			titles.add(((News) row).getTitle());
		}
		return titles;
	}

	private static int number(Activity activity, int id) {
		// Throws if the view's text is not a whole number.
		return Integer.parseInt(AppHost.text(activity, id));
	}

	private static int litStars(Activity page) {
		int lit = 0;
		for (int id : new int[] { R.id.projectshow_x1, R.id.projectshow_x2, R.id.projectshow_x3, R.id.projectshow_x4, R.id.projectshow_x5 }) {
			// A star counts as lit when its background was made from the star_press drawable.
			if (shadowOf(page.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.star_press) {
				lit++;
			}
		}
		return lit;
	}
}
