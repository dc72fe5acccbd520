/*
 * Lists the projects of the region named in ActivityCache.ClassiflyArea_city in a pull-to-refresh
 * list, one page at a time. getAreaContent starts an AreaHttp request for page index.
 * getAreaHttpResult turns each project into a News row and posts the rows, with a page-1 flag, to
 * AreaContentHandler. The handler updates the footer, dismisses the loading dialog and replaces or
 * appends adapter rows. Tapping a row stores its project ID in ActivityCache and opens
 * ProjectShowActivity.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.AreaProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.NewsAdapter;
import com.dorvevan.xiamen.entity.News;
import com.dorvevan.xiamen.http.AreaHttp;
import com.dorvevan.xiamen.utll.ProgressDialogTools;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AreaContent extends Activity implements View.OnClickListener,
		AreaHttp.AreaHttpListener, RefreshListView.OnRefreshListener,
		AdapterView.OnItemClickListener {

	private RefreshListView list;

	private RelativeLayout relayouttop;
	private ImageView search;
	private ImageView setImageView;
	private RelativeLayout relativeLayout;
	private ImageView downBack;
	private TextView title;
	private List<Object> areaData;
	private NewsAdapter newsAdapter;
	private ProgressDialogTools progressDialogTools;
	private final int loadingDialogId = 1;
	private AreaContentHandler areaContentHandler;
	/**
	 * Page number sent with the next request. It starts at 1, onRefresh resets it to 1 and onMore
	 * advances it.
	 */
	private int index = 1;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		relativeLayout = (RelativeLayout) findViewById(R.id.anpaititle);
		downBack = (ImageView) findViewById(R.id.downback);
		list = (RefreshListView) findViewById(R.id.contentlist);
		relativeLayout.setVisibility(RelativeLayout.VISIBLE);
		title = (TextView) findViewById(R.id.date);
		downBack.setOnClickListener(this);

		relayouttop = (RelativeLayout) findViewById(R.id.layoutrelative);
		relayouttop.setVisibility(RelativeLayout.VISIBLE);
		search = (ImageView) findViewById(R.id.left);
		search.setOnClickListener(this);
		setImageView = (ImageView) findViewById(R.id.right);
		setImageView.setOnClickListener(this);

		title.setText(ActivityCache.ClassiflyArea_city);
		areaData = new ArrayList<Object>();
		newsAdapter = new NewsAdapter(this);
		progressDialogTools = new ProgressDialogTools(this);
		areaContentHandler = new AreaContentHandler();
		// Shown before the request starts, because both handler cases dismiss this dialog when the
		// reply arrives.
		showDialog(loadingDialogId);
		// The footer stays hidden until a reply arrives; case 0 adds it back only when the page
		// had rows.
		list.removeFootView();
		getAreaContent();
		list.setAdapter(newsAdapter);
		list.setonRefreshListener(this);
		list.setOnItemClickListener(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		if (id == loadingDialogId) {
			progressDialogTools.setDialog("正在加载...");
		}
		// The same dialog instance is returned for every id. Only id loadingDialogId sets the loading text.
		return progressDialogTools;

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.downback) {
			this.finish();
		} else if (v.getId() == R.id.left) {
			Intent intent = new Intent(this, SearchActivity.class);
			this.startActivity(intent);

		} else if (v.getId() == R.id.right) {
			Intent intent = new Intent(this, Setting.class);
			this.startActivity(intent);

		}
	}

	/**
	 * 获取所选地域下的项目
	 */
	public void getAreaContent() {
		// areaData holds the last batch shown; each reply brings its own rows and page in its
		// message, so overlapping requests do not mix.
		areaData.clear();
		AreaHttp areaHttp = new AreaHttp();
		// The page goes out as a decimal string, for example "3" after two calls to onMore.
		areaHttp.setParameter(ActivityCache.ClassiflyArea_city, String.valueOf(index), this);
		areaHttp.start();
	}

	@Override
	public void getAreaHttpResult(AreaProjectsList areaProjectsList) {
		if (areaProjectsList == null || areaProjectsList.getData() == null) {
			areaContentHandler.sendEmptyMessage(1);
			return;
		}
		// An empty result still sends message 0, which then drops the foot view (on the UI thread).
		List<Object> rows = new ArrayList<Object>();
		if (areaProjectsList.getData().size() != 0) {
			for (int i = 0; i < areaProjectsList.getData().size(); i++) {
				News news = new News();
				news.setTime(areaProjectsList
						.getData().get(i).getCreate_time());
				news.setTitle(areaProjectsList
						.getData().get(i).getProject_name_cn());
				news.setProjectId(areaProjectsList
						.getData().get(i).getId());
				rows.add(news);
			}
		}
		// arg1 is 1 only when page_no equals the string "1". For example, page_no "2" or a null
		// page_no gives 0, so those rows are appended.
		areaContentHandler.obtainMessage(0, "1".equals(areaProjectsList.getPage_no()) ? 1 : 0, 0, rows).sendToTarget();
	}

	public class AreaContentHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				areaData = (List<Object>) msg.obj;
				list.onRefreshComplete();
				if (areaData.size() > 0) list.addFootView(); else list.removeFootView();
				list.showFootViewMore();
				progressDialogTools.dismiss();

				// A reply for page 1 (first load or pull-down) replaces the rows. Any later page
				// appends to them.
				if (msg.arg1 == 1) {
					newsAdapter.clear();
				}

				// upData is called after add so that the list shows the new rows.
				newsAdapter.add(areaData);
				newsAdapter.upData();
				break;
			case 1:
				// Reached when the reply or its data list is null. The refresh and loading state
				// are cleared just as on success.
				list.onRefreshComplete();
				progressDialogTools.dismiss();
				Toast.makeText(getApplicationContext(), "无返回数据！",
						Toast.LENGTH_SHORT).show();
				list.removeFootView();
				break;
			}
		}

	}

	/***
	 * 下拉刷新最新的数据
	 */
	@Override
	public void onRefresh() {
		index = 1;
		getAreaContent();
	}

	@Override
	public void onMore() {
		// The page number is advanced before the request, for example from 2 to 3, so the request
		// asks for the next page.
		index++;
		getAreaContent();
		// The footer stays in its loading state until the handler calls showFootViewMore or
		// removes the footer.
		list.showFootViewLoading();
	}

	/*
	 * 点击某记录跳转页面所响应的方法
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list position is shifted down by one to index the adapter's list, so position 1 maps
		// to the first row.
		ActivityCache.projectId = ((News) newsAdapter.getList()
				.get(position - 1)).getProjectId();
		Intent in = new Intent(this, ProjectShowActivity.class);
		this.startActivity(in);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// For the back key, super.onKeyDown is skipped and false is returned, so Activity's own
		// back handling is not started here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
