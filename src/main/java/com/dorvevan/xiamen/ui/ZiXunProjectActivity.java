/*
 * Shows a paged list of news items fetched through CifitNewsHttp. It loads page 1 on creation,
 * appends later pages when the list asks for more, and replaces everything with page 1 on
 * pull-to-refresh. Each fetch runs on a new background thread that writes the shared paging
 * strings and list, then posts a message code to ProjectHandler. The handler copies the list into
 * the adapter and decides whether the footer offers more items. Tapping an item opens
 * ZiXunTextDetailActivity with that item's entity id.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.CifitNews;
import com.galtaria.xiamen.jiekou.entity.QueryCifitNews;
import com.galtaria.xiamen.jiekou.http.CifitNewsHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.ZiXunAdapter;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.Constant;

import java.util.ArrayList;
import java.util.List;

public class ZiXunProjectActivity extends Activity implements
		RefreshListView.OnRefreshListener {
	/**
	 * Paging state is kept as strings from the server response; page is "1" only for the first
	 * request and is overwritten by each response.
	 */
	String page = "1";
	String count;
	String pagesize;
	String totlepage;
	RefreshListView lv;
	ZiXunAdapter ziXunAdapter;
	/**
	 * Holds every page fetched so far; the adapter is refilled from all of it after each fetch.
	 */
	List<QueryCifitNews> list = new ArrayList<QueryCifitNews>();
	ProjectHandler pHandler;
	ProgressBar progressBar;
	TextView tv;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.zixun_commentlist);
		lv = (RefreshListView) findViewById(R.id.zixun_commentlist);
		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		tv = (TextView) findViewById(R.id.zixun_tv);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(ZiXunProjectActivity.this,
						ZiXunTextDetailActivity.class);
				// position 0 is the list header
				intent.putExtra("entityid", list.get(position - 1).getEntity_id());
				startActivity(intent);
			}
		});
		// The handler must exist before getData starts its thread, because that thread posts to
		// it; created here, it handles messages on the main thread.
		pHandler = new ProjectHandler();
		lv.removeFootView();
		lv.setonRefreshListener(this);
		ziXunAdapter = new ZiXunAdapter(this);
		lv.setAdapter(ziXunAdapter);
		getData(page);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private class ProjectHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.ERROR:
				Toast.makeText(ZiXunProjectActivity.this, "获取信息失败",
						Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.onRefreshComplete();
				break;
			// Worked check: with page 2, pagesize 10 and count 25, 20 is below 25, so the footer
			// offers more; at page 3, 30 reaches 25 and the footer is removed.
			case Constant.ZIXUNPROJECT_UPDATEUI:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				ziXunAdapter.clear();
				ziXunAdapter.add(list);
				ziXunAdapter.upData();
				lv.addFootView();
				if (Integer.parseInt(page) * Integer.parseInt(pagesize) >= Integer
						.parseInt(count)) {
					lv.removeFootView();
				} else {
					lv.showFootViewMore();
				}
				break;
			case Constant.UPDATE_PROJECT_REFRESH:
				lv.addFootView();
				ziXunAdapter.clear();
				ziXunAdapter.add(list);
				ziXunAdapter.upData();
				// After a refresh the listener is registered again and the refresh header is
				// closed before the same footer check as above.
				lv.setonRefreshListener(ZiXunProjectActivity.this);
				lv.onRefreshComplete();
				if (Integer.parseInt(page) * Integer.parseInt(pagesize) >= Integer
						.parseInt(count)) {
					lv.removeFootView();
				} else {
					lv.showFootViewMore();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Fetches page curpage and appends its items to list, so repeated calls grow the list page by
	 * page.
	 */
	public void getData(final String curpage) {
		new Thread() {
			public void run() {
				CifitNewsHttp cifitnewshttp = new CifitNewsHttp();
				CifitNews cifit;
				cifit = cifitnewshttp.cifitNews("4", curpage);
				// Missing fields default to "0"; with totlepage "0", onMore never requests another
				// page because no page number is below zero.
				count = cifit.getCount() == null ? "0" : cifit.getCount();
				page = cifit.getPage() == null ? "0" : cifit.getPage();
				pagesize = cifit.getPagesize() == null ? "0" : cifit
						.getPagesize();
				totlepage = cifit.getPage_count() == null ? "0" : cifit
						.getPage_count();
				// Only a null news list counts as failure; an empty one still refreshes the list.
				if (cifit.getNews() != null) {
					list.addAll(cifit.getNews());
					pHandler.sendEmptyMessage(Constant.ZIXUNPROJECT_UPDATEUI);
				} else {
					pHandler.sendEmptyMessage(Constant.ERROR);
				}
			};
		}.start();

	}

	/**
	 * Always requests page 1 and clears list before adding, so the list restarts from the first
	 * page.
	 */
	public void getRefreshData() {
		new Thread() {
			public void run() {
				CifitNews cifit;
				CifitNewsHttp cifitnewshttp = new CifitNewsHttp();
				cifit = cifitnewshttp.cifitNews("4", "1");
				count = cifit.getCount() == null ? "0" : cifit.getCount();
				page = cifit.getPage() == null ? "0" : cifit.getPage();
				pagesize = cifit.getPagesize() == null ? "0" : cifit
						.getPagesize();
				totlepage = cifit.getPage_count() == null ? "0" : cifit
						.getPage_count();
				if (cifit.getNews() != null) {
					list.clear();
					list.addAll(cifit.getNews());
					pHandler.sendEmptyMessage(Constant.UPDATE_PROJECT_REFRESH);
				} else {
					pHandler.sendEmptyMessage(Constant.ERROR);
				}
			};
		}.start();
	}

	@Override
	public void onRefresh() {
		getRefreshData();
	}

	@Override
	public void onMore() {
		// The next page is requested only while the last response's page is below its page count;
		// page 3 of 3 stops here.
		int curpage = Integer.parseInt(page);
		int totalpage = Integer.parseInt(totlepage);
		if (curpage < totalpage) {
			lv.showFootViewLoading();
			getData("" + (curpage + 1));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is returned as unhandled without reaching the base class; every other key
		// goes to super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
