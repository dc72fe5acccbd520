/*
 * Shows a pull-to-refresh list of news headlines fetched page by page. Background threads call
 * CifitNewsHttp, copy the paging fields and news into activity fields, then post a message code to
 * TouTiaoHandler. The handler, created on the main thread in onCreate, refills the adapter, shows
 * or hides the footer and queues each news image in LoadPictureQueue. completeLoad passes each
 * decoded bitmap to the adapter and posts a redraw message. Tapping a row opens
 * ZiXunTextDetailActivity with that item's entity id.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galtaria.xiamen.jiekou.entity.CifitNews;
import com.galtaria.xiamen.jiekou.entity.QueryCifitNews;
import com.galtaria.xiamen.jiekou.http.CifitNewsHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.ZiXunTouTiaoAdapter;
import com.dorvevan.xiamen.http.LoadPictureQueue;
import com.dorvevan.xiamen.http.LoadPictureQueue.AsynLoadImgListener;
import com.dorvevan.xiamen.utll.RefreshListView;
import com.dorvevan.xiamen.utll.RefreshListView.OnRefreshListener;
import com.dorvevan.xiamen.utll.Constant;

import java.util.ArrayList;
import java.util.List;

/*CIFIT 资讯头条页*/
public class ZiXunTouTiaoActivity extends Activity implements OnRefreshListener, AsynLoadImgListener{

	RefreshListView lv;
	TouTiaoHandler handler;
	
	/**
	 * Paging values kept as strings, with "0" used when the response omits a field; the handler
	 * and onMore parse them as ints.
	 */
	String count,pagesize,totlepage;
	List<Bitmap> bitmap = new ArrayList<Bitmap>();
	/**
	 * Most recent response only, so the handler queues images for the newest page rather than the
	 * whole list.
	 */
	private CifitNews cifit;
	ProgressBar progressBar;
	TextView tv;
	ZiXunTouTiaoAdapter adapter;     
	/**
	 * Grows with each page in getData and is replaced outright in getRefreshData; row clicks index
	 * into it.
	 */
	List<QueryCifitNews> list = new ArrayList<QueryCifitNews>();
	  /**
	   * Sent as the first page number, then overwritten with the page number the server reports.
	   */
	  String page = "1";
    private LoadPictureQueue loadPictureQueue;
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.zixun);
		progressBar = (ProgressBar)findViewById(R.id.zixun_pro);
		tv = (TextView)findViewById(R.id.zixun_tv);
		lv = (RefreshListView)findViewById(R.id.zixun_listview);
		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position is offset by one for the list header
				Intent intent = new Intent(ZiXunTouTiaoActivity.this, ZiXunTextDetailActivity.class);
				intent.putExtra("entityid", list.get(position - 1).getEntity_id());
				startActivity(intent);
				
			}
		});
		adapter = new ZiXunTouTiaoAdapter(this);
		
		// Footer stays hidden until the first page arrives; the handler re-adds it and decides its
		// state.
		lv.removeFootView();
		lv.setAdapter(adapter);
		lv.setonRefreshListener(this);
		
		handler = new TouTiaoHandler();
		getData(page);
		
		loadPictureQueue = new LoadPictureQueue(this);
		loadPictureQueue.setLoadPictureQueueBack(this);
		
	}
	
	/**
	 * Refills the adapter from the whole accumulated list each time, not just the newest page.
	 */
	public void initListView(){
			
			adapter.clear();
			adapter.add(list);
			adapter.upData();
		
		}
		

	public void getData(final String curpage){
		new Thread(){
			public void run(){
			CifitNewsHttp cifitnewshttp = new CifitNewsHttp();
			// Runs off the UI thread; fields set here are read by the handler only after a message
			// is posted.
			cifit=	cifitnewshttp.cifitNews("1", curpage) ;
			count = cifit.getCount() == null? "0" : cifit.getCount();
			page = cifit.getPage() == null ? "0" : cifit.getPage();
			pagesize = cifit.getPagesize() == null ? "0" : cifit.getPagesize();
			totlepage = cifit.getPage_count()== null ? "0" : cifit.getPage_count();
			if(cifit.getNews() == null || cifit.getNews().size() == 0)
				handler.sendEmptyMessage(Constant.ERROR);
			else{
				
				// Appends so earlier pages stay visible while "load more" adds to the end.
				list.addAll(cifit.getNews());				
				handler.sendEmptyMessage(Constant.ZIXUN_UPDATEUI);
			 
	
			}	
			}
		}.start();
		
	}
	
	public void  getRefreshData(){
		new Thread(){
			public void run(){
				CifitNewsHttp cifitnewshttp = new CifitNewsHttp();
				// Refresh always requests page 1, regardless of how far the user has paged.
				cifit=	cifitnewshttp.cifitNews("1","1") ;
				
				count = cifit.getCount() == null? "0" : cifit.getCount();
				page = cifit.getPage() == null ? "0" : cifit.getPage();
				pagesize = cifit.getPagesize() == null ? "0" : cifit.getPagesize();
				totlepage = cifit.getPage_count()== null ? "0" : cifit.getPage_count();
				if(cifit.getNews() == null || cifit.getNews().size() == 0){
					handler.sendEmptyMessage(Constant.ERROR);
					
				}
				else{
					// Replaces the list, dropping any pages added by onMore.
					list = cifit.getNews();
					handler.sendEmptyMessage(Constant.UPDATE_TT_REFRESH);
				}
			}	
	  }.start();
		
	}

	private class TouTiaoHandler extends Handler{
		
		public void handleMessage(Message msg){
			
			switch(msg.what){
			case Constant.ERROR:
				Toast.makeText(ZiXunTouTiaoActivity.this, "获取信息失败",Toast.LENGTH_SHORT).show();
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				lv.onRefreshComplete();
				break;
			case Constant.ZIXUN_UPDATEUI:
							progressBar.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
			initListView();
			lv.addFootView();
			
			// All items are loaded once page × pagesize reaches count: with pagesize 10 and count
			// 25, page 2 gives 20 < 25 so "more" is shown, and page 3 gives 30 ≥ 25 so the footer
			// is removed.
			if(Integer.parseInt(page)*Integer.parseInt(pagesize) >= Integer.parseInt(count))
			{
				lv.removeFootView();
			}
			else
			{	
				lv.showFootViewMore();
			}	
			for(QueryCifitNews queryCifitNews:cifit.getNews()){
				loadPictureQueue.addTask(queryCifitNews.getNews_img());
			}
				break;
			case 11 :			
				
			initListView();
			lv.onRefreshComplete();
			lv.addFootView();
			if(Integer.parseInt(page)*Integer.parseInt(pagesize) >= Integer.parseInt(count))
			{
				lv.removeFootView();
			}
			else
			{	
				lv.showFootViewMore();;
			}	
			// Old images are dropped before the refreshed page's images are queued, so stale
			// pictures do not linger.
			adapter.clearImage();
			for(QueryCifitNews queryCifitNews:cifit.getNews()){
				loadPictureQueue.addTask(queryCifitNews.getNews_img());
			}
				break;
			case Constant.UPDATE_TOUTIAO_IMAGE:
				adapter.upData();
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
		// With page "2" and totlepage "3", page "3" is requested; once page equals totlepage the
		// call does nothing.
		int curpage = Integer.parseInt(page);
		int totalpage = Integer.parseInt(totlepage);
		
		if(curpage < totalpage){
			lv.showFootViewLoading();
			getData(curpage+1+"");
		}
	}
	
	public void onResume(){
		super.onResume();
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    // the back key is swallowed here
	    if(keyCode == KeyEvent.KEYCODE_BACK)
	    return false;
	    return super.onKeyDown(keyCode, event);    
	}
	
	public void onDestroy(){
		super.onDestroy();
		for(int i=0; i<bitmap.size();i++){
			// Null and already-recycled bitmaps are skipped so recycle runs at most once per
			// bitmap.
			if(bitmap.get(i) != null && !bitmap.get(i).isRecycled()){
				bitmap.get(i).recycle();
			}
		}
	}

	@Override
	public void completeLoad(Bitmap bitmap) {
		adapter.addImage(bitmap);
		// Posting through the handler lets the adapter redraw on the main thread, where the
		// handler was created.
		handler.sendEmptyMessage(Constant.UPDATE_TOUTIAO_IMAGE);
		
	
		
	}

}
