/*
 * Lists the projects the logged-in user follows, loaded page by page with AsyncHttpClient. Each
 * request gets its own UpDataUiHandle. A successful reply is parsed, its page_no and page_count
 * set loadIndex and allIndex, a page 1 reply clears data, the rows are appended, and loadFinish
 * rebuilds the adapter from all of data. Login state is shared through static fields of
 * ActivityCache: onCreate resets islogin and isfirst, and onResume reads them with UserId to
 * reload, empty the list or open LoginPopUpWindowActivity again.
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
import com.galtaria.xiamen.jiekou.entity.MyFocusProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyFocusProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.AttentionAdapter_;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.UrlConstant;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * 我的关注
 */
public class MyCare extends Activity implements AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener {
	private RefreshListView list;
	private ProgressBar progressBar;
	private AttentionAdapter_ myAttention;
	/**
	 * Every row loaded so far, in page order. The adapter is rebuilt from this list after each
	 * reply, so data.get(position - 1) in onItemClick reads the row that is shown.
	 */
	private List<QueryMyFocusProjectsList> data = new ArrayList<QueryMyFocusProjectsList>();
	/**
	 * The last page shown: the page_no of the last reply. A request for another page leaves it as
	 * it is until that page arrives.
	 */
	private int loadIndex = 1;
	/**
	 * Set from page_count, or 0 when that field is missing, in which case loadFinish treats any
	 * page as the last.
	 */
	private int allIndex;// 总页数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		list = (RefreshListView) findViewById(R.id.contentlist);
		list.setonRefreshListener(this);
		progressBar = (ProgressBar) findViewById(R.id.pro);
		myAttention = new AttentionAdapter_(this);
		list.removeFootView();
		list.setAdapter(myAttention);
		list.setOnItemClickListener(this);
		// With UserId null, islogin 0 and isfirst true match none of onResume's branches, so the
		// login screen opened here is not opened a second time by the first resume.
		ActivityCache.islogin = 0;
		ActivityCache.isfirst = true;
		if (ActivityCache.UserId == null) {
			Intent intent = new Intent(MyCare.this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		} else {
			ActivityCache.islogin = 1;
			progressBar.setVisibility(View.VISIBLE);
			AsyncHttpRequest(loadIndex);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("mycare" + "  -----" + ActivityCache.isfirst + ActivityCache.islogin + ActivityCache.UserId);
		// With a user and islogin 1, every resume reloads from page 1 (which replaces data),
		// including the resume right after onCreate.
		if (ActivityCache.UserId != null && ActivityCache.islogin == 1) {
			progressBar.setVisibility(View.VISIBLE);
			AsyncHttpRequest(1);
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 2) {
			data.clear();
			myAttention.clear();
			myAttention.add(data);
			myAttention.upData();
			list.removeFootView();
			ActivityCache.islogin = 3;
		} else if (ActivityCache.UserId == null && ActivityCache.islogin == 3) {
			data.clear();
			myAttention.clear();
			myAttention.add(data);
			myAttention.upData();
			list.removeFootView();
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		} else if (ActivityCache.isfirst == false && ActivityCache.UserId == null) {
			Intent intent = new Intent(this, LoginPopUpWindowActivity.class);
			startActivity(intent);
		}
		// 友盟的公共传入参数
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * The URL comes from UrlConstant.WODEGUANZHU with the user id and the page as a string, and
	 * each call uses a new client and a new handler that holds its own parser.
	 */
	private void AsyncHttpRequest(int current) {
		AsyncHttpClient client = new AsyncHttpClient();

		UpDataUiHandle handler = new UpDataUiHandle();
		handler.setIndex(current);
		String geturl = String.format(UrlConstant.WODEGUANZHU, ActivityCache.UserId, String.valueOf(current));
		client.get(geturl, handler);

	}

	private class UpDataUiHandle extends AsyncHttpResponseHandler {
		private MyFocusProjectsList myFocusProjectsList;

		private int index;

		public void setIndex(int index) {
			this.index = index;
		}

		@Override
		public void onFailure(Throwable error) {
			super.onFailure(error);
			// Nothing arrived: the rows and loadIndex stay those of the last reply, and the loading
			// signs end ("more" is offered again).
			progressBar.setVisibility(View.GONE);
			list.onRefreshComplete();
			list.showFootViewMore();
			Toast.makeText(MyCare.this, "获取数据失败！！", Toast.LENGTH_SHORT).show();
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
			// a toast is shown.
			if (data.size() == 0 || loadIndex >= allIndex) {
				list.removeFootView();
				Toast.makeText(MyCare.this, "数据加载完", Toast.LENGTH_SHORT).show();

			} else {
				list.showFootViewMore();
			}
			myAttention.clear();
			myAttention.add(data);
			myAttention.upData();
		}

		@Override
		public void onStart() {
			super.onStart();
			// A new parser is made for each request before its reply arrives, and onSuccess uses
			// it.
			myFocusProjectsList = new MyFocusProjectsList();

		}

		@Override
		public void onSuccess(String content) {

			super.onSuccess(content);
			try {
				String result = new String(StringEscapeUtils.unescapeJavaScript(content).getBytes(), "utf-8");
				MyFocusProjectsList ProjectsList = myFocusProjectsList.queryMyFocusProjects(result);

				// 取部分结果集数据
				loadIndex = Integer.parseInt(ProjectsList.getPage_no() == null ? "1" : ProjectsList.getPage_no());
				allIndex = Integer.parseInt(ProjectsList.getPage_count() == null ? "0" : ProjectsList.getPage_count());
				List<QueryMyFocusProjectsList> query = ProjectsList.getData();
				System.out.println("query.size===" + query.size());

				for (int i = 0; i < query.size(); i++) {
					System.out.println("now guanzhu project id" + " " + i + " ====" + query.get(i).getId());
				}
				// A page 1 reply, from the first load or a refresh, replaces all rows, and later
				// pages are added at the end.
				if (loadIndex == 1)
					data.clear();
				data.addAll(query);
				System.out.println("data.size===" + data.size());
				loadFinish();
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * 项目详情处理
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ActivityCache.projectId = data.get(position - 1).getId();
		Intent intent = new Intent(MyCare.this, ProjectShowActivity.class);
		startActivity(intent);
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		AsyncHttpRequest(1);
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onMore() {
		list.showFootViewLoading();
		// Requests the next page. Its response then sets loadIndex to the server's page_no.
		AsyncHttpRequest(loadIndex + 1);
	}

	/**
	 * 改写按返回键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips the superclass handler and returns false, marking the key as not consumed
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
