package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.NewProjects;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.NewsAdapter;
import com.dorvevan.xiamen.entity.News;
import com.dorvevan.xiamen.http.ProjectNewsHttp;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of project news with pull-to-refresh and "load more"; tapping an item opens that
 * project.
 */
public class TheNew extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener, ProjectNewsHttp.ProjectNewsHttpListener, RefreshListView.OnRefreshListener {

	private RefreshListView list;
	private ImageView downBack;
	private NewsAdapter newsAdapter;
	private ProjectNewsHttp projectNewsHttp;
	private NewsHandler newsHandler;
	private List<Object> adapterData;
	private RelativeLayout re;
	/**
	 * The page to request, starting at 1.
	 */
	private int index = 1;// 加载页数
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);

		list = (RefreshListView) findViewById(R.id.contentlist);
		re = (RelativeLayout) findViewById(R.id.anpaititle);
		re.setVisibility(View.GONE);
		downBack = (ImageView) findViewById(R.id.downback);// 返回按钮
		downBack.setOnClickListener(this);
		adapterData = new ArrayList<Object>();
		newsHandler = new NewsHandler();
		newsAdapter = new NewsAdapter(this);

		progressBar = (ProgressBar) findViewById(R.id.pro);
		progressBar.setVisibility(View.VISIBLE);

		// The footer stays hidden until the first page arrives; NewsHandler adds it back on
		// success.
		list.removeFootView();
		getData();
		list.setOnItemClickListener(this);
		list.setAdapter(newsAdapter);
		list.setonRefreshListener(this);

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

	/** 跳转到项目展示页面 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of the adapter list, so position 1 is the first news item.
		ActivityCache.projectId = ((News) newsAdapter.getList().get(position - 1)).getProjectId();
		Intent intent = new Intent(TheNew.this, ProjectShowActivity.class);
		startActivity(intent);
	}

	/** 获取项目新闻列表 */
	public void getData() {
		// adapterData holds the last page shown. Each reply brings its own rows and page in its
		// message, so overlapping requests do not mix.
		adapterData.clear();
		projectNewsHttp = new ProjectNewsHttp();
		projectNewsHttp.setParameter(String.valueOf(index), this);
		projectNewsHttp.start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.downback:
			finish();
			break;
		}
	}

	/**
	 * Created in onCreate, so it runs on the UI thread. Message 0 means rows arrived and 1 means
	 * no data.
	 */
	public class NewsHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				adapterData = (List<Object>) msg.obj;
				list.onRefreshComplete();
				if (adapterData.size() > 0) list.addFootView(); else list.removeFootView();
				list.showFootViewMore();

				progressBar.setVisibility(View.GONE);
				// A reply for page 1 (a first load or a refresh) replaces the old rows; later
				// pages are added to the end.
				if (msg.arg1 == 1)
					newsAdapter.clear();
				newsAdapter.add(adapterData);
				newsAdapter.upData();
				break;

			// On failure the rows stay as they were; the refresh ends and the footer goes, so a
			// refresh starts over at page 1.
			case 1:
				list.onRefreshComplete();
				list.removeFootView();
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}

	/** 返回数据 */
	@Override
	public void getProjectNewsResult(NewProjects newProjects) {
		System.out.println("打印" + newProjects);
		// A null result or null data goes to the failure message. An empty list still counts as
		// success, adds no rows and drops the footer.
		if (newProjects != null && newProjects.getData() != null) {
			List<Object> rows = new ArrayList<Object>();
			for (int i = 0; i < newProjects.getData().size(); i++) {
				News n = new News();
				System.out.println("----->" + newProjects.getData());
				n.setTime(newProjects.getData().get(i).getCreate_time());
				n.setTitle(newProjects.getData().get(i).getProject_name_cn());
				n.setProjectId(newProjects.getData().get(i).getId());
				rows.add(n);
			}
			newsHandler.obtainMessage(0, "1".equals(newProjects.getPage_no()) ? 1 : 0, 0, rows).sendToTarget();
		} else {
			newsHandler.sendEmptyMessage(1);
		}
	}

	// 刷新
	@Override
	public void onRefresh() {
		index = 1;
		getData();
	}

	// 加载更多
	@Override
	public void onMore() {
		// The page number is raised before the request and is not lowered when that request fails.
		index++;
		getData();
		list.showFootViewLoading();// 加载中
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is not passed to super, so it does not close the screen; the downback
		// button is the way out.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
