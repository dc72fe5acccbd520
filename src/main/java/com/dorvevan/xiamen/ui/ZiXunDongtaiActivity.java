/*
 * News list screen. A background thread loads pages of GetLastNewsData items from a SOAP web
 * service, parses the reply's first property as a JSON array with fastjson, and collects the items
 * in models. Pull-to-refresh reloads page 1, which clears models; onMore requests the next page
 * and appends it. The worker posts ZIXUNDT_UPDATEUI or ERROR to MyHandle, which rebuilds the
 * adapter from all of models and decides whether the load-more footer stays. Tapping a row opens
 * ZiXunTextDetailActivity with that item's id.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.ZiXunDongtaiAdapter;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.WebServiceUtil;
import com.dorvevan.xiamen.utll.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class ZiXunDongtaiActivity extends Activity implements RefreshListView.OnRefreshListener{
	private TextView tv;
	/**
	 * Last SOAP response, written by the worker thread inside getData.
	 */
	private SoapObject result;
	private ProgressBar progressBar;
	private RefreshListView lv;
	private MyHandle myHandle;
	private ZiXunDongtaiAdapter ziXunAdapter;
	/**
	 * startpage is the last page requested. endpage is never changed in this class and stays 10.
	 */
	private int startpage = 1, endpage = 10;
	/**
	 * Every item loaded so far, in load order. MyHandle copies all of it into the adapter on each
	 * update.
	 */
	private List<Data_List_GetLastNewsData> models = new ArrayList<Data_List_GetLastNewsData>();
	WebServiceUtil webService=new WebServiceUtil();
	/**
	 * Sent as pageSize and used by MyHandle to detect a short final page.
	 */
	private final static int COUNT = 10;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
		setContentView(R.layout.zixun_commentlist);
		this.progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		this.tv = (TextView) findViewById(R.id.zixun_tv);
		lv = (RefreshListView) findViewById(R.id.zixun_commentlist);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(ZiXunDongtaiActivity.this, ZiXunTextDetailActivity.class);
				// position - 1 maps the row onto models, so the row at position 1 opens
				// models.get(0).
				intent.putExtra("id", models.get(position-1).getNewid());
				intent.putExtra("fromDT", true);
				startActivity(intent);
			}
		});
		lv.setonRefreshListener(this);
		// The footer starts hidden; MyHandle adds it back after a successful load.
		lv.removeFootView();
		ziXunAdapter = new ZiXunDongtaiAdapter(ZiXunDongtaiActivity.this);
		lv.setAdapter(ziXunAdapter);
		myHandle = new MyHandle();
		getData(startpage);
	}
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * The parameter shadows the startpage field, so the request uses the value passed in. The
	 * field itself is read again only by MyHandle's page check.
	 */
	public void getData(final int startpage) {
		new Thread() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("pageSize", String.valueOf(COUNT));
				params.put("pageIndex", String.valueOf(startpage));
				
				webService.setOutLog(true);
				result = webService
						.GetObject("http://adm.expo.example/expo2004/web/interface/webservice.asmx",
								"http://tempuri.org/", "GetLastNewsData", params);
				List<Data_List_GetLastNewsData> list = null;
				try {
					// A null result or a parse failure is caught here and leaves list null, which
					// posts ERROR below.
					list = JSON.parseArray(result
							.getProperty(0).toString(),
							Data_List_GetLastNewsData.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (list != null) {
					System.out.println("size========="+list.size()+"");
					// Because endpage is always 10, this clears models only for page 1, so a
					// refresh replaces the list rather than appending to it.
					if (startpage == 1&&endpage == 10) {
						System.out.println("go there clear 1-----");
						models.clear();
					}
					models.addAll(list);
					System.out.println("list"+"---"+"size========="+list.size()+"");
					myHandle.sendEmptyMessage(Constant.ZIXUNDT_UPDATEUI);
				} else {
					myHandle.sendEmptyMessage(Constant.ERROR);
				}
			}
		}.start();
	}

	@Override
	public void onRefresh() {
		// Resetting startpage to 1 also resets MyHandle's expected item count to one page.
		startpage = 1;
		getData(startpage);
	}

	@Override
	public void onMore() {
		// startpage advances first, so both getData and MyHandle's page-count check see the new
		// page.
		startpage ++;
		getData(startpage);
		lv.showFootViewLoading();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super.onKeyDown, so the Activity's own back handling in
		// onKeyDown is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Created in onCreate on the main thread, so messages from the worker thread are handled
	 * there.
	 */
	class MyHandle extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.ERROR:
				// Hides the initial progress views and ends any pending refresh, but leaves the
				// footer as it is.
				Toast.makeText(ZiXunDongtaiActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.onRefreshComplete();
				break;
			case Constant.ZIXUNDT_UPDATEUI:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.setonRefreshListener(ZiXunDongtaiActivity.this);
				lv.onRefreshComplete();
				lv.addFootView();
				// The adapter is cleared and refilled from all of models, so each update redraws
				// every loaded page. Example: page 2 ending with 17 items gives 17 < 20, which
				// hides the footer.
				ziXunAdapter.clear();
				ziXunAdapter.add(models);
				ziXunAdapter.upData();
				// Fewer items than the pages asked for means the last page was short: no more.
				if (models.size() < startpage * COUNT) {
					lv.removeFootView();
					return;
				} else {
					lv.showFootViewMore();
				}
				break;

			default:
				break;
			}
		}
	}
}
