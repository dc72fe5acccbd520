/*
 * Shows a paged list of projects with their follow counts, which the user can refresh by pulling
 * down or extend one page at a time. getData asks ProjectMostHttp for the page held in index. The
 * reply arrives in getProjectMostResult, which turns each record into an Attention row and posts
 * the rows to MostAttentionHandler, and that handler applies them to the footer, the progress bar
 * and the adapter. A page 1 reply replaces the adapter's rows, and any other page is appended. A
 * tap stores the row's project id in ActivityCache.projectId before ProjectShowActivity is
 * started.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.FocusProjects;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.AttentionAdapter;
import com.dorvevan.xiamen.entity.Attention;
import com.dorvevan.xiamen.http.ProjectMostHttp;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * click an item to show its project
 * pull down to refresh,load to the end load data again
 */
public class MostAttention extends Activity implements AdapterView.OnItemClickListener,
		ProjectMostHttp.ProjectMostHttpListener, RefreshListView.OnRefreshListener {

	private RefreshListView list;
	private List<Object> attentionList;
	/**
	 * Page sent with the next request: 1 at start, reset to 1 by onRefresh and raised by one in
	 * each onMore.
	 */
	private int index = 1;
	private ProjectMostHttp projectMostHttp;
	private AttentionAdapter adapter;
	private MostAttentionHandler mostAttentionHandler;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.contentlist);
		list = (RefreshListView) findViewById(R.id.contentlist);
		progressBar = (ProgressBar) findViewById(R.id.pro);

		attentionList = new ArrayList<Object>();
		progressBar.setVisibility(View.VISIBLE);
		// Created here on the UI thread, so its messages are handled on that thread.
		mostAttentionHandler = new MostAttentionHandler();
		adapter = new AttentionAdapter(this);
		// The request can go out before the adapter is set, because its reply is applied through a
		// message that the UI thread only processes after onCreate returns.
		getData();
		list.removeFootView();
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		list.setonRefreshListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// 友盟的公共传入参数
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * attentionList holds the last page shown; each reply brings its own rows and page in its
	 * message. Earlier pages are kept in the adapter.
	 */
	public void getData() {
		attentionList.clear();
		// Each call builds a new ProjectMostHttp, given the page as a string and this activity as
		// its listener.
		projectMostHttp = new ProjectMostHttp();
		projectMostHttp.setParameter(String.valueOf(index), this);
		projectMostHttp.start();
	}

	/**
	 * 点击list条目事件处理
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// One is subtracted because list position 1 is taken as the adapter's first row: a tap at
		// position 3 reads element 2.
		ActivityCache.projectId = ((Attention) adapter.getList().get(position - 1)).getProjectId();
		Intent intent = new Intent(MostAttention.this, ProjectShowActivity.class);
		startActivity(intent);
	}

	/**
	 * 项目列表获取
	 */
	@Override
	public void getProjectMostResult(FocusProjects projects) {
		// List and adapter changes are left to the handler. Any non-null data counts as success
		// (message 0), even an empty page, which drops the footer. A null response or null data is
		// message 1.
		if(null != projects && null != projects.getData()){
			List<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < projects.getData().size(); i++) {
				Attention attention = new Attention();
				attention.setTime(projects.getData().get(i).getCreate_time());
				attention.setTitle(projects.getData().get(i).getProject_name_cn());
				attention.setAttentionCount(projects.getData().get(i).getFocusnum() + "");
				attention.setProjectId(projects.getData().get(i).getId());
				rows.add(attention);
			}
			// arg1 marks a first page: page_no "1" gives 1, so the handler clears the adapter
			// before adding, while page_no "2" gives 0 and its rows are appended.
			mostAttentionHandler.obtainMessage(0, "1".equals(projects.getPage_no()) ? 1 : 0, 0, rows).sendToTarget();
		}else{
			mostAttentionHandler.sendEmptyMessage(1);
		}
	}

	public class MostAttentionHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				attentionList = (List<Object>) msg.obj;
				list.onRefreshComplete();
				// For each reply, rows keep the footer and an empty page removes it, and the
				// footer is then set to its "more" state either way.
				if (attentionList.size() > 0) list.addFootView(); else list.removeFootView();
				list.showFootViewMore();
				progressBar.setVisibility(View.GONE);
				if (msg.arg1 == 1) {
					adapter.clear();
				}

				adapter.add(attentionList);
				adapter.upData();
				break;
			case 1:
				list.onRefreshComplete();
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT).show();
				list.removeFootView();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		index = 1;
		getData();
	}

	@Override
	public void onMore() {
		index++;
		getData();
		// The loading footer is shown after the request has started, and the handler's later reply
		// moves it back to "more" or removes it.
		list.showFootViewLoading();
	}

	/**
	 * 改写按返回键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips the superclass handler and returns false, marking the key as not consumed
		// here, while every other key gets the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
