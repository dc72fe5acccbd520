/*
 * Drives the 资讯 tab end to end under Robolectric, through AppHost. open() starts the main screen,
 * taps the bottom tab and, if asked, a sub-tab, then returns the screen that ends up showing. The
 * list helpers read the ListView's HeaderViewListAdapter: position 0 is the pull-to-refresh
 * header, the wrapped adapter holds the data rows, and a single footer means another page can be
 * loaded. Loads run in the background, so every check first polls with AppHost.waitFor. The
 * failure tests switch the server off inside try/finally, so a failing assertion cannot leave it
 * off for later tests.
 */
package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import cn.sharesdk.framework.AbstractWeibo;

import com.dorvevan.xiamen.ui.ZiXunDongtaiActivity;
import com.dorvevan.xiamen.ui.ZiXunRemenActivity1;
import com.dorvevan.xiamen.ui.ZiXunTextDetailActivity;
import com.dorvevan.xiamen.ui.ZiXunTouTiaoActivity1;
import com.dorvevan.xiamen.ui.Zixun_Menu;

/** The 资讯 tab (jobs 10 to 13): its three lists with paging and refresh, the article page and its share button. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

	/** Starts the app, taps 资讯 and then the sub-tab (0: stay on the default 动态); returns the sub-screen. */
	private static Activity open(int subTab) {
		Activity main = AppHost.startMain();
		main.findViewById(R.id.bottom_1).performClick();
		// Runs the queued main-thread work so that the activity the tab starts exists before
		// AppHost.current looks for it.
		AppHost.idle();
		Activity menu = AppHost.current(main);
		assertEquals(Zixun_Menu.class, menu.getClass());
		if (subTab != 0) {
			// Any subTab other than 0 is used as a view id, looked up from the menu window's decor
			// view.
			menu.getWindow().getDecorView().findViewById(subTab).performClick();
			AppHost.idle();
		}
		return AppHost.current(menu);
	}

	/**
	 * Counts only the wrapped adapter, so the header and footer are left out: 10 data rows with a
	 * header and a footer give an adapter count of 12, but this returns 10.
	 */
	private static int rows(ListView lv) {
		return ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount();
	}

	private static boolean moreOffered(ListView lv) {
		// After the last page the footer is removed, so the footer count drops from 1 to 0.
		return ((HeaderViewListAdapter) lv.getAdapter()).getFootersCount() == 1;
	}

	private static void waitRows(final ListView lv, final int n) {
		// Polls for exactly n rows, so a list that loads past n never satisfies the wait.
		AppHost.waitFor(() -> rows(lv) == n);
	}

	/** Taps the "more" footer. */
	private static void more(ListView lv) {
		// Checked first so that a missing footer fails with a message instead of clicking the last
		// data row.
		assertTrue("more is offered", moreOffered(lv));
		HeaderViewListAdapter a = (HeaderViewListAdapter) lv.getAdapter();
		// The footer is the adapter's last position, and clicking its view is what a tapped "more"
		// does.
		a.getView(a.getCount() - 1, null, lv).performClick();
	}

	/** The shown row for list index i (after the pull-to-refresh header). */
	private static View row(ListView lv, int i) {
		return lv.getAdapter().getView(i + 1, null, lv);
	}

	/** Taps list row i and follows to the article page once it has its title and text. */
	private static ZiXunTextDetailActivity openRow(ListView lv, int i) {
		// The position and id are both i + 1 because adapter positions count the header.
		lv.performItemClick(row(lv, i), i + 1, i + 1);
		final ZiXunTextDetailActivity d = AppHost.followStarted();
		// The title and the body fill in separately and asynchronously, so the wait needs both to
		// be non-empty.
		AppHost.waitFor(() -> AppHost.text(d, R.id.zixun_detail_titleinfo).length() > 0 && AppHost.text(d, R.id.zixun_detail_content).length() > 0);
		return d;
	}

	@Test
	public void job10_dongtaiPagesRefreshesAndOpensTheSoapArticle() {
		Activity dt = open(0);
		assertEquals(ZiXunDongtaiActivity.class, dt.getClass());
		ListView lv = (ListView) dt.findViewById(R.id.zixun_commentlist);
		waitRows(lv, 10);
		assertEquals("组委会召开新闻发布会", AppHost.text(row(lv, 0), R.id.zixun_commentlist_title));
		assertEquals("2016-09-08 09:00:00", AppHost.text(row(lv, 0), R.id.zixun_commentlist_time));
		more(lv);
		// The second page adds only 2 rows, which makes 12 and removes the footer.
		waitRows(lv, 12);
		assertEquals("大会官方手机应用上线", AppHost.text(row(lv, 11), R.id.zixun_commentlist_title));
		assertFalse("no more after the last page", moreOffered(lv));
		// A refresh reloads page 1 only: the list drops back to 10 rows and the footer is offered
		// again.
		AppHost.pull(lv);
		waitRows(lv, 10);
		assertTrue(moreOffered(lv));

		ZiXunTextDetailActivity d = openRow(lv, 1);
		List<String> shown = AppHost.texts(d);
		// The article title is read as the text listed right after the 分享 label in the page's text
		// order.
		assertEquals("大会开通线上项目发布平台", shown.get(shown.indexOf("分享") + 1));
		assertTrue(shown.toString(), shown.contains("网上投洽会"));
		assertTrue(shown.toString(), shown.contains("企业可通过网上平台发布项目并预约洽谈。"));
	}

	@Test
	public void job11_toutiaoBannerThumbnailsPagingAndTheJsonArticle() {
		Activity tt = open(R.id.toutiao_btn);
		assertEquals(ZiXunTouTiaoActivity1.class, tt.getClass());
		final ListView lv = (ListView) tt.findViewById(R.id.zixun_listview);
		waitRows(lv, 10);
		assertEquals("第二十届投洽会开幕 百余国家和地区客商参会", AppHost.text(row(lv, 0), R.id.zixun_imagetitle));
		assertEquals("大会签约项目总投资创新高", AppHost.text(row(lv, 1), R.id.zixun_list_texttitle));
		// thumbnails arrive one by one: the banner and the rows show the server's 16 px pictures, 105 has none
		AppHost.waitFor(() -> picture(row(lv, 9), R.id.zixun_list_image) == 16);
		assertEquals(16, picture(row(lv, 0), R.id.zixun_image));
		// Row 4 keeps an image wider than 16 px, which tells it apart from a picture the server
		// sent.
		assertTrue(picture(row(lv, 4), R.id.zixun_list_image) > 16);

		more(lv);
		waitRows(lv, 12);
		assertFalse(moreOffered(lv));
		AppHost.pull(lv);
		waitRows(lv, 10);
		assertTrue("refresh starts again at page 1", moreOffered(lv));
		// After a refresh, "more" fetches page 2 again rather than page 3, so the same two rows
		// come back.
		more(lv);
		waitRows(lv, 12);
		assertEquals("投洽会筹备工作进入倒计时", AppHost.text(row(lv, 11), R.id.zixun_list_texttitle));

		final ZiXunTextDetailActivity d = openRow(lv, 3);
		List<String> shown = AppHost.texts(d);
		assertTrue(shown.toString(), shown.contains("国际投资促进机构齐聚厦门"));
		assertTrue(shown.toString(), shown.contains("大会组委会"));
		assertTrue(shown.toString(), shown.contains("2016-09-06 17:30:00"));
		assertTrue(shown.toString(), shown.get(shown.size() - 1).contains("International Investment Promotion"));
		// The main image is shown only once its own load ends, which comes after the text.
		AppHost.waitFor(() -> d.findViewById(R.id.zixun_detail_mainimage).getVisibility() == View.VISIBLE);
	}

	@Test
	public void job12_remenPagesAndOpensItsArticle() {
		Activity rm = open(R.id.remen_btn);
		assertEquals(ZiXunRemenActivity1.class, rm.getClass());
		ListView lv = (ListView) rm.findViewById(R.id.zixun_listview);
		waitRows(lv, 10);
		assertEquals("热门项目：跨境电商物流中心受关注", AppHost.text(row(lv, 0), R.id.zixun_imagetitle));
		more(lv);
		waitRows(lv, 12);
		assertFalse(moreOffered(lv));
		assertEquals("污水处理项目采用租赁合作模式", AppHost.text(row(lv, 11), R.id.zixun_list_texttitle));
		AppHost.pull(lv);
		waitRows(lv, 10);
		assertTrue("refresh starts again at page 1", moreOffered(lv));

		ZiXunTextDetailActivity d = openRow(lv, 2);
		assertTrue(AppHost.texts(d).contains("邮轮旅游综合体获热议"));
	}

	@Test
	public void job13_shareAnArticle() {
		Activity tt = open(R.id.toutiao_btn);
		ListView lv = (ListView) tt.findViewById(R.id.zixun_listview);
		waitRows(lv, 10);
		ZiXunTextDetailActivity d = openRow(lv, 1);
		d.findViewById(R.id.zixun_details_share).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// The chooser item is checked by its label before the click, so a reordered list fails
		// here instead of sharing elsewhere.
		assertEquals("新浪微博", chooser.getListView().getAdapter().getItem(1));
		// Earlier tests may already have shared, so the size taken before the click picks out
		// exactly the entry this click adds.
		int before = AbstractWeibo.SHARED.size();
		shadowOf(chooser).clickOnItem(1);
		AppHost.idle();
		AbstractWeibo.Shared s = AbstractWeibo.SHARED.get(before);
		assertEquals("SinaWeibo", s.platform);
		assertEquals("大会签约项目总投资创新高", s.params.title);
		String link = AppHost.server() + "/web/news/102.html";
		// The shared text runs the title, the article link on the server and the opening of the
		// body together with no separators.
		assertTrue(s.params.text, s.params.text.startsWith("大会签约项目总投资创新高" + link + "首日集中签约项目覆盖先进制造"));
		assertEquals(AppHost.server() + "/upload/image/n102.png", s.params.imageUrl);
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anArticleTheServerDoesNotHaveIsReportedAsFailed() {
		AppHost.server();
		// The entityid extra sends the page down the JSON load, asked for a record the server does
		// not hold.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ZiXunTextDetailActivity.class).putExtra("entityid", 999);
		final ZiXunTextDetailActivity d = AppHost.start(i);
		// The spinner is hidden once the load ends, whether it worked or not, so hiding marks the
		// end of the attempt.
		AppHost.waitFor(() -> d.findViewById(R.id.zixun_pro).getVisibility() == View.GONE);
		assertEquals("获取数据失败请检查您的网络", ShadowToast.getTextOfLatestToast());
		assertEquals("", AppHost.text(d, R.id.zixun_detail_titleinfo));
	}

	/** Jobs 11 and 12 with the server out of reach: each load, more and refresh ends, says so, and works again once it is back. */
	@Test
	public void toutiaoAndRemenReportAnUnreachableServer() {
		for (Class<?> screen : new Class<?>[] { ZiXunTouTiaoActivity1.class, ZiXunRemenActivity1.class }) {
			// Set before the screen starts so that its very first load fails.
			AppHost.unreachable(true);
			final Activity a = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
			final ListView lv = (ListView) a.findViewById(R.id.zixun_listview);
			try {
				AppHost.waitFor(() -> a.findViewById(R.id.zixun_pro).getVisibility() == View.GONE);
				assertEquals("获取信息失败", ShadowToast.getTextOfLatestToast());
			} finally {
				// Reset even when an assertion fails, so later tests see a reachable server.
				AppHost.unreachable(false);
			}
			// Once the server is back, a pull loads the first page again, which shows the failed
			// load left the list usable.
			AppHost.pull(lv);
			waitRows(lv, 10);
			AppHost.unreachable(true);
			try {
				more(lv);
				// Each attempt must end: the footer's progress bar and then the header's are
				// awaited until hidden, not left spinning.
				AppHost.waitFor(() -> footer(lv).findViewById(R.id.refresh_list_footer_progressbar).getVisibility() == View.GONE);
				AppHost.pull(lv);
				AppHost.waitFor(() -> lv.getAdapter().getView(0, null, lv).findViewById(R.id.head_progressBar).getVisibility() == View.GONE);
			} finally {
				AppHost.unreachable(false);
			}
			// After the outage, "more" still appends the second page, so a failed attempt does not
			// block the next one.
			more(lv);
			waitRows(lv, 12);
		}
	}

	/** An article page with the server out of reach, through SOAP (动态) or JSON (头条, 热门): the spinner stops with the failure. */
	@Test
	public void anArticleThatCannotBeLoadedIsReportedAsFailed() {
		// The SOAP load is chosen by fromDT with a string id; the JSON load by an integer
		// entityid.
		Intent soap = new Intent(RuntimeEnvironment.getApplication(), ZiXunTextDetailActivity.class).putExtra("fromDT", true).putExtra("id", "1");
		Intent json = new Intent(RuntimeEnvironment.getApplication(), ZiXunTextDetailActivity.class).putExtra("entityid", 102);
		for (Intent i : new Intent[] { soap, json }) {
			// Each intent gets its own failure switch, serverDown for SOAP and unreachable for
			// JSON; both are reset in the finally block.
			AppHost.serverDown(i == soap);
			AppHost.unreachable(i == json);
			try {
				final ZiXunTextDetailActivity d = AppHost.start(i);
				AppHost.waitFor(() -> d.findViewById(R.id.zixun_pro).getVisibility() == View.GONE);
				assertEquals("获取数据失败请检查您的网络", ShadowToast.getTextOfLatestToast());
			} finally {
				AppHost.serverDown(false);
				AppHost.unreachable(false);
			}
		}
	}

	private static View footer(ListView lv) {
		// Unlike more(), this does not check that a footer exists, so with none it returns the
		// last data row instead.
		return lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv);
	}

	/** Width of the picture an ImageView of a row shows. */
	private static int picture(View row, int id) {
		// Assumes the ImageView holds a BitmapDrawable; any other drawable fails the cast, and an
		// empty view fails on null.
		return ((BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable()).getBitmap().getWidth();
	}
}
