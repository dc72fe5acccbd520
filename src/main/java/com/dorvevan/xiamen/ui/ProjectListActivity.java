package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.ProjectListAdapter;
import com.dorvevan.xiamen.entity.NewsListServiceBean;
import com.dorvevan.xiamen.http.LoadPictureQueue;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

/**
 * Lists projects for the filters in the "ProjectParams" extra, 20 per page, with pull-to-refresh
 * and load-more.
 */
public class ProjectListActivity extends Activity implements RefreshListView.OnRefreshListener,
		LoadPictureQueue.AsynLoadImgListener, View.OnClickListener, AdapterView.OnItemClickListener {
	Data_ProjectParams mProjectParams;
	TouTiaoHandler handler;
	ProgressBar progressBar;
	TextView tv;
	ProjectListAdapter adapter;
	NewsListServiceBean newsListServiceBean;

	RefreshListView lv;
	String page = "1";
	String count;
	String totlepage;
	String pagesize = "20";
	List<Bitmap> bitmap = new ArrayList<Bitmap>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置竖屏
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.project_list);
		// Inflated with no parent and added as a list header that is no row to tap, so it shifts
		// every row position (see onItemClick).
		View v = LayoutInflater.from(this).inflate(R.layout.project_list_title,
				null);
		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		tv = (TextView) findViewById(R.id.zixun_tv);
		lv = (RefreshListView) findViewById(R.id.zixun_listview);
		adapter = new ProjectListAdapter(this);
		// The footer starts removed and is added back only when a full page of 20 arrives
		// (messages 1 and 11).
		lv.removeFootView();
		lv.addHeaderView(v, null, false);
		lv.setAdapter(adapter);
		lv.setonRefreshListener(this);
		lv.setOnItemClickListener(this);
		findViewById(R.id.zixun_details_back).setOnClickListener(this);
	    handler = new TouTiaoHandler();
	    // Loading needs the ProjectParams extra, because getData and getRefreshData read every
	    // filter from mProjectParams.
	    if(getIntent() !=null && getIntent().getExtras()!=null){
	    	mProjectParams = (Data_ProjectParams)getIntent().getExtras().getSerializable("ProjectParams");
	    	getData(page);
	    }
		
	}
	/**
	 * 更新acitivityList中的数据
	 */
	public void initListView() {
		// 更新数据
		adapter.clear();
		// The list holds every page loaded so far, so the adapter is cleared and refilled in full
		// each time.
		adapter.add(list);
		adapter.upData();
	}
	List<Data_ProjectList> list = new ArrayList<Data_ProjectList>();
	/**
	 * Runs on a new thread. An empty first page sends 0, a full page of 20 sends 1, and a shorter
	 * or empty later page sends 99. If anything throws (no reply, an unreadable reply), the error
	 * is printed and 0 is sent.
	 */
	public void getData(final String curpage) {
		new Thread(new Runnable() {
			public void run() {
				WebServiceUtil webService = new WebServiceUtil();
				Map<String, String> params = new HashMap<String, String>();
				params.put("ExhID", mProjectParams.getExhID());
				params.put("ProjectType", mProjectParams.getProjectType());
				// The "全部" (all) choice goes out as an empty string rather than the label itself.
				params.put("Country",mProjectParams.getCountry().equals("全部")?"":mProjectParams.getCountry());
				params.put("ProjectTrade",mProjectParams.getProjectTrade().equals("全部")?"":mProjectParams.getProjectTrade());
				Log.d("TAG", mProjectParams.getCountry().equals("全部")?"":mProjectParams.getCountry());
				params.put("ProjectTitle", mProjectParams.getProjectTitle());
				params.put("StartDate", mProjectParams.getStartDate());
				params.put("EndDate", mProjectParams.getEndDate());
				params.put("InvestmentType", mProjectParams.getInvestmentType());
				params.put("PageSize", "20");
				params.put("PageNo", curpage);
				webService.setOutLog(true);
				SoapObject object = webService.GetObject(
						"http://www.xmcrm.org/web.asmx",
						"http://tempuri.org/", "ProjectQuery",
						params);
				
				try {
					List<Data_ProjectList> pList = JSON.parseArray(
							object.getProperty(0).toString(),
							Data_ProjectList.class);
					if(pList.size() != 0){
					    // Records the page once its rows are in the list, so that onMore requests the
					    // next one, and a page that failed is asked for again. For example, "3" here
					    // makes onMore ask for "4".
					    page = String.valueOf(Integer.parseInt(curpage));
					    // Appends to the list. The adapter only sees the new rows when the handler
					    // calls initListView.
					    list.addAll(pList);
						// Only a page of exactly 20 (the PageSize sent) suggests more pages exist.
						if(pList.size() == 20){
							handler.sendEmptyMessage(1);
						}
						else{
							 handler.sendEmptyMessage(99);
						}
					}
					else{
						// An empty later page only ends the list, like a short page.
						handler.sendEmptyMessage(curpage.equals("1") ? 0 : 99);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(0);
				}
				
				
			}
		}).start();
	}
	public void getRefreshData() {
		new Thread(new Runnable() {
			public void run() {
				WebServiceUtil webService = new WebServiceUtil();
				Map<String, String> params = new HashMap<String, String>();
				params.put("ExhID", mProjectParams.getExhID());
				params.put("ProjectType", mProjectParams.getProjectType());
				params.put("Country",mProjectParams.getCountry().equals("全部")?"":mProjectParams.getCountry());
				params.put("ProjectTrade",mProjectParams.getProjectTrade().equals("全部")?"":mProjectParams.getProjectTrade());
				params.put("ProjectTitle", mProjectParams.getProjectTitle());
				params.put("StartDate", mProjectParams.getStartDate());
				params.put("EndDate", mProjectParams.getEndDate());
				params.put("InvestmentType", mProjectParams.getInvestmentType());
				params.put("PageSize", "20");
				params.put("PageNo", "1");
				webService.setOutLog(true);
				SoapObject result = webService.GetObject(
						"http://www.xmcrm.org/web.asmx",
						"http://tempuri.org/", "ProjectQuery",
						params);
				try {
					List<Data_ProjectList> pList = JSON.parseArray(
							result.getProperty(0).toString(),
							Data_ProjectList.class);
					if(pList.size() != 0){
					    // Resets paging so that the next onMore asks for page "2".
					    page = "1";
					    // Replaces the list, dropping any pages loaded earlier.
					    list = pList;
						if(pList.size() == 20){
							handler.sendEmptyMessage(11);
						}
						else{
							 handler.sendEmptyMessage(99);
						}
					}
					else{
						handler.sendEmptyMessage(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(0);
				}
			}
		}).start();
	}

	@Override
	public void onRefresh() {
		getRefreshData();
	}

	/**
	 * Created in onCreate, so it runs on the UI thread. Codes: 0 is empty or failed, 1 is a full
	 * page from getData, 11 is a full page from refresh, and 99 is a short (last) page.
	 */
	private class TouTiaoHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(ProjectListActivity.this, "获取信息失败",
						Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.onRefreshComplete();
				// A failed "more" can be tapped again.
				lv.showFootViewMore();
				break;
			case 1:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				initListView();
				lv.addFootView();
				lv.showFootViewMore();
				break;
			case 11:
				initListView();
				lv.onRefreshComplete();
				lv.addFootView();
				lv.showFootViewMore();
				break;
			case 99:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				initListView();
				lv.onRefreshComplete();
				lv.removeFootView();
				break;
			}

		}

	}

	@Override
	public void onMore() {
		final int curpage = Integer.parseInt(page);
		lv.showFootViewLoading();
		getData(String.valueOf(curpage+1));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Back is not handled here; the title bar's back view calls finish() instead.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 阻止系统返回按钮点击
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		for (int i = 0; i < bitmap.size(); i++) {
			if (bitmap.get(i) != null && !bitmap.get(i).isRecycled()) {
				bitmap.get(i).recycle();
			}
		}
	}

	@Override
	public void completeLoad(Bitmap b) {
		handler.sendEmptyMessage(20);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.zixun_details_back:
			finish();
			break;
		}

	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(getApplicationContext(),ProjectDetailActivity.class);
		// The offset of 2 must equal the number of rows ahead of the data, including the title
		// header. Adding or removing a header shifts every lookup. The rows shown are the
		// adapter's, which list runs ahead of while a reply waits for the handler.
		intent.putExtra("ProjectID", adapter.list.get(position-2).getProjectID());
		startActivity(intent);

	}
}
