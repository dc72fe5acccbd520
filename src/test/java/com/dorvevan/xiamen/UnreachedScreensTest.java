package com.dorvevan.xiamen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.ui.*;

/** Scratch: explores jobs 31-37. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedScreensTest {

	static <T extends Activity> T open(Class<T> type) {
		AppHost.server();
		AppHost.allowEmbedding();
		T a = Robolectric.buildActivity(type).setup().get();
		AppHost.idle();
		return a;
	}

	static int count(ListView list) {
		ListAdapter a = list.getAdapter();
		return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	static List<String> rows(ListView list, int atLeast) {
		AppHost.waitFor(() -> count(list) >= atLeast);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < count(list); i++) {
			int pos = i + list.getHeaderViewsCount();
			out.add(String.join(" ", AppHost.texts(list.getAdapter().getView(pos, null, list))));
		}
		return out;
	}

	static void tap(ListView list, int row) {
		int pos = row + list.getHeaderViewsCount();
		View v = list.getAdapter().getView(pos, null, list);
		list.performItemClick(v, pos, pos);
		AppHost.idle();
	}

	static void more(ListView list) {
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		AppHost.idle();
	}

	@Test
	public void explore() {
		Xiangmu_Menu menu = open(Xiangmu_Menu.class);
		Activity cur = AppHost.current(menu);
		System.out.println("CUR " + cur);
		ListView list = cur.findViewById(R.id.contentlist);
		System.out.println("NEW " + rows(list, 10));
		tap(list, 0);
		Intent next = AppHost.nextStarted();
		System.out.println("NEXT " + next + " pid " + ActivityCache.projectId);
		menu.findViewById(R.id.guanzhuzuiduo_btn).performClick();
		AppHost.idle();
		cur = AppHost.current(menu);
		System.out.println("ATT " + rows((ListView) cur.findViewById(R.id.contentlist), 10));
		menu.findViewById(R.id.pingfenzuigao_btn).performClick();
		AppHost.idle();
		cur = AppHost.current(menu);
		System.out.println("GRADE " + rows((ListView) cur.findViewById(R.id.contentlist), 10));
		menu.findViewById(R.id.fenlei_btn).performClick();
		AppHost.idle();
		cur = AppHost.current(menu);
		ListView cl = cur.findViewById(R.id.contentlist);
		System.out.println("CLASSIFY " + rows(cl, 4));
		tap(cl, 3);
		cur = AppHost.current(menu);
		System.out.println("CUR " + cur);
		ListView fl = cur.findViewById(R.id.meeting);
		System.out.println("FANGSHI " + rows(fl, 6));
		tap(fl, 5);
		HezuoContent hz = AppHost.followStarted();
		System.out.println("HEZUO " + rows((ListView) hz.findViewById(R.id.contentlist), 1) + " " + ShadowToast.getTextOfLatestToast());
		menu.findViewById(R.id.fenlei_btn).performClick();
		AppHost.idle();
		cl = AppHost.current(menu).findViewById(R.id.contentlist);
		tap(cl, 2);
		fl = AppHost.current(menu).findViewById(R.id.meeting);
		tap(fl, 3);
		JinrongContent jr = AppHost.followStarted();
		ListView jl = jr.findViewById(R.id.contentlist);
		System.out.println("JINRONG " + rows(jl, 1) + " footers " + jl.getFooterViewsCount());
		more(jl);
		try { AppHost.waitFor(() -> count(jl) > 10); } catch (AssertionError e) { System.out.println("JR no more"); }
		System.out.println("JINRONG2 " + rows(jl, 1) + " footers " + jl.getFooterViewsCount());
		more(jl);
		try { AppHost.waitFor(() -> jl.getFooterViewsCount() == 0); } catch (AssertionError e) { System.out.println("JR footer stays"); }
		System.out.println("JINRONG3 " + count(jl) + " footers " + jl.getFooterViewsCount() + " toast " + ShadowToast.getTextOfLatestToast());
		menu.findViewById(R.id.fenlei_btn).performClick();
		AppHost.idle();
		cl = AppHost.current(menu).findViewById(R.id.contentlist);
		tap(cl, 1);
		Activity area = AppHost.current(menu);
		System.out.println("AREA " + AppHost.texts(area));
		area.findViewById(R.id.fujian).performClick();
		AreaContent ac = AppHost.followStarted();
		System.out.println("AREAC " + rows((ListView) ac.findViewById(R.id.contentlist), 1));
		area.findViewById(R.id.xianggang).performClick();
		ac = AppHost.followStarted();
		AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("无"));
		System.out.println("XG " + ShadowToast.getTextOfLatestToast());
		menu.findViewById(R.id.fenlei_btn).performClick();
		AppHost.idle();
		cl = AppHost.current(menu).findViewById(R.id.contentlist);
		tap(cl, 0);
		fl = AppHost.current(menu).findViewById(R.id.meeting);
		System.out.println("HANGYE " + rows(fl, 26));
		tap(fl, 8);
		HangyeContent hy = AppHost.followStarted();
		System.out.println("HANGYEC " + rows((ListView) hy.findViewById(R.id.contentlist), 1));
	}

	@Test
	public void exploreGrade() {
		Xiangmu_Menu menu = open(Xiangmu_Menu.class);
		menu.findViewById(R.id.pingfenzuigao_btn).performClick();
		AppHost.idle();
		Activity cur = AppHost.current(menu);
		ListView gl = cur.findViewById(R.id.contentlist);
		System.out.println("GRADE " + rows(gl, 10));
		more(gl);
		try { AppHost.waitFor(() -> count(gl) > 10); } catch (AssertionError e) { System.out.println("GR no more"); }
		System.out.println("GRADE2 " + count(gl) + " footers " + gl.getFooterViewsCount());
		more(gl);
		try { AppHost.waitFor(() -> count(gl) > 20); } catch (AssertionError e) { System.out.println("GR no more"); }
		more(gl);
		try { AppHost.waitFor(() -> gl.getFooterViewsCount() == 0); } catch (AssertionError e) { System.out.println("GR footer stays"); }
		System.out.println("GRADE3 " + count(gl) + " footers " + gl.getFooterViewsCount() + " toast " + ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exploreTuijianAndOthers() {
		Tuijian_Menu menu = open(Tuijian_Menu.class);
		Activity cur = AppHost.current(menu);
		ListView list = cur.findViewById(R.id.listViewDingwei);
		System.out.println("DINGWEI " + rows(list, 2));
		int[] tabs = { R.id.haoyoutuijian_btn, R.id.hangyetuijian_btn, R.id.renmenedu_btn };
		for (int t : tabs) {
			menu.findViewById(t).performClick();
			AppHost.idle();
			cur = AppHost.current(menu);
			if (t == R.id.haoyoutuijian_btn) {
				System.out.println("HAOYOU next " + AppHost.nextStarted());
				continue;
			}
			System.out.println("TJ " + cur + " " + rows((ListView) cur.findViewById(R.id.listViewDingwei), 2));
		}
		Xiangmu_Menu1 web = open(Xiangmu_Menu1.class);
		android.webkit.WebView wv = web.findViewById(R.id.wb_project);
		System.out.println("WEB " + org.robolectric.Shadows.shadowOf(wv).getLastLoadedUrl());
		MeetingArrange ma = open(MeetingArrange.class);
		ListView ml = ma.findViewById(R.id.meeting);
		System.out.println("MA " + rows(ml, 4));
		tap(ml, 2);
		ArrangeDetail ad = AppHost.followStarted();
		System.out.println("AD " + rows((ListView) ad.findViewById(R.id.arrange), 2));
		ActivityCache.meetingTile = "商务部主办会议";
		ShangWuBuMeetingActivity sw = open(ShangWuBuMeetingActivity.class);
		ListView sl = sw.findViewById(R.id.mainmeet_listview);
		System.out.println("SW " + rows(sl, 2));
		tap(sl, 0);
		MeetingDetailInfoActivity md = AppHost.followStarted();
		System.out.println("MD " + AppHost.texts(md));
		ShareActivity sh = open(ShareActivity.class);
		ListView shl = sh.findViewById(R.id.sharelistlayout);
		tap(shl, 1);
		AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		System.out.println("SHARE " + ShadowToast.getTextOfLatestToast());
		for (Class<? extends Activity> c : new Class[] { ZiXunRemenActivity.class, ZiXunProjectActivity.class, ZiXunTouTiaoActivity.class }) {
			Activity z = open(c);
			ListView zl = z.findViewById(c == ZiXunTouTiaoActivity.class ? R.id.zixun_listview : R.id.zixun_commentlist);
			System.out.println("ZX " + c.getSimpleName() + " " + rows(zl, 2));
		}
	}
}
