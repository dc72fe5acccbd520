/*
 * Shows a paged, pull-to-refresh list of projects for the cooperation method in
 * ActivityCache.ClassifyFangshi_type. onCreate shows a loading dialog and calls getHezuoContent,
 * which starts a CooperationHttp request for page index with this activity as listener.
 * getCooperationResult builds News rows and posts message 0 with them, or message 1 when the reply
 * or its data is null. HezuoHandler then dismisses the dialog, finishes the refresh, sets the
 * footer and fills or clears the adapter. onRefresh resets paging to page 1 and onMore asks for
 * the next page. A tapped row stores its projectId in ActivityCache and opens ProjectShowActivity.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.CooperationMethodProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryCooperationMethodProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.NewsAdapter;
import com.dorvevan.xiamen.entity.News;
import com.dorvevan.xiamen.http.CooperationHttp;
import com.dorvevan.xiamen.utll.ProgressDialogTools;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HezuoContent extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,CooperationHttp.CooperationHttpListener,RefreshListView.OnRefreshListener {

	private RefreshListView list;
	private ImageView search, setImageView, downBack;
	private NewsAdapter newsAdapter;
	/**
	 * Replaced by the rows in each message 0, so it holds only the most recent page, not every row
	 * shown.
	 */
	private List<Object> hezuoData;
	private TextView title;
	private RelativeLayout relativeLayout, relayouttop;
	/**
	 * The dialog id passed to showDialog and checked in onCreateDialog.
	 */
	private final int loadingDialogId = 1;
	private HezuoHandler hezuoHandler;
	/**
	 * The 1-based page sent with each request. onRefresh sets it to 1 and onMore adds 1.
	 */
	private int index = 1;
	private ProgressDialogTools progressDialogTools;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		relativeLayout = (RelativeLayout) findViewById(R.id.anpaititle);
		downBack = (ImageView) findViewById(R.id.downback);
		list = (RefreshListView) findViewById(R.id.contentlist);
		relativeLayout.setVisibility(View.VISIBLE);
		title = (TextView) findViewById(R.id.date);
		downBack.setOnClickListener(this);
		relayouttop = (RelativeLayout) findViewById(R.id.layoutrelative);
		relayouttop.setVisibility(View.VISIBLE);
		search = (ImageView) findViewById(R.id.left);
		search.setOnClickListener(this);
		setImageView = (ImageView) findViewById(R.id.right);
		setImageView.setOnClickListener(this);
		// The method string is both the title and the query parameter in getHezuoContent.
		title.setText(ActivityCache.ClassifyFangshi_type);
		hezuoData = new ArrayList<Object>();
		newsAdapter = new NewsAdapter(this);
		list.setonRefreshListener(this);
		progressDialogTools = new ProgressDialogTools(this);
		// Built on the main thread, so the view updates in handleMessage run on the UI thread.
		hezuoHandler = new HezuoHandler();
		// The first showDialog(loadingDialogId) calls onCreateDialog. The dialog is dismissed in the handler on
		// both success and failure.
		showDialog(loadingDialogId);
		// The footer stays hidden until the first reply shows whether there are rows.
		list.removeFootView();
		getHezuoContent();
		list.setAdapter(newsAdapter);
		list.setOnItemClickListener(this);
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

	@Override
	protected Dialog onCreateDialog(int id) {
		// The same progressDialogTools instance is returned for any id; only loadingDialogId sets
		// its message text.
		if (id == loadingDialogId) {
			progressDialogTools.setDialog("正在加载...");
		}
		return progressDialogTools;
	}

	public void getHezuoContent() {
		hezuoData.clear();
		CooperationHttp cooperationHttp = new CooperationHttp();
		// The page goes as a decimal string, for example index 3 becomes "3".
		cooperationHttp.setParameter(ActivityCache.ClassifyFangshi_type, String.valueOf(index),
				this);
		cooperationHttp.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The list position is offset by one, so position 1 maps to adapter row 0.
		ActivityCache.projectId = ((News) newsAdapter.getList().get(position - 1))
				.getProjectId();
		Intent intent = new Intent(this, ProjectShowActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.downback) {
			finish();
		} else if (v.getId() == R.id.left) {
			Intent intent = new Intent(this, SearchActivity.class);
			startActivity(intent);
		} else if (v.getId() == R.id.right) {
			Intent intent = new Intent(this, Setting.class);
			startActivity(intent);
		}
	}

	public class HezuoHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				hezuoData = (List<Object>) msg.obj;
				list.onRefreshComplete();
				// A page with rows keeps the load-more footer; a page with 0 rows removes it and
				// ends paging.
				if (hezuoData.size() > 0) list.addFootView(); else list.removeFootView();
				list.showFootViewMore();
				progressDialogTools.dismiss();
				// On a reply for page 1 the old rows are dropped. Later pages are appended to the
				// rows already shown.
				if(msg.arg1 == 1){
					newsAdapter.clear();
				}
				newsAdapter.add(hezuoData);
				newsAdapter.upData();
				break;
			case 1:
				list.onRefreshComplete();
				progressDialogTools.dismiss();
				// The rows already shown are left in place on failure.
				Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT)
						.show();
				list.removeFootView();
				break;
			}
		}
	}

	@Override
	public void getCooperationResult(CooperationMethodProjectsList result) {

		if (result != null && result.getData() != null) {
			List<Object> rows = new ArrayList<Object>();

			// An empty page adds no rows, but message 0 still completes the refresh, dismisses
			// the dialog and removes the footer.
			if(result.getData().size()!=0){
				List<QueryCooperationMethodProjectsList> dataList = result.getData();
				for (int i = 0; i < dataList.size(); i++) {
					News news = new News();
					news.setTime(dataList.get(i).getCreate_time());
					news.setTitle(dataList.get(i).getProject_name_cn());
					news.setProjectId(dataList.get(i).getId());
					rows.add(news);
				}
			}
			
			// arg1 comes from the reply's page_no, not from index. A reply with page_no "1" gives
			// 1 and clears the adapter, while "2" gives 0 and appends.
			hezuoHandler.obtainMessage(0, "1".equals(result.getPage_no()) ? 1 : 0, 0, rows).sendToTarget();
		} else {
			hezuoHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onRefresh() {
		index = 1;
		getHezuoContent();
	}

	@Override
	public void onMore() {
		index = index + 1;
		getHezuoContent();
		// The footer shows loading until the handler sets it back to more or removes it.
		list.showFootViewLoading();
	}

}
