package com.dorvevan.xiamen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import org.ksoap2.serialization.SoapObject;

import android.app.Activity;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import cn.sharesdk.framework.AbstractWeibo;
import com.dorvevan.xiamen.utll.*;
import com.sun.net.httpserver.HttpServer;

@RunWith(RobolectricTestRunner.class)
public class F1ScratchTest {
	@Test
	public void widgets() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(a);
		a.setContentView(root);
		RefreshListView lv = new RefreshListView(a, null);
		final int[] calls = new int[2];
		lv.setonRefreshListener(new RefreshListView.OnRefreshListener() {
			public void onRefresh() { calls[0]++; }
			public void onMore() { calls[1]++; }
		});
		lv.removeFootView();
		lv.setAdapter(new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, Arrays.asList("x", "y", "z")));
		lv.addFootView();
		lv.addFootView();
		lv.showFootViewMore();
		root.addView(lv, new LinearLayout.LayoutParams(480, 800));
		AppHost.idle();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		System.out.println("count=" + lv.getAdapter().getCount() + " e0=" + lv.getAdapter().isEnabled(0) + " e1=" + lv.getAdapter().isEnabled(1) + " eLast=" + lv.getAdapter().isEnabled(4) + " children=" + lv.getChildCount());
		long t = SystemClock.uptimeMillis();
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		for (int y = 60; y <= 500; y += 40) lv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
		System.out.println("refresh=" + calls[0] + " tips=" + AppHost.texts(lv));
		lv.onRefreshComplete();
		// small pull: no refresh
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 70, 0));
		lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, 70, 0));
		System.out.println("refresh after small=" + calls[0]);
		View foot = lv.getChildAt(lv.getChildCount() - 1);
		System.out.println("foot texts=" + AppHost.texts(foot));
		foot.performClick();
		foot.performClick();
		System.out.println("more=" + calls[1] + " foot=" + AppHost.texts(foot));
		lv.removeFootView(); lv.removeFootView(); lv.showFootViewMore();
		System.out.println("after remove count=" + lv.getAdapter().getCount());

		AbstractWeibo.initSDK(a);
		ShareUtil su = new ShareUtil(a);
		su.setTitle("T"); su.setText("hello"); su.setImageurl("http://x.example/a.png");
		su.showShare(false, null);
		AppHost.idle();
		android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
		System.out.println("dialog items=" + d.getListView().getAdapter().getCount() + " first=" + d.getListView().getAdapter().getItem(0));
		shadowOf(d).clickOnItem(1);
		AppHost.idle();
		System.out.println("shared=" + AbstractWeibo.SHARED.size() + " plat=" + AbstractWeibo.SHARED.get(0).platform + " text=" + AbstractWeibo.SHARED.get(0).params.text + " toast=" + ShadowToast.getTextOfLatestToast());
		AbstractWeibo.stopSDK(a);

		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/web.asmx", ex -> {
			ex.getRequestBody().readAllBytes();
			byte[] b = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><GetCityResponse xmlns=\"http://tempuri.org/\"><GetCityResult>[{\"City\":\"厦门\"}]</GetCityResult></GetCityResponse></soap:Body></soap:Envelope>".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close();
		});
		s.start();
		System.setProperty("xiamen.server", "http://127.0.0.1:" + s.getAddress().getPort());
		WebServiceUtil ws = new WebServiceUtil();
		ws.setOutLog(true);
		Map<String, String> p = new HashMap<String, String>();
		p.put("Province", "福建");
		SoapObject r = ws.GetObject("http://crm.example/web.asmx", "http://tempuri.org/", "GetCity", p);
		System.out.println("soap=" + r.getProperty(0).toString());
		System.out.println("soap bad=" + ws.GetObject("http://crm.example/nothing.asmx", "http://tempuri.org/", "GetCity", p));
		s.stop(0);
		System.clearProperty("xiamen.server");

		final List<String> g = new ArrayList<String>();
		GestureProxy gp = new GestureProxy(a, new GestureProxy.GestureListener() {
			public void gestureLeft(Float v) { g.add("L" + v); }
			public void gestureRight(Float v) { g.add("R" + v); }
			public void gestureUp(Float v) { g.add("U"); }
			public void gestureDown(Float v) { g.add("D"); }
		});
		t = SystemClock.uptimeMillis();
		gp.setMotionEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
		gp.setMotionEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 300, 0));
		gp.setMotionEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 150, 300, 0));
		gp.setMotionEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 300, 0));
		System.out.println("gestures=" + g + " pinyin=" + PinyinUtil.getFullPinYin(" 厦门ABC1 ") + " date=" + DateUtils.isDateOneBigger("2016-09-09", "2016-09-08") + DateUtils.isDateOneBigger("2016-09-08", "2016-09-08"));
		NiceSpinner ns = new NiceSpinner(a, null);
		root.addView(ns);
		final int[] sel = { -1 };
		ns.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> p, View v, int pos, long id) { sel[0] = pos; }
			public void onNothingSelected(AdapterView<?> p) {}
		});
		ns.attachDataSource(new ArrayList<String>(Arrays.asList("全部", "福建", "广东")));
		ns.performClick();
		AppHost.idle();
		PopupWindow pw = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView plv = (ListView) pw.getContentView();
		System.out.println("showing=" + pw.isShowing() + " items=" + plv.getAdapter().getCount());
		plv.performItemClick(null, 2, 2);
		System.out.println("sel=" + sel[0] + " idx=" + ns.getSelectedIndex() + " text=" + ns.getText() + " showing=" + pw.isShowing());

		DropDownMenu dd = new DropDownMenu(a, null);
		root.addView(dd);
		ListView c = new ListView(a);
		dd.setDropDownMenu(Arrays.asList("日期", "类型"), Arrays.<View>asList(new ListView(a), new ListView(a)), c);
		LinearLayout tabs = (LinearLayout) dd.getChildAt(0);
		tabs.getChildAt(2).performClick();
		dd.setTabText("论坛");
		System.out.println("dd showing=" + dd.isShowing() + " texts=" + AppHost.texts(tabs));
		dd.closeMenu();
		System.out.println("dd showing=" + dd.isShowing());

	}
}
