/*
 * Hot news list screen. Worker threads fetch pages of news from an HTTP JSON service, parse them
 * with Gson into NewsListServiceBean_Remen, and keep the items in list. getData appends a page and
 * posts message 1; getRefreshData reloads page 1, replaces list and posts 11. A non-200 status,
 * empty content or an exception in either one posts 0. Both update page, count and totlepage from
 * the response, which TouTiaoHandler and onMore read to decide whether another page exists.
 * TouTiaoHandler refreshes the adapter from list on the main thread.
 */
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.CifitNews;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.UrlConstant;
import com.dorvevan.xiamen.adapter.ZiXunAdapter;
import com.dorvevan.xiamen.entity.NewsListServiceBean_Remen;
import com.dorvevan.xiamen.http.LoadPictureQueue;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class ZiXunRemenActivity1 extends Activity implements
		RefreshListView.OnRefreshListener, LoadPictureQueue.AsynLoadImgListener {
	/**
	 * page holds the server's current page number as a string, updated after each parsed response.
	 * pagesize stays "10" and is read only by the footer check.
	 */
	String page = "1";
	String pagesize = "10";
	NewsListServiceBean_Remen newsListServiceBean;
	ZiXunAdapter adapter;
	TouTiaoHandler handler;
	/**
	 * Bitmaps here are recycled in onDestroy.
	 */
	List<Bitmap> bitmap = new ArrayList<Bitmap>();
	/**
	 * All items loaded so far. getData appends to it, and getRefreshData swaps in the refreshed
	 * page's own list.
	 */
	List<NewsListServiceBean_Remen.ContentBean> list = new ArrayList<NewsListServiceBean_Remen.ContentBean>();
	private CifitNews cifit;
	ProgressBar progressBar;
	TextView tv;
	RefreshListView lv;
	/**
	 * totlepage and count are strings derived from the response total; onMore and TouTiaoHandler
	 * parse them back to int.
	 */
	String totlepage;
	String count;
	private LoadPictureQueue loadPictureQueue;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 强制为竖屏
		setContentView(R.layout.zixun);
		this.progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		this.tv = (TextView) findViewById(R.id.zixun_tv);
		lv = (RefreshListView) findViewById(R.id.zixun_listview);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
		  @Override
		  public void onItemClick(AdapterView<?> parent, View view, int position,
		    long id) {
				Intent intent = new Intent(
						ZiXunRemenActivity1.this,
						ZiXunTextDetailActivity.class);
				// position - 1 maps the row onto list, so row 1 opens list.get(0). The extra key
				// here is entityid.
				intent.putExtra("entityid", list.get(position - 1).getId());
				startActivity(intent);
			  }
        });
		adapter = new ZiXunAdapter(ZiXunRemenActivity1.this);
		// The footer stays hidden until the first page arrives; case 1 of TouTiaoHandler adds it
		// back.
		lv.removeFootView();
		lv.setAdapter(adapter);
		lv.setonRefreshListener(this);
		handler = new TouTiaoHandler();
		getData(page);
		

	}

	/**
	 * Clears the adapter and adds the whole of list, so the adapter mirrors list. It is called
	 * only from TouTiaoHandler, on the main thread.
	 */
	public void initListView() {
		adapter.clear();
		adapter.add(list);
		adapter.upData();
	}

	/**
	 * Runs on a worker thread and appends the page to list. A non-200 status, empty content or an
	 * exception posts message 0.
	 */
	public void getData(final String curpage) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpClient httpCient = new DefaultHttpClient();
				// curpage is appended as pageNumber. The type and the page size of 10 are fixed in
				// the query and match pagesize.
				HttpGet httpGet = new HttpGet(UrlConstant.server("http://www.newsportal.example/web/news/newsListService.jhtml?typeId=2&&pageSize=10"
						+ "&&pageNumber=" + curpage));
				try {
					HttpResponse httpResponse = httpCient.execute(httpGet);
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						String response = EntityUtils.toString(
								httpResponse.getEntity(), "utf-8");
						Gson gson = new Gson();
						Log.d("TAG", "result= " + response.toString());
						newsListServiceBean = gson.fromJson(
								response.toString(),
								NewsListServiceBean_Remen.class);
						// page, count and totlepage are set from any parsed 200 response,
						// including one whose content is empty.
						page = newsListServiceBean.getPageNumber() + "";
						count = newsListServiceBean.getTotal() + "";
						// Pages, rounded up. Example: total 25 with pageSize 10 gives "3".
						totlepage = (newsListServiceBean.getTotal() + newsListServiceBean.getPageSize() - 1)
								/ newsListServiceBean.getPageSize() + "";
						if (newsListServiceBean.getContent() != null
								&& newsListServiceBean.getContent().size() != 0) {

							// Appends rather than replaces, so successive pages accumulate in
							// list.
							list.addAll(newsListServiceBean.getContent());
							handler.sendEmptyMessage(1);
						} else {
							handler.sendEmptyMessage(0);
						}
					} else {
						handler.sendEmptyMessage(0);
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
			@Override
			public void run() {

				HttpParams httpParameters = new BasicHttpParams();
				httpParameters.setIntParameter("typeId", 1);
				httpParameters.setIntParameter("pageSize", 10);
				httpParameters.setIntParameter("pageNumber", 1);
				HttpClient httpCient = new DefaultHttpClient();

				// Always requests page 1 with the same type and page size as getData.
				HttpGet httpGet = new HttpGet(UrlConstant.server("http://www.newsportal.example/web/news/newsListService.jhtml?typeId=2&&pageSize=10"
						+ "&&pageNumber=1"));

				try {
					HttpResponse httpResponse = httpCient.execute(httpGet);
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						String response = EntityUtils.toString(
								httpResponse.getEntity(), "utf-8");
						Gson gson = new Gson();
						newsListServiceBean = gson.fromJson(
								response.toString(),
								NewsListServiceBean_Remen.class);
						page = newsListServiceBean.getPageNumber() + "";
						count = newsListServiceBean.getTotal() + "";
						totlepage = (newsListServiceBean.getTotal() + newsListServiceBean.getPageSize() - 1)
								/ newsListServiceBean.getPageSize() + "";
						if (newsListServiceBean.getContent() != null
								&& newsListServiceBean.getContent().size() != 0) {
							// list now refers to the response's own content list, and later
							// getData calls append to it.
							list = newsListServiceBean.getContent();
							handler.sendEmptyMessage(11);
						} else {
							handler.sendEmptyMessage(0);
						}
					} else {
						handler.sendEmptyMessage(0);
					}

				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(0);
				}

			}
		}).start();

	}

	private class TouTiaoHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The failure path also ends a pending refresh and puts the footer into its "more"
			// state.
			case 0:
				Toast.makeText(ZiXunRemenActivity1.this, "获取信息失败", Toast.LENGTH_SHORT)
						.show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.onRefreshComplete();
				lv.showFootViewMore();

				break;
			case 1:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				initListView();
				lv.addFootView();
				// The footer is removed once page * pagesize reaches count. Example: page 3 with
				// count 25 gives 30 >= 25 and removes it; page 2 gives 20 < 25 and keeps "more".
				if (Integer.parseInt(page) * Integer.parseInt(pagesize) >= Integer
						.parseInt(count)) {
					lv.removeFootView();
				} else {
					lv.showFootViewMore();
				}
				break;
			// Same footer logic as case 1, but it ends the pull-to-refresh instead of hiding the
			// initial progress views.
			case 11:
				initListView();
				lv.onRefreshComplete();
				lv.addFootView();
				if (Integer.parseInt(page) * Integer.parseInt(pagesize) >= Integer
						.parseInt(count)) {
					lv.removeFootView();
				} else {
					lv.showFootViewMore();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onRefresh() {
		getRefreshData();
	}

	@Override
	public void onMore() {
		// Fetches page + 1 only while below totlepage. Example: page "2" and totlepage "3" fetch
		// "3"; at page 3 nothing happens and the footer is left as it is.
		int curpage = Integer.parseInt(page);
		int totalpage = Integer.parseInt(totlepage);
		if (curpage < totalpage) {
			lv.showFootViewLoading();
			getData(curpage + 1 + "");
		} else {
			return;
		}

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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super.onKeyDown, so the Activity's own back handling in
		// onKeyDown is skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void completeLoad(Bitmap bitmap) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles each non-null bitmap in bitmap that is not already recycled.
		for (int i = 0; i < bitmap.size(); i++) {
			if (bitmap.get(i) != null && !bitmap.get(i).isRecycled()) {
				bitmap.get(i).recycle();
			}
		}
	}

}
