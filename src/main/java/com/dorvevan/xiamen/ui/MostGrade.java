/*
 * Shows a paged list of projects with their rank, refreshed by pulling down and extended page by
 * page. getData sends the page in index through RankMostHttp. getRankMostResult builds a Grade row
 * from each record and posts the rows to MostGradeHandler, which updates the footer, the progress
 * bar and gradeAdapter on the UI thread. A page 1 reply replaces the adapter's rows, and any other
 * page is appended. Tapping a row puts its project id in ActivityCache.projectId and opens
 * ProjectShowActivity.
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
import com.galtaria.xiamen.jiekou.entity.RankProjects;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.GradeAdapter;
import com.dorvevan.xiamen.entity.Grade;
import com.dorvevan.xiamen.http.RankMostHttp;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MostGrade extends Activity implements AdapterView.OnItemClickListener, RankMostHttp.RankMostListener,
		RefreshListView.OnRefreshListener {
	private RefreshListView list;
	private List<Object> data;
	private GradeAdapter gradeAdapter;
	private MostGradeHandler mostGradeHandler;
	/**
	 * Page to request next: 1 at start and after onRefresh, plus one for each onMore.
	 */
	private int index = 1;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);

		list = (RefreshListView) findViewById(R.id.contentlist);
		list.setonRefreshListener(this);
		data = new ArrayList<Object>();
		mostGradeHandler = new MostGradeHandler();
		progressBar = (ProgressBar) findViewById(R.id.pro);
		progressBar.setVisibility(View.VISIBLE);
		// getData runs before gradeAdapter exists. This works because the reply reaches the
		// adapter only through a message to mostGradeHandler, which the UI thread handles after
		// onCreate returns.
		getData();

		list.removeFootView();
		list.setOnItemClickListener(this);

		gradeAdapter = new GradeAdapter(this);
		list.setAdapter(gradeAdapter);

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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position - 1 maps the list position to the adapter row, so position 1 reads row 0.
		int projectId = ((Grade) gradeAdapter.getList().get(position - 1)).getProjectId();
		ActivityCache.projectId = projectId;
		Intent intent = new Intent(MostGrade.this, ProjectShowActivity.class);
		startActivity(intent);
	}

	/**
	 * data holds the last page shown; each reply brings its own rows and page in its message.
	 * Accumulated rows live in gradeAdapter.
	 */
	public void getData() {
		data.clear();
		RankMostHttp rankMostHttp = new RankMostHttp();
		rankMostHttp.setParameter(String.valueOf(index), this);
		rankMostHttp.start();
	}

	@Override
	public void getRankMostResult(RankProjects projects) {
		if(null !=projects && null != projects.getData()){
			List<Object> rows = new ArrayList<Object>();
			// An empty page: message 0 appends nothing, shows a "no more data" toast and drops
			// the footer (on the UI thread).
			if (projects.getData().size() != 0) {
				for (int x = 0; x < projects.getData().size(); x++) {
					Grade grade = new Grade();
					grade.setTime(projects.getData().get(x).getCreate_time());
					grade.setTitle(projects.getData().get(x).getProject_name_cn());
					grade.setGrade(projects.getData().get(x).getProjectRank());
					grade.setProjectId(projects.getData().get(x).getId());
					rows.add(grade);
				}
			}
			// arg1 is 1 only when page_no is "1", which makes the handler clear gradeAdapter
			// first; for page_no "3" it is 0 and the rows are appended.
			mostGradeHandler.obtainMessage(0, "1".equals(projects.getPage_no()) ? 1 : 0, 0, rows).sendToTarget();
		}else{
			// A missing response or missing data list becomes message 1: the refresh and progress
			// signs end, a toast shows and the footer is removed.
			mostGradeHandler.sendEmptyMessage(1);
		}
	}

	public class MostGradeHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				data = (List<Object>) msg.obj;
				list.onRefreshComplete();
				if (data.size() > 0) list.addFootView();
				else { list.removeFootView(); Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show(); }
				list.showFootViewMore();
				progressBar.setVisibility(View.GONE);
				if (msg.arg1 == 1) {
					gradeAdapter.clear();
				}
				gradeAdapter.add(data);
				gradeAdapter.upData();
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

	@Override
	public void onRefresh() {
		index = 1;
		getData();
	}

	@Override
	public void onMore() {
		index++;
		// The loading footer is shown once the request is under way, and the handler's reply later
		// resets it to "more" or removes it.
		getData();
		list.showFootViewLoading();
	}

	/**
	 * 改写按返回键事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back skips the superclass handler and returns false, marking the key as not consumed
		// here, while other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
