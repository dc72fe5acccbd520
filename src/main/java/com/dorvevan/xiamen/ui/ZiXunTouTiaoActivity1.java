/*
 * Shows a paged news list with pull-to-refresh and load-more. Worker threads fetch one page of
 * JSON, parse it with Gson into NewsListServiceBean, update page, count, totlepage and list, and
 * post a message to TouTiaoHandler. The handler redraws the adapter on the main thread, sets the
 * footer and queues each new row's first image in LoadPictureQueue. Each finished image comes back
 * through completeLoad, goes into the adapter and triggers another redraw. onRefresh restarts from
 * page 1 and replaces list, while onMore appends the next page as long as pages remain.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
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

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.entity.CifitNews;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.UrlConstant;
import com.dorvevan.xiamen.adapter.ZiXunTouTiaoAdapter;
import com.dorvevan.xiamen.entity.NewsListServiceBean;
import com.dorvevan.xiamen.http.LoadPictureQueue;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.Constant;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

/** 头条 */
public class ZiXunTouTiaoActivity1 extends Activity implements
		RefreshListView.OnRefreshListener,LoadPictureQueue.AsynLoadImgListener {
	ZiXunTouTiaoAdapter adapter;
	RefreshListView lv;
	/**
	 * page holds the last page number the server reported, as a string; onMore and the footer
	 * check parse it, so it must stay numeric.
	 */
	String page = "1";
	String pagesize = "10";
	/**
	 * count is the server's total row count and totlepage the page count derived from it; both
	 * stay null until the first response arrives.
	 */
	String count;
	String totlepage;
	ProgressBar progressBar;
	TextView tv;
	private CifitNews cifit;
	private LoadPictureQueue loadPictureQueue;
	TouTiaoHandler handler;
	NewsListServiceBean newsListServiceBean;
	List<Bitmap> bitmap = new ArrayList<Bitmap>();
	/**
	 * list is written by worker threads and read on the main thread by initListView and item
	 * clicks; refresh replaces the reference, while load-more appends to it.
	 */
	List<NewsListServiceBean.ContentBean> list = new ArrayList<NewsListServiceBean.ContentBean>();

	/**
	 * Callbacks touch views through handler, so it must exist before the first getData
	 * starts.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.zixun);
		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		tv = (TextView) findViewById(R.id.zixun_tv);
		lv = (RefreshListView) findViewById(R.id.zixun_listview);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(ZiXunTouTiaoActivity1.this, ZiXunTextDetailActivity.class);
				// Row positions sit one above list indexes, so tapping position 3 opens list entry
				// 2 by its id.
				intent.putExtra("entityid", list.get(position-1).getId());
				startActivity(intent);
			}
		});
		adapter = new ZiXunTouTiaoAdapter(this);
		// The footer starts hidden and is shown only once a page reports that more rows remain.
		lv.removeFootView();
		lv.setAdapter(adapter);
		lv.setonRefreshListener(this);
		handler = new TouTiaoHandler();
		getData(page);
		// The handler runs on the main thread and only after onCreate returns, so this queue, made
		// after the first fetch starts, already exists when that page's images are queued.
		loadPictureQueue = new LoadPictureQueue(this);
		loadPictureQueue.setLoadPictureQueueBack(this);
	}

	/**
	 * Rebuilds the adapter from all of list, so after an append the adapter shows every page
	 * fetched so far.
	 */
	public void initListView() {
		adapter.clear();
		adapter.add(list);
		adapter.upData();
	}

	/**
	 * Fetches one page on a worker thread and appends it to list. Reports 1 when rows arrived, 0
	 * on an empty page, a non-200 status or a failed request.
	 */
	public void getData(final String curpage) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				HttpClient httpCient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(
						UrlConstant.server("http://www.expo-portal.example/web/news/newsListService.jhtml?typeId=1&&pageSize=10&&pageNumber="+curpage));
				try {
					HttpResponse httpResponse = httpCient.execute(httpGet);
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						String response = EntityUtils.toString(
								httpResponse.getEntity(), "utf-8");
						Gson gson = new Gson();
						// the server sends an empty string where a list of urls is expected
						newsListServiceBean = gson.fromJson(response.toString()
								.replace("\"url\":\"\"", "\"url\":[\"\"]"), NewsListServiceBean.class);
						// The page counter follows the server's reply, not curpage, so onMore asks
						// for the page after whatever actually came back.
						page=newsListServiceBean.getPageNumber() + "";
						count=newsListServiceBean.getTotal() + "";
						// Ceiling division: 23 rows at 10 per page gives (23 + 9) / 10 = 3 pages.
						totlepage = (newsListServiceBean.getTotal()+newsListServiceBean.getPageSize()-1)/newsListServiceBean.getPageSize() + "";
						if (newsListServiceBean.getContent() != null&&newsListServiceBean.getContent().size()!=0) {
							// Rows are appended before the message is sent, so the handler sees
							// them when it rebuilds the adapter.
							list.addAll(newsListServiceBean.getContent());
							handler.sendEmptyMessage(Constant.ZIXUN_UPDATEUI);
						} else {
							handler.sendEmptyMessage(Constant.ERROR);
						}
					} else {
						handler.sendEmptyMessage(Constant.ERROR);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(Constant.ERROR);
				}
			}
		}).start();
	}

	/**
	 * Pull-to-refresh: always fetches page 1 and swaps list for its rows, then reports 11. page,
	 * count and totlepage follow the page returned, so "more" goes on from there.
	 */
	public void getRefreshData() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				HttpParams param=new BasicHttpParams();
				param.setIntParameter("typeId", 1);
				param.setIntParameter("pageSize", 10);
				param.setIntParameter("pageNumber", 1);
				HttpClient httpCient = new DefaultHttpClient();
				HttpGet httpGet = new HttpGet(
						UrlConstant.server("http://www.expo-portal.example/web/news/newsListService.jhtml?typeId=1&&pageSize=10&&pageNumber=1"));
				try {
					HttpResponse httpResponse = httpCient.execute(httpGet);
					if (httpResponse.getStatusLine().getStatusCode() == 200) {
						String response = EntityUtils.toString(
								httpResponse.getEntity(), "utf-8");
						Gson gson = new Gson();
						  
						newsListServiceBean = gson.fromJson(response.toString()
								.replace("\"url\":\"\"", "\"url\":[\"\"]"), NewsListServiceBean.class);
						page=newsListServiceBean.getPageNumber() + "";
						count=newsListServiceBean.getTotal() + "";
						totlepage = (newsListServiceBean.getTotal()+newsListServiceBean.getPageSize()-1)/newsListServiceBean.getPageSize() + "";
						if (newsListServiceBean.getContent() != null&&newsListServiceBean.getContent().size()!=0) {
							// list now points at the fresh page-1 rows, dropping every earlier
							// page.
							list=newsListServiceBean.getContent();
							handler.sendEmptyMessage(Constant.UPDATE_TT_REFRESH);
						} else {
							handler.sendEmptyMessage(Constant.ERROR);
						}
					} else {
						handler.sendEmptyMessage(Constant.ERROR);
					}
				} catch (Exception e) {
					e.printStackTrace();
					handler.sendEmptyMessage(Constant.ERROR);
				}
			}
		}).start();
	}


	/**
	 * Runs each reaction on the main thread; ERROR hides the loader, ends any refresh and shows
	 * the "more" footer so the user can try again.
	 */
	private class TouTiaoHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case Constant.ERROR:
				Toast.makeText(ZiXunTouTiaoActivity1.this, "获取信息失败", Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.onRefreshComplete();
				lv.showFootViewMore();
				break;
			case Constant.ZIXUN_UPDATEUI:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				initListView();
				lv.addFootView();
				// With 10 per page and 23 rows, page 2 gives 20 < 23 and shows "more"; page 3
				// gives 30 >= 23 and removes the footer.
				if(Integer.parseInt(page)*Integer.parseInt(pagesize)>=Integer.parseInt(count)){
					lv.removeFootView();
				}else{
					lv.showFootViewMore();
				}
				// Only the rows of the page just fetched are queued, not all of list. The url
				// rewrite in getData turns an empty url into a one-element list, so get(0) yields
				// an empty path for such rows.
				for(NewsListServiceBean.ContentBean bean:newsListServiceBean.getContent()){
					loadPictureQueue.addTask(UrlConstant.server("http://www.expo-portal.example")+bean.getUrl().get(0));
				}
				break;
			// Sent once per finished image, so the list redraws as each picture arrives.
			case Constant.UPDATE_TOUTIAO_IMAGE:
				adapter.upData();
				break;
				
			case Constant.UPDATE_TT_REFRESH:
				initListView();
				lv.onRefreshComplete();
				lv.addFootView();
				if(Integer.parseInt(page)*Integer.parseInt(pagesize)>=Integer.parseInt(count)){
					lv.removeFootView();
				}else{
					lv.showFootViewMore();
				}
				// Images from earlier pages are dropped before the page-1 images are queued, since
				// list was replaced.
				adapter.clearImage();
				for(NewsListServiceBean.ContentBean bean:newsListServiceBean.getContent()){
					loadPictureQueue.addTask(UrlConstant.server("http://www.expo-portal.example")+bean.getUrl().get(0));
				}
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
		// Nothing happens on the last page: at page 3 of 3 no request starts, while at page 2 the
		// footer shows loading and page 3 is requested.
		int curpage=Integer.parseInt(page);
		int totalpage=Integer.parseInt(totlepage);
		if(curpage<totalpage){
			lv.showFootViewLoading();
			getData(curpage + 1 + "");
		}
		
	}
	public void onResume() {
		super.onResume();

	}

	/**
	 * Back is reported as unhandled and super is skipped, so this activity does not finish itself
	 * on back.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles each bitmap in bitmap that is non-null and not yet recycled.
		for (int i = 0; i < bitmap.size(); i++) {
			if (bitmap.get(i) != null && !bitmap.get(i).isRecycled()) {
				bitmap.get(i).recycle();
			}
		}
	}

	@Override
	public void completeLoad(Bitmap bitmap) {
		
		adapter.addImage(bitmap);
		handler.sendEmptyMessage(Constant.UPDATE_TOUTIAO_IMAGE);
	}
}
