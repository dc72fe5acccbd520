/*
 * Shows a paged list of financing projects for the category in ActivityCache.ClassifyJinrong_type,
 * with pull-to-refresh and a load-more footer. Each request passes the page held in index to
 * FinancingHttp. getFinancingResult turns the reply into News rows and posts them, with a page-1
 * flag, to MHandler. MHandler then replaces or appends the adapter rows and sets the footer.
 * onRefresh resets index to 1 and onMore advances it, while a failed later page steps it back.
 * Tapping a row stores its project id in ActivityCache.projectId and opens ProjectShowActivity.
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
import com.galtaria.xiamen.jiekou.entity.FinancingAmountProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryFinancingAmountProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.NewsAdapter;
import com.dorvevan.xiamen.entity.News;
import com.dorvevan.xiamen.http.FinancingHttp;
import com.dorvevan.xiamen.utll.ProgressDialogTools;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 金融项目内容
 *
 */
public class JinrongContent extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener, FinancingHttp.FinancingHttpListener, RefreshListView.OnRefreshListener {
	private RelativeLayout relativeLayout;  // 标题信息
	private List<Object> jinrongData; 
	private ProgressDialogTools progressDialogTools; // 对话框
	private RefreshListView list;
	private NewsAdapter newsAdapter;
	private ImageView downBack;
	private TextView title;
	private ImageView search; // 搜索
	private MHandler mHandler;
	private ImageView setImageView;    // 设置
	private int index = 1;  // 当前页，1 表示刷新
	/**
	 * Passed to showDialog; onCreateDialog sets the loading text only for this id.
	 */
	private final int loadingDialogId = 1;
	private RelativeLayout relayouttop;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		relativeLayout = (RelativeLayout) findViewById(R.id.anpaititle); 
		downBack =(ImageView)findViewById(R.id.downback);
		list = (RefreshListView) findViewById(R.id.contentlist);
		relativeLayout.setVisibility(View.VISIBLE);
		title = (TextView)findViewById(R.id.date);
		downBack.setOnClickListener(this);
        relayouttop = (RelativeLayout)findViewById(R.id.layoutrelative);
        relayouttop.setVisibility(View.VISIBLE);
        search = (ImageView) findViewById(R.id.left);
        search.setOnClickListener(this);
        setImageView = (ImageView) findViewById(R.id.right);
        setImageView.setOnClickListener(this);
		title.setText(ActivityCache.ClassifyJinrong_title);
		jinrongData = new ArrayList<Object>();
		newsAdapter = new NewsAdapter(this);
		progressDialogTools = new ProgressDialogTools(this);
		mHandler = new MHandler();
		// The loading dialog opens before the first request, and MHandler dismisses it on both
		// outcomes.
		showDialog(loadingDialogId);
		// The footer stays hidden until the first reply shows whether there are rows.
		list.removeFootView();
		getJinrong();
		list.setAdapter(newsAdapter);
		list.setonRefreshListener(this);
		list.setOnItemClickListener(this);
		
	}

	//在这里友盟统计 
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);       
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	//获取金融项目的信息
	public void getJinrong() {
		
		// jinrongData holds the last batch shown; each reply brings its own rows and page in its
		// message. MHandler decides whether it replaces the rows or is added to them.
		jinrongData.clear();
		FinancingHttp financingHttp = new FinancingHttp();
	    // The page travels as text, for example index 3 is sent as "3".
	    financingHttp.setParameter(ActivityCache.ClassifyJinrong_type, String.valueOf(index), this);
		financingHttp.start();
	}

	// 跳转到具体的项目 
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is one ahead of the adapter's list here, so position 1 reads item 0. Items are
		// cast to News, as built in getFinancingResult.
		ActivityCache.projectId = ((News) newsAdapter.getList().get(position - 1))
		.getProjectId();
		Intent intent = new Intent(this,ProjectShowActivity.class);
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.downback)
			this.finish();
		 else if (v.getId() == R.id.left) {
			  // 搜索界面
				Intent intent = new Intent(JinrongContent.this,
						SearchActivity.class);
				startActivity(intent);
			} else if (v.getId() == R.id.right) {
				// 设置界面
				Intent intent = new Intent(JinrongContent.this,
						Setting.class);
				startActivity(intent);
			}
		
				
	}

	/**
	 * Returns the same progressDialogTools for every id; only the loading id gets its text set.
	 */
	protected Dialog onCreateDialog(int id) {
		if (id == loadingDialogId)
			progressDialogTools.setDialog("正在加载....");
		return progressDialogTools;
	}

	// 金融项目返回结果
	@Override
	public void getFinancingResult(FinancingAmountProjectsList financingAmountProjectsList) {
		System.out.println("========>>" + financingAmountProjectsList);
		// A null result or null data counts as failure (1). An empty data list still counts as
		// success (0), whose handling removes the footer.
		if (financingAmountProjectsList != null&&financingAmountProjectsList.getData()!=null) {
			List<Object> rows = new ArrayList<Object>();
			if (financingAmountProjectsList.getData().size() != 0) {
				List<QueryFinancingAmountProjectsList> result = financingAmountProjectsList
						.getData();
				//将返回的数据信息放到实体类中
				for (int i = 0; i < result.size(); i++) {
					// Each project keeps only its create time, Chinese name and id.
					News news = new News();
					news.setTime(result.get(i).getCreate_time());
					news.setTitle(result.get(i).getProject_name_cn());
					news.setProjectId(result.get(i).getId());
					rows.add(news);
				}
			}

			// The replace flag follows the page number the server echoes, not index: page_no "1"
			// gives arg1 1 (replace rows), while "2" gives 0 (append).
			mHandler.obtainMessage(0, "1".equals(financingAmountProjectsList.getPage_no()) ? 1 : 0, 0, rows).sendToTarget();
		} else
			mHandler.sendEmptyMessage(1);
	}

	// 处理具体的数据
	public class MHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// The shared field now holds this batch, which the next getJinrong call clears.
				jinrongData = (List<Object>) msg.obj;
				list.onRefreshComplete();
				// A batch with rows keeps a footer for loading more; an empty batch removes it.
				if (jinrongData.size() > 0) list.addFootView(); else list.removeFootView();
				list.showFootViewMore();
				progressDialogTools.dismiss();
				// A reply for page 1 (refresh) replaces the rows. Later pages add jinrongData after
				// the existing ones.
				if (msg.arg1 == 1)
					newsAdapter.clear();

				newsAdapter.add(jinrongData);
			
				newsAdapter.upData();
				break;
			case 1:
				list.onRefreshComplete();
				progressDialogTools.dismiss();
				// After a failed later page the existing rows stay, and the footer shows "more" again
				// for the same page.
				if (index == 1) {
					Toast.makeText(getApplicationContext(), "无数据返回", Toast.LENGTH_SHORT)
							.show();
					list.removeFootView();
				} else {
					// Stepping back lets the next onMore ask for the same page again. For example,
					// a failure on page 3 returns index to 2, and the next onMore requests 3.
					index--;
					list.showFootViewMore();
				}
				break;
			}

		}
	}

	@Override
	public void onRefresh() {
		// Reset before requesting so the reply comes back as page 1 and replaces the old rows.
		index = 1;
		getJinrong();	
		}
	@Override
	public void onMore() {
		index++;
		getJinrong();
		// The footer switches to loading after the request starts; MHandler sets it back when the
		// reply arrives.
		list.showFootViewLoading();
	}
}
