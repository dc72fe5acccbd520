/*
 * Shows the signed-in user's published projects as a paged, pull-to-refresh list and opens a
 * project's details on tap. Login state is kept in static ActivityCache fields, and onCreate and
 * onResume read UserId and islogin to decide between fetching a page and clearing the list and
 * opening the login popup. Each fetch puts the user id and page number into a URL and sends it
 * with its own UpDataUiHandle. That handler's onSuccess parses the reply, merges it into data, and
 * calls loadFinish to set the footer and refill the adapter. Page 1 replaces data; later pages
 * append to it.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.MyPProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyPProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.MyPublishAdapter;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.RefreshListView.OnRefreshListener;
import com.dorvevan.xiamen.utll.UrlConstant;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class MyPublish extends Activity implements OnItemClickListener,
		OnRefreshListener {

	/**
	 * Rows gathered so far, in page order; onItemClick indexes into this list.
	 */
	private List<QueryMyPProjectsList> data = new ArrayList<QueryMyPProjectsList>();

	private RefreshListView list;

	private MyPublishAdapter myPublishAdapter;

	/**
	 * Page number of the last page shown, starting at 1. Each response overwrites it with the
	 * server's page_no.
	 */
	private int loadindex = 1;

	/**
	 * Page count from the last reply, or 0 when the server sends none; loadFinish offers "more"
	 * only while loadindex is below it.
	 */
	private int allIndex;

	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);

		progressBar = (ProgressBar) findViewById(R.id.pro);
		list = (RefreshListView) findViewById(R.id.contentlist);
		myPublishAdapter = new MyPublishAdapter(this);
		list.setAdapter(myPublishAdapter);
		list.removeFootView();
		list.setOnItemClickListener(this);
		list.setonRefreshListener(this);

		// 登录状态
		ActivityCache.islogin = 0;
		ActivityCache.isfirst = true;
		if (ActivityCache.UserId == null) {// 未登陆
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		} else {
			ActivityCache.islogin = 1;
			progressBar.setVisibility(View.VISIBLE);
			AsyncHttpRequest(loadindex);
		}

	}

	public void onResume() {
		super.onResume();
		System.out.println("publish  -----" + ActivityCache.isfirst
				+ ActivityCache.islogin + ActivityCache.UserId);
		// With a user, each resume reloads from page 1, which replaces data.
		if (ActivityCache.UserId != null && ActivityCache.islogin == 1) {
			progressBar.setVisibility(View.VISIBLE);
			AsyncHttpRequest(1);
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 2) {
			data.clear();
			myPublishAdapter.clear();
			myPublishAdapter.add(data);
			myPublishAdapter.upData();
			list.removeFootView();
			ActivityCache.islogin = 3;
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 3) {// 未登陆
			data.clear();
			myPublishAdapter.clear();
			myPublishAdapter.add(data);
			myPublishAdapter.upData();
			list.removeFootView();
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);

		} else if (!ActivityCache.isfirst && ActivityCache.UserId == null) {
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		}
		MobclickAgent.onResume(this);

	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Adapter positions run one ahead of data here (position 1 is data[0]); the chosen id
		// reaches ProjectShowActivity through ActivityCache, not the intent.
		ActivityCache.projectId = data.get(position - 1).getId();
		Intent intent = new Intent(this, ProjectShowActivity.class);
		startActivity(intent);
	}

	private void AsyncHttpRequest(int index) {
		AsyncHttpClient ac = new AsyncHttpClient();

		UpDataUiHandle uiHandle = new UpDataUiHandle();
		uiHandle.setIndex(index);

		// The user id and page number fill the URL template in that order, with the page sent as
		// text, e.g. "2".
		String url = String.format(UrlConstant.WOFABU, ActivityCache.UserId,
				String.valueOf(index));

		ac.get(url, uiHandle);
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// Page 1's response makes onSuccess clear data before adding it.
		AsyncHttpRequest(1);
	}

	/**
	 * 更多
	 */
	@Override
	public void onMore() {
		list.showFootViewLoading();
		// The server's page_no replaces loadindex when the response arrives.
		AsyncHttpRequest(loadindex + 1);
	}

	private class UpDataUiHandle extends AsyncHttpResponseHandler {

		private int index;
		private MyPProjectsList mypProjectsList;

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
			Toast.makeText(MyPublish.this, "获取数据失败！！", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onFinish() {
			super.onFinish();

		}

		public void loadFinish() {

			progressBar.setVisibility(View.GONE);

			list.onRefreshComplete();
			list.addFootView();

			// With page_no 2 and page_count 3, "more" is shown; with page 3 of 3, or no rows at
			// all, the footer is removed and the end-of-data toast appears.
			if (!(data.size() == 0) && loadindex < allIndex) {
				list.showFootViewMore();
			} else {
				list.removeFootView();

				Toast.makeText(MyPublish.this, "数据加载完", Toast.LENGTH_SHORT)
				.show();
			}

			// The adapter is emptied and refilled with the whole gathered list, not just the new
			// page.
			myPublishAdapter.clear();
			myPublishAdapter.add(data);
			myPublishAdapter.upData();

		}

		@Override
		public void onStart() {
			super.onStart();
			// onStart runs before onSuccess, so each request gets a new parser here, and onSuccess
			// depends on it being set.
			mypProjectsList = new MyPProjectsList();
		}

		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);

			String result;
			try {

				// JavaScript escapes are undone first; the text is then re-encoded with the
				// platform charset and read back as UTF-8.
				result = new String(StringEscapeUtils.unescapeJavaScript(
						content).getBytes(), "utf-8");
				MyPProjectsList myprojectList = mypProjectsList
						.queryMyPProjectsList(result);

				// A missing page_no counts as page 1, so data is cleared; a missing page_count
				// counts as 0, so no "more" footer is shown.
				loadindex = Integer
						.parseInt(myprojectList.getPage_no() == null ? "1"
								: myprojectList.getPage_no());
				allIndex = Integer
						.parseInt(myprojectList.getPage_count() == null ? "0"
								: myprojectList.getPage_count());
				List<QueryMyPProjectsList> queryproject = myprojectList
						.getData();
				if (loadindex == 1) {
					data.clear();
				}
				if (queryproject != null) {
					data.addAll(queryproject);
				}
				loadFinish();

			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips super.onKeyDown, so this activity does not close itself on Back, and false
		// reports the key as unhandled here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
