/*
 * Shows a paged, pull-to-refresh list of industry projects for the category in
 * ActivityCache.ClassifyHangye_type. getHangyeContent starts an IndustryHttp request for page
 * index, with this activity as listener. getIndustryResult turns the reply into News rows and
 * posts message 0 with the rows, or message 1 when the reply or its data is null.
 * HangyeContentHandler then updates the footer, the progress bar and the adapter. onRefresh and
 * onMore drive paging, and a tapped row stores its projectId in ActivityCache before
 * ProjectShowActivity opens.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.IndustryProjectsList;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.NewsAdapter;
import com.dorvevan.xiamen.entity.News;
import com.dorvevan.xiamen.http.IndustryHttp;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

public class HangyeContent extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener,IndustryHttp.IndustryHttpListener,RefreshListView.OnRefreshListener{
	
	private RefreshListView list;
	public NewsAdapter newsAdapter;
	private  ImageView search,setImageView,downBack;
	/**
	 * Replaced by the rows carried in each message 0, so it only ever holds the most recent page.
	 */
	private List<Object> hangyeData;
	private TextView title;
	private RelativeLayout  relativeLayout,relayouttop;
	/**
	 * Created in onCreate on the main thread, so the view changes in handleMessage run on the UI
	 * thread.
	 */
	private HangyeContentHandler handler;
	private ProgressBar progressBar;
	/**
	 * 1-based page number sent with each request. onRefresh resets it to 1 and onMore adds 1. The
	 * handler clears the adapter only for a reply to page 1, so page 3 is appended after pages 1
	 * and 2.
	 */
	private int index = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		relativeLayout=(RelativeLayout)findViewById(R.id.anpaititle);
		downBack=(ImageView)findViewById(R.id.downback);
		list = (RefreshListView)findViewById(R.id.contentlist);
		relativeLayout.setVisibility(View.VISIBLE);
		title=(TextView)findViewById(R.id.date);
		progressBar= (ProgressBar) findViewById(R.id.pro);
		downBack.setOnClickListener(this);
		relayouttop =(RelativeLayout)findViewById(R.id.layoutrelative);
		relayouttop.setVisibility(View.VISIBLE);
		search=(ImageView)findViewById(R.id.left);
		search.setOnClickListener(this);
		setImageView=(ImageView)findViewById(R.id.right);
		setImageView.setOnClickListener(this);
		// The same category string is the title and the query parameter in getHangyeContent.
		title.setText(ActivityCache.ClassifyHangye_type);
		hangyeData=new ArrayList<Object>();
		handler = new HangyeContentHandler();
		progressBar.setVisibility(View.VISIBLE);
		newsAdapter = new NewsAdapter(HangyeContent.this);	
		// The footer stays hidden until the first reply shows whether there are rows.
		list.removeFootView();
		getHangyeContent();
		list.setAdapter(newsAdapter);
		list.setonRefreshListener(this);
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
	
	public class HangyeContentHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				hangyeData = (List<Object>) msg.obj;
				list.onRefreshComplete();
				// A page with rows keeps the load-more footer. A page with 0 rows removes it,
				// which ends paging.
				if (hangyeData.size() > 0) list.addFootView(); else list.removeFootView();
				list.showFootViewMore();
				progressBar.setVisibility(View.GONE);
				if(msg.arg1 == 1){
					newsAdapter.clear();
				}
				newsAdapter.add(hangyeData);
				newsAdapter.upData();
				break;
			case 1:
				list.onRefreshComplete();
				progressBar.setVisibility(View.GONE);
				// The rows already shown are kept; only the spinner, progress bar and footer are
				// reset.
				Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT).show();
				list.removeFootView();
				break;
			}
		}
	}
	
	public void getHangyeContent(){
		// hangyeData holds the rows of the last page shown; each reply brings its own rows and
		// page in its message, so overlapping requests do not mix.
		hangyeData.clear();
		IndustryHttp industryHttp = new IndustryHttp();
		// The page goes as a decimal string, for example index 2 becomes "2".
		industryHttp.setParameter(ActivityCache.ClassifyHangye_type,
				String.valueOf(index), this);
		industryHttp.start();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		 // The list position is offset by one, so position 1 maps to adapter row 0.
		 ActivityCache.projectId=((News) newsAdapter.getList().get(position-1)).getProjectId();
		Intent intent=new Intent(HangyeContent.this, ProjectShowActivity.class);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.downback){
		finish();
		}
		else if(v.getId()==R.id.left){
			Intent intent = new Intent(HangyeContent.this,SearchActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.right){
			Intent intent = new Intent(HangyeContent.this,Setting.class);
			startActivity(intent);
		}
	}
	@Override
	public void getIndustryResult(IndustryProjectsList result) {
		if (result != null && result.getData() != null) {
			List<Object> rows = new ArrayList<Object>();
			
			// An empty page adds no rows, but message 0 is still sent so the refresh spinner
			// completes and the footer goes.
			if(result.getData().size()!=0){
				for (int i = 0; i < result.getData().size(); i++) {
					News news=new News();
					news.setTime(result.getData().get(i).getCreate_time());
					news.setTitle(result.getData().get(i).getProject_name_cn());
					System.out.println("项目Id："+result.getData().get(0).getId());
					news.setProjectId(result.getData().get(i).getId());
					rows.add(news);
				}
			}
			// Whether to clear is judged from the reply's page_no, not from index. A reply with
			// page_no "1" sets arg1 to 1 and replaces the rows, while "3" sets arg1 to 0 and
			// appends.
			handler.obtainMessage(0, "1".equals(result.getPage_no()) ? 1 : 0, 0, rows).sendToTarget();
		} else {
			handler.sendEmptyMessage(1);
		}
	}
	@Override
	public void onRefresh() {
		index = 1;
		getHangyeContent();
	}
	
	@Override
	public void onMore() {
		index = index + 1;
		getHangyeContent();
		// The footer shows loading until the handler calls showFootViewMore or removes it.
		list.showFootViewLoading();
	}
	
}
