/*
 * Shows the signed-in user's list of projects from ActivityCache.UserId, page by page, in a
 * pull-to-refresh list. AsyncHttpRequest formats UrlConstant.YIZAN with the user id and a page
 * number, and UpDataUiHandle parses the reply. Page 1 replaces the rows and later pages append to
 * them, then loadFinish refreshes the adapter and the "more" footer. Login state is shared through
 * ActivityCache's static fields: a null UserId opens LoginPopUpWindowActivity, and the islogin
 * codes decide what onResume does. Tapping a row stores its project id in ActivityCache and opens
 * ProjectShowActivity.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.MyLileProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyLileProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.YiZanAdapter;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.UrlConstant;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class YiZan extends Activity implements AdapterView.OnItemClickListener,
		RefreshListView.OnRefreshListener {
	private RefreshListView list;
	private YiZanAdapter yiZanAdapter;
	/**
	 * These are all rows loaded so far. A list position is one more than the row's index here, as
	 * the position - 1 in onItemClick reads it.
	 */
	private List<QueryMyLileProjectsList> data = new ArrayList<QueryMyLileProjectsList>();
	/**
	 * This is set from the page_no of each reply, and onMore asks for the page after it.
	 */
	private int loadindex = 1;// 已显示的最后一页
	/**
	 * This is the page_count of the last reply, or 0 if the reply has none. While it stays 0,
	 * loadFinish never offers "more".
	 */
	private int allIndex;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		list = (RefreshListView) findViewById(R.id.contentlist);
		list.setonRefreshListener(this);
		list.setOnItemClickListener(this);
		yiZanAdapter = new YiZanAdapter(this);
		list.setAdapter(yiZanAdapter);
		list.removeFootView();
		progressBar = (ProgressBar) findViewById(R.id.pro);
		ActivityCache.isfirst = true;
		// islogin is reset to 0 and set to 1 only when a user id is known. onResume reads this
		// value.
		ActivityCache.islogin = 0;
		if (ActivityCache.UserId == null) {
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		} else {
			ActivityCache.islogin = 1;
			progressBar.setVisibility(View.VISIBLE);
			AsyncHttpRequest(loadindex);
		}
	}

	
	@Override
	public void onResume() {
		super.onResume();
		super.onResume();
		System.out.println("yizan  -----" + ActivityCache.isfirst
				+ ActivityCache.islogin + ActivityCache.UserId);
		// onCreate already set islogin to 1 for a known user, so the first onResume sends the same
		// request again. Each resume reloads from page 1, which replaces data.
		if (ActivityCache.UserId != null && ActivityCache.islogin == 1) {
			progressBar.setVisibility(View.VISIBLE);
			AsyncHttpRequest(1);
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 2) {
			data.clear();
			yiZanAdapter.clear();
			yiZanAdapter.add(data);
			yiZanAdapter.upData();
			list.removeFootView();
			ActivityCache.islogin = 3;
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 3) {
			data.clear();
			yiZanAdapter.clear();
			yiZanAdapter.add(data);
			yiZanAdapter.upData();
			list.removeFootView();
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		} else if (ActivityCache.isfirst == false
				&& ActivityCache.UserId == null) {
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		}

		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

	public void onClick(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The - 1 skips the list's first position, so position 1 opens data[0].
		ActivityCache.projectId = data.get(position - 1).getId();
		Intent intent = new Intent(this, ProjectShowActivity.class);
		startActivity(intent);
	}

	/**
	 * Each request gets a new client and a new handler.
	 */
	private void AsyncHttpRequest(int index) {
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		UpDataUiHandle uiHandle = new UpDataUiHandle();
		uiHandle.setIndex(index);
		String url = String.format(UrlConstant.YIZAN,
				ActivityCache.UserId, String.valueOf(index));
		asyncHttpClient.get(url, uiHandle);
	}

	@Override
	public void onRefresh() {
		AsyncHttpRequest(1);
	}

	@Override
	public void onMore() {
		// The next page is asked for from the last page the server reported, not from a count kept
		// here.
		list.showFootViewLoading();
		AsyncHttpRequest(loadindex + 1);
	}

	private class UpDataUiHandle extends AsyncHttpResponseHandler {
		private MyLileProjectsList myLileProjectsList;
		private int index;

		public void setIndex(int index) {
			this.index = index;
		}

		@Override
		public void onFailure(Throwable error) {
			super.onFailure(error);
			// Nothing arrived: the rows and loadindex stay those of the last reply, and the loading
			// signs end ("more" is offered again).
			progressBar.setVisibility(View.GONE);
			list.onRefreshComplete();
			list.showFootViewMore();
			Toast.makeText(YiZan.this, "获取数据失败！！", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onFinish() {
			super.onFinish();
		}

		public void loadFinish() {
			System.out.println("data.size=" + data.size() + "loadindex="
					+ loadindex + "allindex=" + allIndex);
			progressBar.setVisibility(View.GONE);
			list.onRefreshComplete();
			list.addFootView();
			// "More" is offered only when there are rows and pages are left. For example, page 2
			// of 3 shows it, while page 3 of 3 or an empty list removes the footer.
			if (!(data.size() == 0) && loadindex < allIndex) {
				list.showFootViewMore();
			} else {

				list.removeFootView();
			}
			// The adapter is emptied and refilled with the whole of data each time, not just the
			// new page.
			yiZanAdapter.clear();
			yiZanAdapter.add(data);
			yiZanAdapter.upData();
		}

		@Override
		public void onStart() {
			super.onStart();
			// A new parser object is made before each request starts, and onSuccess uses it.
			myLileProjectsList = new MyLileProjectsList();
		}

		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			try {
				// JavaScript escape sequences in the reply are undone first. The getBytes() and
				// "utf-8" round trip uses the default charset, which is UTF-8 on Android, so there
				// it leaves the text unchanged.
				String result = new String(
						StringEscapeUtils.unescapeJavaScript(content)
								.getBytes(), "utf-8");
				MyLileProjectsList lileProjectsLists = myLileProjectsList
						.queryMyLileProjectsList(result);
				List<QueryMyLileProjectsList> query = lileProjectsLists
						.getData();
				// A missing page_no counts as page 1, so that reply replaces the rows instead of
				// adding to them.
				loadindex = Integer
						.parseInt(lileProjectsLists.getPage_no() == null ? "1"
								: lileProjectsLists.getPage_no());
				allIndex = Integer
						.parseInt(lileProjectsLists.getPage_count() == null ? "0"
								: lileProjectsLists.getPage_count());
				if (loadindex == 1) {
					data.clear();
				}
				data.addAll(query);
				loadFinish();
			}

			catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns false before super.onKeyDown runs, so the Activity's own handling
		// of the back key is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
