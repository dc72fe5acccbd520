/*
 * Lists the projects the logged-in user has viewed, fetched page by page with AsyncHttpClient from
 * UrlConstant.LIULANJILU. Each request gets an UpDataUiHandle that remembers the page it asked
 * for. On success the handler records that page as loadindex, takes page_count as allIndex, clears
 * data for page 1 and appends the rows, and loadFinish then rebuilds mylookAdapter from all of
 * data. Login state lives in ActivityCache's static islogin, isfirst and UserId: onCreate resets
 * them, and onResume reads them to reload, empty the list or reopen LoginPopUpWindowActivity.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.MyHisViewProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyHisViewProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.MyLookAdapter;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.UrlConstant;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class MyHasLookActivity extends Activity implements AdapterView.OnItemClickListener,
		RefreshListView.OnRefreshListener {
	/**
	 * All rows loaded so far. The adapter is rebuilt from this list after each reply, so position
	 * - 1 in onItemClick indexes the row that is shown.
	 */
	private List<QueryMyHisViewProjectsList> data = new ArrayList<QueryMyHisViewProjectsList>();
	private ProgressBar progressBar;
	private RefreshListView list;
	private MyLookAdapter mylookAdapter;
	/**
	 * The last page shown: each response sets it to the page that was asked for. It drives clearing
	 * and the footer check, and the server's page_no does not change it.
	 */
	private int loadindex = 1;
	/**
	 * Page count from the last reply, or 0 when it is missing. loadFinish compares loadindex
	 * against it to decide whether more pages remain.
	 */
	private int allIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		progressBar = (ProgressBar) findViewById(R.id.pro);
		list = (RefreshListView) findViewById(R.id.contentlist);
		mylookAdapter = new MyLookAdapter(this);
		list.setAdapter(mylookAdapter);
		list.setOnItemClickListener(this);
		list.setonRefreshListener(this);
		list.removeFootView();
		ActivityCache.islogin = 0;
		// With UserId null, islogin 0 and isfirst true match no branch of onResume, so the first
		// resume does not open the login screen a second time.
		ActivityCache.isfirst = true;
		if (ActivityCache.UserId == null) {
			Intent intent = new Intent(MyHasLookActivity.this, LoginPopUpWindowActivity.class);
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
		System.out.println("haslook" + "  -----" + ActivityCache.isfirst + ActivityCache.islogin + ActivityCache.UserId);
		System.out.println("onresume" + "  -----" + ActivityCache.isfirst + ActivityCache.islogin + ActivityCache.UserId);
		// With a user and islogin 1, each resume reloads from page 1 (which replaces data),
		// including the one right after onCreate.
		if (ActivityCache.UserId != null && ActivityCache.islogin == 1) {
			progressBar.setVisibility(View.VISIBLE);
			AsyncHttpRequest(1);
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 2) {
			data.clear();
			mylookAdapter.clear();
			mylookAdapter.add(data);
			mylookAdapter.upData();
			list.removeFootView();
			ActivityCache.islogin = 3;
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 3) {
			data.clear();
			mylookAdapter.clear();
			mylookAdapter.add(data);
			mylookAdapter.upData();
			list.removeFootView();
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		} else if (ActivityCache.isfirst == false && ActivityCache.UserId == null) {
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

	/**
	 * 项目详情处理
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActivityCache.projectId = data.get(position - 1).getId();
		Intent intent = new Intent(MyHasLookActivity.this, ProjectShowActivity.class);
		startActivity(intent);
	}

	/**
	 * Each call builds a new client and a new handler. The handler carries currentindex so that
	 * the reply knows which page was requested.
	 */
	private void AsyncHttpRequest(int currentindex) {
		AsyncHttpClient client = new AsyncHttpClient();
		UpDataUiHandle handle = new UpDataUiHandle();
		handle.setIndex(currentindex);
		String geturl = String.format(UrlConstant.LIULANJILU, ActivityCache.UserId, String.valueOf(currentindex));
		System.out.println("url====" + geturl + "USERID==" + ActivityCache.UserId);
		client.get(geturl, handle);

	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// Asks for page 1, whose reply clears data before adding the new rows.
		AsyncHttpRequest(1);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onMore() {
		list.showFootViewLoading();
		// Asks for the page after the last one; loadindex moves only when it arrives.
		AsyncHttpRequest(loadindex + 1);
	}

	private class UpDataUiHandle extends AsyncHttpResponseHandler {
		private MyHisViewProjectsList myhasViewsList;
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
			Toast.makeText(MyHasLookActivity.this, "获取数据失败！！", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onFinish() {
			super.onFinish();
		}

		public void loadFinish() {
			progressBar.setVisibility(View.GONE);
			list.onRefreshComplete();
			list.addFootView();
			// With no rows or the last page reached, the footer that was just added is removed and
			// a toast is shown; otherwise it offers "more".
			if (data.size() == 0 || loadindex >= allIndex) {
				list.removeFootView();
				Toast.makeText(MyHasLookActivity.this, "数据加载完", Toast.LENGTH_SHORT).show();
			} else {
				list.showFootViewMore();
			}
			mylookAdapter.clear();
			mylookAdapter.add(data);
			mylookAdapter.upData();
		}

		@Override
		public void onStart() {
			super.onStart();
			// A new parser is made for each request, and onSuccess uses it.
			myhasViewsList = new MyHisViewProjectsList();
		}

		@Override
		public void onSuccess(String content) {
			super.onSuccess(content);
			try {
				System.out.println("CONENT===" + content);
				String result = new String(StringEscapeUtils.unescapeJavaScript(content).getBytes(), "utf-8");
				System.out.println("allinfo===" + result);
				MyHisViewProjectsList haslook = myhasViewsList.queryMyHisViewProjectsList(result);
				List<QueryMyHisViewProjectsList> haslooklist = haslook.getData();
				// The page asked for is now the last page shown. The server's page_no lands only in
				// this handler's index.
				loadindex = index;
				index = Integer.parseInt(haslook.getPage_no() == null ? "1" : haslook.getPage_no());
				// For example, asking for page 2 of 5 sets loadindex to 2 and allIndex to 5, so
				// the "more" footer stays; a missing page_count gives 0, and loadFinish then
				// treats the page as the last.
				allIndex = Integer.parseInt(haslook.getPage_count() == null ? "0" : haslook.getPage_count());
				if (loadindex == 1) {
					data.clear();
				}
				// A reply without a data list still clears data for page 1 and goes on to update
				// the footer and the adapter.
				if (haslooklist != null) {
					data.addAll(haslooklist);
				}
				loadFinish();
			} catch (UnsupportedEncodingException e) {
				// If the charset name is rejected, only a toast is shown; loadFinish does not run,
				// so data and the progress bar stay as they were.
				Toast.makeText(MyHasLookActivity.this, "获取数据失败！！", Toast.LENGTH_SHORT).show();
			}
		}
	}

}
