/*
 * Lists news items in pages from CifitNewsHttp: page 1 is fetched in onCreate, onMore appends the
 * next page, and onRefresh reloads page 1 in place of all items. Background threads fill the
 * shared list and paging strings, then post a message code to RemenHandler. That handler runs on
 * the main thread, pushes the list into the adapter and sets the footer state. Selecting a row
 * starts ZiXunTextDetailActivity with the chosen item's entity id.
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

public class ZiXunRemenActivity extends Activity implements RefreshListView.OnRefreshListener {
	RefreshListView lv;
	ZiXunAdapter ziXunAdapter;
	/**
	 * Holds all pages loaded so far, in the order they arrived.
	 */
	List<QueryCifitNews> list = new ArrayList<QueryCifitNews>();
	/**
	 * Starts at "1" for the first request; each response then overwrites it and the other paging
	 * strings.
	 */
	String page = "1";
	String count;
	String pagesize;
	String totlepage;
	RemenHandler rHandler;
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
				Intent intent = new Intent(ZiXunRemenActivity.this,
						ZiXunTextDetailActivity.class);
				// position 0 is the list header
				intent.putExtra("entityid", list.get(position - 1).getEntity_id());
				startActivity(intent);
			}
		});
		ziXunAdapter = new ZiXunAdapter(this);
		lv.removeFootView();
		lv.setAdapter(ziXunAdapter);
		lv.setonRefreshListener(this);
		// Must be set before getData runs, because the fetch thread posts to this handler.
		rHandler = new RemenHandler();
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
	private class RemenHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.ERROR:
				Toast.makeText(ZiXunRemenActivity.this, "获取信息失败",
						Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.onRefreshComplete();
				break;
			// The footer ends only when page equals totlepage: with totlepage 5, page 5 removes it
			// and page 4 shows the more option.
			case Constant.ZIXUNRM_UPDATEUI:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				ziXunAdapter.clear();
				ziXunAdapter.add(list);
				ziXunAdapter.upData();
				lv.addFootView();
				if (Integer.parseInt(page) == Integer.parseInt(totlepage)) {
					lv.removeFootView();
				} else {
					lv.showFootViewMore();
				}
				break;
			case Constant.UPDATE_RM_REFRESH:
				lv.addFootView();
				ziXunAdapter.clear();
				ziXunAdapter.add(list);
				ziXunAdapter.upData();
				// A refresh re-registers the listener and closes the header, then applies the same
				// page check as the first load.
				lv.setonRefreshListener(ZiXunRemenActivity.this);
				lv.onRefreshComplete();
				if (Integer.parseInt(page) == Integer.parseInt(totlepage)) {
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

	//获取分页数据
	public void getData(final String curpage) {
		// Each call appends the requested page to list, so the adapter always shows every page
		// loaded so far.
		new Thread() {
			public void run() {
				CifitNewsHttp cifitnewshttp = new CifitNewsHttp();
				CifitNews cifit;
				cifit = cifitnewshttp.cifitNews("2", curpage);
				count = cifit.getCount() == null ? "0" : cifit.getCount();
				page = cifit.getPage() == null ? "0" : cifit.getPage();
				pagesize = cifit.getPagesize() == null ? "0" : cifit
						.getPagesize();
				totlepage = cifit.getPage_count() == null ? "0" : cifit
						.getPage_count();
				// Here an empty news list is treated like a null one and reported as a failure, so
				// nothing is appended.
				if (cifit.getNews() != null && cifit.getNews().size() != 0) {
					list.addAll(cifit.getNews());
					rHandler.sendEmptyMessage(Constant.ZIXUNRM_UPDATEUI);
				} else {
					rHandler.sendEmptyMessage(Constant.ERROR);
				}
			};
		}.start();

	}
	//刷新
	public void getRefreshData() {
		new Thread() {
			public void run() {
				CifitNews cifit;
				CifitNewsHttp cifitnewshttp = new CifitNewsHttp();
				cifit = cifitnewshttp.cifitNews("2", "1");
				count = cifit.getCount() == null ? "0" : cifit.getCount();
				page = cifit.getPage() == null ? "0" : cifit.getPage();
				pagesize = cifit.getPagesize() == null ? "0" : cifit
						.getPagesize();
				// A missing page_count becomes "0", which stops onMore from fetching further
				// pages.
				totlepage = cifit.getPage_count() == null ? "0" : cifit
						.getPage_count();
				// Unlike getData, an empty list passes this check, so list is cleared and the
				// adapter ends up empty.
				if (cifit.getNews() != null) {
					list.clear();
					list.addAll(cifit.getNews());
					rHandler.sendEmptyMessage(Constant.UPDATE_RM_REFRESH);
				} else {
					rHandler.sendEmptyMessage(Constant.ERROR);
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

		// For page 2 of 5 this requests "3"; the footer shows loading until the handler sets it
		// again.
		int curpage = Integer.parseInt(page);
		int totalpage = Integer.parseInt(totlepage);
		if (curpage < totalpage) {
			lv.showFootViewLoading();
			getData("" + (curpage + 1));
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is reported as unhandled and never reaches the base class; other keys go to
		// super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
