/*
 * Drives the 展会 tab's seven sub-screens under Robolectric, each test starting the main frame,
 * tapping one sub-tab through startTab, then walking rows, buttons and fragments as a user would
 * and asserting on the texts, spans, drawables, toasts and activities started. Row taps go through
 * clickRow, which builds the row with the adapter's own getView so the click listener gets a row
 * drawn the way the list draws it. Tests that switch the back end off or make it unreachable turn
 * it back on in a finally block, because that AppHost setting would otherwise reach later tests.
 * Toasts are reset before each expected failure so an earlier toast cannot end the next wait.
 */
package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.AbstractWeibo;

import com.dorvevan.xiamen.ui.ActorQueryDetail;
import com.dorvevan.xiamen.ui.Cankaozhinan;
import com.dorvevan.xiamen.ui.ConferenceActivity;
import com.dorvevan.xiamen.ui.ConferenceDetail;
import com.dorvevan.xiamen.ui.Content;
import com.dorvevan.xiamen.ui.Exhibition;
import com.dorvevan.xiamen.ui.InfoServiceActivity;
import com.dorvevan.xiamen.ui.Introduce;
import com.dorvevan.xiamen.ui.ResultList;
import com.dorvevan.xiamen.ui.Retrospect;
import com.dorvevan.xiamen.ui.SearchByAll;
import com.dorvevan.xiamen.ui.SearchByArea;
import com.dorvevan.xiamen.ui.SearchByName;
import com.dorvevan.xiamen.ui.SearchByPlace;
import com.dorvevan.xiamen.ui.ServiceContent;
import com.dorvevan.xiamen.ui.Services;
import com.dorvevan.xiamen.ui.TuiJianBuZhanShangActivity;
import com.dorvevan.xiamen.ui.ZhanHuiContent;
import com.dorvevan.xiamen.ui.Zhanhui_Menu;
import com.dorvevan.xiamen.ui.Zhanshang;
import com.dorvevan.xiamen.ui.ZhanshangzhanpinActivity;
import com.dorvevan.xiamen.ui.ZhanweiTu;
import com.dorvevan.xiamen.ui.ZhanweiTuDetail;
import com.dorvevan.xiamen.ui.ZhiNan;

/** Jobs 3 to 9: the 展会 tab's sub-tabs, from the app's start, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionTabTest {

	/** Job 3: 关于投洽会 → 大会介绍 (shared) and 历届回顾 → one fair's page (shared); Retrospect's back returns. */
	@Test
	public void aboutTheFairIntroduceAndRetrospect() {
		// startTab hands back the 展会 menu itself, so the sub-screen it opened is always read
		// through AppHost.current.
		Activity zhanhui = startTab(0);
		Activity exhibition = AppHost.current(zhanhui);
		assertTrue(exhibition instanceof Exhibition);
		ListView rows = (ListView) exhibition.findViewById(R.id.meeting);

		// Row 0 opens 大会介绍 as its own activity, so it is picked up with followStarted and not with
		// AppHost.current.
		clickRow(rows, 0);
		Introduce intro = AppHost.followStarted();
		String text = intro.getString(R.string.introduce);
		assertEquals(Arrays.asList("返回", "关于投洽会", "分享", text), AppHost.texts(intro));
		// The shared text is "标题:", the title, one space and only the first 100 characters of the
		// body; substring(0, 100) throws if the introduce string is ever shorter than that.
		assertEquals("标题:关于投洽会 " + text.substring(0, 100), share(intro));
		intro.findViewById(R.id.back).performClick();
		// Only isFinishing is checked because the test does not drive the activity's lifecycle
		// past the click.
		assertTrue(intro.isFinishing());

		clickRow(rows, 1);
		// Unlike 大会介绍, the 历届回顾 row is read back through AppHost.current, the screen the 展会 group
		// now hosts, and not through followStarted.
		Activity retrospect = AppHost.current(zhanhui);
		assertTrue(retrospect instanceof Retrospect);
		ListView fairs = (ListView) retrospect.findViewById(R.id.meeting);
		assertEquals(18, fairs.getAdapter().getCount());
		// Row 17, the last of the 18, is the one that opens 第一届投洽会.
		clickRow(fairs, 17);
		Content content = AppHost.followStarted();
		assertEquals(Arrays.asList("返回", "第一届投洽会", "分享", content.getString(R.string.yi)), AppHost.texts(content));
		assertEquals("标题:第一届投洽会 " + content.getString(R.string.yi), share(content));

		// Back on Retrospect must bring the group's body back to Exhibition rather than finish the
		// app.
		retrospect.findViewById(R.id.back).performClick();
		assertTrue(AppHost.current(zhanhui) instanceof Exhibition);
	}

	/** Job 4: 大会活动 lists this fair's meetings by time, filters them by date and type, and opens one. */
	@Test
	public void conferenceListFiltersAndDetail() {
		Activity zhanhui = startTab(1);
		ConferenceActivity conference = (ConferenceActivity) AppHost.current(zhanhui);
		View menu = conference.findViewById(R.id.dropDownMenu);
		List<ListView> lists = new ArrayList<ListView>();
		// The drop-down's three lists only exist once the meetings have arrived, so the test
		// polls; lists clears and refills the same list on each poll, so after the wait it holds
		// the last scan.
		AppHost.waitFor(() -> lists(menu, lists).size() == 3 && lists.get(0).getAdapter() != null);
		// The three lists are taken in the depth-first order collect meets them, which the test
		// reads as meetings, times, types.
		ListView meetings = lists.get(0), times = lists.get(1), types = lists.get(2);
		// the 2015 meeting is dropped, the rest come sorted by time
		assertEquals(Arrays.asList("国际投资论坛", "一带一路产能合作研讨会", "自贸试验区投资推介会", "海峡两岸产业合作对接会",
				"数字经济发展论坛", "绿色金融专题研讨会"), column(meetings, R.id.tx_title));
		// 不限 comes first, then the dates newest first.
		assertEquals(Arrays.asList("不限", "2016-09-10", "2016-09-09", "2016-09-08"), items(times));
		assertEquals(Arrays.asList("不限", "主题论坛", "专题研讨", "投资推介"), items(types));

		// The 时间 tab must be opened before its list is tapped; row 3 is 2016-09-08, which keeps
		// two meetings.
		tab(menu, "时间").performClick();
		clickRow(times, 3);
		assertEquals(Arrays.asList("国际投资论坛", "一带一路产能合作研讨会"), column(meetings, R.id.tx_title));
		tab(menu, "种类").performClick();
		// Filters combine: type row 1, 主题论坛, on top of the date leaves one meeting.
		clickRow(types, 1);
		assertEquals(Arrays.asList("国际投资论坛"), column(meetings, R.id.tx_title));
		// Once a date is chosen the tab shows that date as its label, so it is found by 2016-09-08
		// and no longer by 时间.
		tab(menu, "2016-09-08").performClick();
		// Row 0, 不限, clears the date but keeps the type, giving the two 主题论坛 meetings across all
		// days.
		clickRow(times, 0);
		assertEquals(Arrays.asList("国际投资论坛", "数字经济发展论坛"), column(meetings, R.id.tx_title));
		// In the list the time follows one space after the colon; the detail page below uses two.
		assertEquals("时间： 2016-09-10 09:30", ((TextView) row(meetings, 1).findViewById(R.id.tx_time)).getText().toString());

		clickRow(meetings, 1);
		ConferenceDetail detail = AppHost.followStarted();
		assertEquals("数字经济发展论坛", AppHost.text(detail, R.id.tx_title));
		// On this screen the tx_time view holds the English title, not a time.
		assertEquals("Digital Economy Forum", AppHost.text(detail, R.id.tx_time));
		CharSequence body = ((TextView) detail.findViewById(R.id.tx_content)).getText();
		assertTrue(body.toString().startsWith("时间：  2016-09-10 09:30\n\n地点：  会展中心会议中心一楼报告厅\n\n"));
		assertFalse(body.toString().contains("协办单位")); // an empty field is left out
		assertTrue(body.toString().contains("会议议程：  09:30"));
		// The span covering the first character is the bold label; its end marks where the label,
		// trailing spaces included, stops.
		StyleSpan bold = ((Spanned) body).getSpans(0, 1, StyleSpan.class)[0];
		assertEquals(Typeface.BOLD, bold.getStyle());
		assertEquals("时间：  ", body.subSequence(0, ((Spanned) body).getSpanEnd(bold)).toString());
	}

	/** Job 5: 参会指南 → one guide with its text and picture. */
	@Test
	public void attendanceGuide() {
		Activity zhanhui = startTab(2);
		Activity guide = AppHost.current(zhanhui);
		assertTrue(guide instanceof Cankaozhinan);
		// Row 2 is 记者报到须知.
		clickRow((ListView) guide.findViewById(R.id.meeting), 2);
		ZhiNan page = AppHost.followStarted();
		assertEquals(Arrays.asList("返回", "记者报到须知", page.getString(R.string.jzbaodu1), "图片",
				page.getString(R.string.jzbaodao2), "返回"), AppHost.texts(page));
		ImageView img = (ImageView) page.findViewById(R.id.img);
		// getCreatedFromResId shows the picture was made from the jizhe resource and not set some
		// other way.
		assertEquals(R.drawable.jizhe, shadowOf(img.getDrawable()).getCreatedFromResId());

		// The guide list is tapped again; it is still alive behind the page opened a moment ago.
		clickRow((ListView) guide.findViewById(R.id.meeting), 0);
		page = AppHost.followStarted();
		Spanned info = (Spanned) ((TextView) page.findViewById(R.id.introdu)).getText();
		assertTrue(info.toString().contains("一、证件办理程序 证件（除布/撤展证、车证外）"));
		// The first StyleSpan in the text is the first sub-heading of the HTML body.
		StyleSpan first = info.getSpans(0, info.length(), StyleSpan.class)[0];
		assertEquals("1．贵宾证及嘉宾证:", info.subSequence(info.getSpanStart(first), info.getSpanEnd(first)).toString());
		// This page has 返回 twice; the lower one, backtop, must also finish it.
		page.findViewById(R.id.backtop).performClick();
		assertTrue(page.isFinishing());
	}

	/** Job 6: 展商指南 → the hall plan, the venue services, the committees' contacts and the recommended builders. */
	@Test
	public void exhibitorGuide() {
		Activity zhanhui = startTab(3);
		Activity guide = AppHost.current(zhanhui);
		assertTrue(guide instanceof Zhanshang);
		ListView rows = (ListView) guide.findViewById(R.id.meeting);

		// Row 1 is the hall plan: its scrollview1 is hidden and tv8 is bold.
		clickRow(rows, 1);
		ZhanHuiContent plan = AppHost.followStarted();
		assertEquals(View.GONE, plan.findViewById(R.id.scrollview1).getVisibility());
		assertEquals(Typeface.BOLD, ((TextView) plan.findViewById(R.id.tv8)).getTypeface().getStyle());

		// Row 9 is the venue services, shown as HTML in introdu.
		clickRow(rows, 9);
		ZhanHuiContent services = AppHost.followStarted();
		Spanned html = (Spanned) ((TextView) services.findViewById(R.id.introdu)).getText();
		String s = html.toString();
		List<String> bold = new ArrayList<String>();
		for (StyleSpan span : html.getSpans(0, html.length(), StyleSpan.class)) {
			// Span text is trimmed because a bold range may take in the spaces or line breaks
			// around a heading.
			bold.add(s.substring(html.getSpanStart(span), html.getSpanEnd(span)).trim());
		}
		assertTrue(bold.contains("各展厅服务台"));
		// The first character of 展会期间 must carry no StyleSpan, showing bold stops at the heading.
		int after = s.indexOf("展会期间"); // the desks' text after that heading is not bold
		assertEquals(0, html.getSpans(after, after + 1, StyleSpan.class).length);

		// Row 13 lists the committees' contacts; each committee name is marked by an
		// AbsoluteSizeSpan, and there must be exactly ten, each ending in 组委会.
		clickRow(rows, 13);
		ZhanHuiContent contacts = AppHost.followStarted();
		Spanned big = (Spanned) ((TextView) contacts.findViewById(R.id.introdu)).getText();
		List<String> names = new ArrayList<String>();
		for (AbsoluteSizeSpan span : big.getSpans(0, big.length(), AbsoluteSizeSpan.class)) {
			names.add(big.subSequence(big.getSpanStart(span), big.getSpanEnd(span)).toString());
		}
		assertEquals(10, names.size());
		assertTrue(names.contains("大健康产业展区组委会"));
		for (String name : names) {
			assertTrue(name, name.endsWith("组委会"));
		}

		// Row 10 opens the recommended builders, a list of 87, checked at row 4.
		clickRow(rows, 10);
		TuiJianBuZhanShangActivity builders = AppHost.followStarted();
		assertEquals("推荐布展商", AppHost.text(builders, R.id.title));
		ListView list = (ListView) builders.findViewById(R.id.listview_lianluobuzhan);
		assertEquals(87, list.getAdapter().getCount());
		assertEquals("厦门艾搏展览服务有限公司", ((TextView) row(list, 4).findViewById(R.id.textviewname)).getText().toString());
	}

	/** Job 7: 大会服务 → a service's text; 信息服务 has its own page. */
	@Test
	public void fairServices() {
		Activity zhanhui = startTab(4);
		Activity services = AppHost.current(zhanhui);
		assertTrue(services instanceof Services);
		ListView rows = (ListView) services.findViewById(R.id.meeting);
		clickRow(rows, 2);
		ServiceContent page = AppHost.followStarted();
		assertEquals(Arrays.asList("返回", "保险服务", page.getString(R.string.baoxian), "返回"), AppHost.texts(page));
		clickRow(rows, 4);
		InfoServiceActivity info = AppHost.followStarted();
		assertEquals(Arrays.asList("返回", "信息服务", info.getString(R.string.xinxi), info.getString(R.string.zhanwuzulianxi), "返回"),
				AppHost.texts(info));
	}

	/**
	 * Job 8: 展商展品, search by name: one that finds nothing says 获取信息失败 and opens nothing; then the exhibitors
	 * found, in pinyin order → one exhibitor's details.
	 */
	@Test
	public void exhibitorSearchByNameToDetail() {
		Activity zhanhui = startTab(5);
		Activity search = AppHost.current(zhanhui);
		assertTrue(search instanceof ZhanshangzhanpinActivity);
		assertTrue(ZhanshangzhanpinActivity.activity == search); // Main ignores swipes here
		// fragment picks the SearchByName fragment from those the activity's FragmentManager
		// holds.
		View byName = fragment(search, SearchByName.class).getView();
		((EditText) byName.findViewById(R.id.etx_name)).setText("没有这家展商");
		byName.findViewById(R.id.btn_search).performClick();
		// The search answers asynchronously, so the test polls for the toast instead of reading it
		// at once.
		AppHost.waitFor(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));
		// A null here proves the failed search started no result list.
		assertNull(AppHost.nextStarted());

		// Cleared so the 获取信息失败 from the first search cannot be read as an answer later.
		ShadowToast.reset();
		((EditText) byName.findViewById(R.id.etx_name)).setText("有限公司");
		byName.findViewById(R.id.btn_search).performClick();
		ResultList result = AppHost.followStarted();
		// Three exhibitors match 有限公司.
		assertEquals("共3家展商", AppHost.text(result, R.id.tx_num));
		ListView found = (ListView) result.findViewById(R.id.lv_content);
		List<String> names = column(found, R.id.tv_name); // in pinyin order (成都 first; 厦 reads sha or xia)
		assertEquals("成都蓉城农业发展有限公司", names.get(0));
		assertTrue(names.containsAll(Arrays.asList("深圳云帆信息技术有限公司", "厦门鹭岛港务有限公司")));

		// The position is looked up by name, so the order of the two exhibitors after 成都 is never
		// assumed.
		clickRow(found, names.indexOf("深圳云帆信息技术有限公司"));
		ActorQueryDetail detail = AppHost.followStarted();
		// The detail screen fills in after the reply comes, so the test waits for a non-empty
		// title.
		AppHost.waitFor(() -> AppHost.text(detail, R.id.tx_title).length() > 0);
		assertEquals("深圳云帆信息技术有限公司", AppHost.text(detail, R.id.tx_title));
		assertEquals("Shenzhen Yunfan IT Co.", AppHost.text(detail, R.id.tx_entitle));
		assertEquals("C-201", AppHost.text(detail, R.id.tx_ID));
		assertEquals("中国", AppHost.text(detail, R.id.tx_guobie));
		assertEquals("36 ㎡", AppHost.text(detail, R.id.tx_square));
		// tx_info and tx_content are trimmed because text built from HTML may end in line breaks.
		assertEquals("专注物联网与云计算解决方案。", AppHost.text(detail, R.id.tx_info).trim()); // HTML
		assertEquals("工业物联网网关、云平台。", AppHost.text(detail, R.id.tx_content).trim());
	}

	/** Job 8: the other searches: by country (spinner from GetCountry), by region (list), and all fields. */
	@Test
	public void exhibitorSearchByCountryRegionAndAll() {
		Activity search = AppHost.current(startTab(5));
		// clickTab taps the indicator entry whose text is 按国家.
		clickTab(search, "按国家");
		View byPlace = fragment(search, SearchByPlace.class).getView();
		TextView country = (TextView) byPlace.findViewById(R.id.nice_spinner);
		// The spinner fills in once the country list comes back; its first entry is 中国.
		AppHost.waitFor(() -> country.getText().length() > 0);
		assertEquals("中国", country.getText().toString());
		byPlace.findViewById(R.id.btn_search).performClick();
		// Searching with the default country opens a result list of four exhibitors.
		assertEquals(4, column((ListView) AppHost.followStarted().findViewById(R.id.lv_content), R.id.tv_name).size());

		clickTab(search, "按展区");
		ListView regions = (ListView) fragment(search, SearchByArea.class).getView().findViewById(R.id.lv_area);
		// The region list gets its adapter only after the regions arrive.
		AppHost.waitFor(() -> regions.getAdapter() != null);
		assertEquals("B馆 国际馆", ((TextView) row(regions, 1).findViewById(R.id.tx_name)).getText().toString());
		clickRow(regions, 1);
		assertEquals(Arrays.asList("莱茵精密机械股份公司", "狮城物流集团", "太平洋创新投资公司", "樱丘健康产业株式会社"),
				column((ListView) AppHost.followStarted().findViewById(R.id.lv_content), R.id.tv_name));

		clickTab(search, "综合查询");
		View all = fragment(search, SearchByAll.class).getView();
		TextView region = (TextView) all.findViewById(R.id.sp_zhanqu);
		TextView place = (TextView) all.findViewById(R.id.sp_country);
		AppHost.waitFor(() -> region.getText().length() > 0 && place.getText().length() > 0);
		// An empty region or country spinner would also make this wait pass only once both have
		// text.
		assertEquals("全部", region.getText().toString()); // no filter
		((EditText) all.findViewById(R.id.etx_zhanwei)).setText("B-3");
		((EditText) all.findViewById(R.id.etx_name)).setText("物流");
		all.findViewById(R.id.btn_search).performClick();
		assertEquals(Arrays.asList("狮城物流集团"),
				column((ListView) AppHost.followStarted().findViewById(R.id.lv_content), R.id.tv_name));
	}

	/**
	 * Job 8: a search that fails after one that found exhibitors says 获取信息失败 and opens nothing (not the earlier
	 * results); by country, searching before the country list has come says so too.
	 */
	@Test
	public void failedExhibitorSearchesOpenNothing() throws Exception {
		// Each of the four searches first succeeds once, so each has earlier results a failure
		// could wrongly reopen.
		Activity search = AppHost.current(startTab(5));
		View byName = fragment(search, SearchByName.class).getView();
		((EditText) byName.findViewById(R.id.etx_name)).setText("有限公司");
		byName.findViewById(R.id.btn_search).performClick();
		AppHost.followStarted();
		clickTab(search, "按国家");
		View byPlace = fragment(search, SearchByPlace.class).getView();
		AppHost.waitFor(() -> ((TextView) byPlace.findViewById(R.id.nice_spinner)).getText().length() > 0);
		byPlace.findViewById(R.id.btn_search).performClick();
		AppHost.followStarted();
		clickTab(search, "按展区");
		ListView regions = (ListView) fragment(search, SearchByArea.class).getView().findViewById(R.id.lv_area);
		AppHost.waitFor(() -> regions.getAdapter() != null);
		clickRow(regions, 1);
		AppHost.followStarted();
		clickTab(search, "综合查询");
		View all = fragment(search, SearchByAll.class).getView();
		AppHost.waitFor(() -> ((TextView) all.findViewById(R.id.sp_country)).getText().length() > 0);
		all.findViewById(R.id.btn_search).performClick();
		AppHost.followStarted();

		// From here every request fails; the toast is reset so saysFailed sees only the failure
		// that follows.
		AppHost.serverDown(true);
		ShadowToast.reset();
		try {
			// The all-fields, region, country and name searches are each tried with the earlier
			// results still around.
			all.findViewById(R.id.btn_search).performClick();
			saysFailed();
			clickRow(regions, 1);
			saysFailed();
			byPlace.findViewById(R.id.btn_search).performClick();
			saysFailed();
			byName.findViewById(R.id.btn_search).performClick();
			saysFailed();

			// A fresh start of the search screen, so the country list is requested while the back
			// end is down.
			Activity again = AppHost.current(startTab(5));
			clickTab(again, "按国家");
			saysFailed(); // the country list
			fragment(again, SearchByPlace.class).getView().findViewById(R.id.btn_search).performClick();
			saysFailed();
		} finally {
			// Turned back on even when an assertion fails, so later tests get a working back end.
			AppHost.serverDown(false);
		}
	}

	/** Jobs 4 and 8: with no reply from the back end the meeting list and an exhibitor's details say 获取信息失败. */
	@Test
	public void noReplySaysSo() throws Exception {
		Activity zhanhui = startTab(0);
		// The intent is built before the network is cut; ID and Country are the extras the detail
		// screen is started with here.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActorQueryDetail.class).putExtra("ID", "E01")
				.putExtra("Country", "中国");
		// Unreachable differs from serverDown above: here no reply comes at all.
		AppHost.unreachable(true);
		try {
			// Tapping 大会活动 asks for the meeting list, which now fails.
			zhanhui.findViewById(R.id.huiyianpei_btn).performClick();
			AppHost.waitFor(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));

			ShadowToast.reset();
			// The detail screen is started directly from the intent, without going through a
			// search.
			ActorQueryDetail detail = AppHost.start(intent);
			AppHost.waitFor(() -> "获取信息失败".equals(ShadowToast.getTextOfLatestToast()));
			// With no reply the title is left empty.
			assertEquals("", AppHost.text(detail, R.id.tx_title));
		} finally {
			AppHost.unreachable(false);
		}
	}

	/** Job 9: 展位图 → a hall's picture; the 展区 tab lists the 17 zones, each with its own picture. */
	@Test
	public void boothMap() {
		Activity zhanhui = startTab(6);
		ZhanweiTu map = (ZhanweiTu) AppHost.current(zhanhui);
		ListView rows = (ListView) map.findViewById(R.id.lv_zhanwei);
		// The 展位 list starts with three halls.
		assertEquals(3, rows.getAdapter().getCount());
		// Row 1 opens the hall whose picture comes from qu2.
		clickRow(rows, 1);
		ZhanweiTuDetail hall = AppHost.followStarted();
		ImageView pic = (ImageView) hall.findViewById(R.id.pic);
		assertEquals(R.drawable.qu2, shadowOf(pic.getDrawable()).getCreatedFromResId());
		hall.findViewById(R.id.img_back).performClick();
		assertTrue(hall.isFinishing());

		// Switching to 展区 swaps the adapter of the same ListView, so rows now gives 17 zones.
		map.findViewById(R.id.rb_zhanqu).performClick();
		assertEquals(17, rows.getAdapter().getCount());
		// Row 16, the last zone, has its own picture from bjj.
		assertEquals("新中式家居品牌文化展区", ((TextView) row(rows, 16).findViewById(R.id.tx_zhanwei)).getText().toString());
		clickRow(rows, 16);
		ZhanweiTuDetail zone = AppHost.followStarted();
		assertEquals(R.drawable.bjj, shadowOf(((ImageView) zone.findViewById(R.id.pic)).getDrawable()).getCreatedFromResId());
	}

	// ------------------------------------------------------------------ helpers

	private static final int[] TABS = { R.id.guanyutouqiahui_btn, R.id.huiyianpei_btn, R.id.canhuizhinan_btn,
			R.id.zhanshangzhinan_btn, R.id.dahuifuwu_btn, R.id.zhanshangzhanpin_btn, R.id.zhanweitu_btn };

	/** Starts the app (展会 is its first tab) and taps one of the tab's seven sub-tabs. */
	private static Activity startTab(int index) {
		// 展会 is the frame's first tab, so the screen it hosts right after start is the
		// Zhanhui_Menu.
		Activity zhanhui = AppHost.current(AppHost.startMain());
		assertTrue(zhanhui instanceof Zhanhui_Menu);
		// index runs 0 to 6 in the order of TABS; anything else throws
		// ArrayIndexOutOfBoundsException.
		zhanhui.findViewById(TABS[index]).performClick();
		// Lets the click's queued work run before the caller looks at the result.
		AppHost.idle();
		return zhanhui;
	}

	/** A row as the list's adapter draws it, tapped. */
	private static void clickRow(ListView list, int position) {
		// The row passed is newly built, not one attached to the list; the id comes from the
		// adapter so listeners that read it get the real one.
		list.performItemClick(row(list, position), position, list.getAdapter().getItemId(position));
		AppHost.idle();
	}

	private static View row(ListView list, int position) {
		// A null convertView makes the adapter build a fresh row on every call, so rows read one
		// after another never share a view.
		return list.getAdapter().getView(position, null, list);
	}

	/** Taps share, picks the first platform, and gives the text that was shared. */
	private static String share(Activity activity) {
		// The count before the tap lets the entry this call adds be picked out by index, whatever
		// earlier tests shared.
		int before = AbstractWeibo.SHARED.size();
		activity.findViewById(R.id.share).performClick();
		// Item 0 of the platform dialog is the first platform.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		AppHost.idle();
		// Exactly one share must be recorded, followed by the share_completed toast.
		assertEquals(before + 1, AbstractWeibo.SHARED.size());
		assertEquals(activity.getString(R.string.share_completed), ShadowToast.getTextOfLatestToast());
		return AbstractWeibo.SHARED.get(before).params.text;
	}

	private static Fragment fragment(Activity search, Class<?> type) {
		for (Fragment f : search.getFragmentManager().getFragments()) {
			// The first fragment of that class wins; none at all fails the test with its class
			// name.
			if (type.isInstance(f)) {
				return f;
			}
		}
		throw new AssertionError("no " + type.getSimpleName());
	}

	private static void clickTab(Activity search, String title) {
		((View) tab(search.findViewById(R.id.id_stickynavlayout_indicator), title).getParent()).performClick();
		AppHost.idle();
	}

	/** The view under root whose text is title. */
	private static View tab(View root, String title) {
		// The search is done by AppHost.find; a missing title fails the test with that title.
		View found = AppHost.find(root, title);
		if (found == null) {
			throw new AssertionError("no " + title);
		}
		return found;
	}

	private static List<ListView> lists(View root, List<ListView> out) {
		// Cleared first so repeated polls from waitFor don't pile up lists.
		out.clear();
		collect(root, out);
		return out;
	}

	private static void collect(View view, List<ListView> out) {
		// A ListView's own children are not searched, so rows are never counted as lists.
		if (view instanceof ListView) {
			out.add((ListView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** The text of the TextView with that id in each row. */
	private static List<String> column(ListView list, int id) {
		List<String> out = new ArrayList<String>();
		// Every adapter position is read, not only the rows on screen.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.add(AppHost.text(row(list, i), id));
		}
		return out;
	}

	private static List<String> items(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// String.valueOf uses each item's toString and gives "null" for a null item.
			out.add(String.valueOf(list.getAdapter().getItem(i)));
		}
		return out;
	}

	/** Waits for a search's answer: the toast 获取信息失败, and no result list opened. */
	private static void saysFailed() throws InterruptedException {
		// The wait ends on either a toast or a started activity, so a wrongly opened result list
		// ends it too instead of a timeout.
		AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null
				|| shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Thread.sleep(300); // a message that follows the toast
		// Both are checked only after the pause, so a late result list or a second toast is
		// caught.
		assertNull(AppHost.nextStarted());
		assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
	}
}
