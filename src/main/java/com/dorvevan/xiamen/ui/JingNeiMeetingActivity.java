/*
 * Shows the list of meetings fetched with type code 4. onCreate wires the views, the share button
 * and row clicks, then getData fetches the list on a new thread. That thread stores the result in
 * listmeet and posts message 0 (list present, even if empty) or 1 (null) to MeetHandler.
 * MeetHandler runs on the UI thread that created it and either moves listmeet into the adapter or
 * shows a toast. The share SDK is started in onCreate and stopped in onDestroy.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;

import com.galtaria.xiamen.jiekou.entity.MeetingsByType;
import com.galtaria.xiamen.jiekou.http.MeetingsByTypeHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.ShangWuBuMeetingAdapter;
import com.dorvevan.xiamen.utll.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议安排类
 *
 */
public class JingNeiMeetingActivity extends Activity {
	private ProgressBar progressBar;
	private TextView tv;                     // 等待字体
	private ListView lvListView;            // 会议信息listview
	private ImageView backImageView;
	private ImageView shareImageView;
	private ShareUtil shareutil;            //分享    
	private MeetHandler handler;            
	private ShangWuBuMeetingAdapter swbmadapter;
	/**
	 * Starts empty and is replaced by the fetched list; row clicks index into it by position, so
	 * it has to match what the adapter shows.
	 */
	private List<MeetingsByType> listmeet = new ArrayList<MeetingsByType>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmeet_arrange);
		
		
		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);  // 进度条
		tv = (TextView) findViewById(R.id.zixun_tv);               //等待字体
		TextView title = (TextView) findViewById(R.id.main_title);
		// The title comes from ActivityCache.meetingTile, which must be set before this screen
		// starts; the share text reuses the same value.
		title.setText(ActivityCache.meetingTile);               // 标题
		lvListView = (ListView) findViewById(R.id.mainmeet_listview); // listview
		backImageView = (ImageView) findViewById(R.id.mainmeet_back);     // 返回
		shareImageView = (ImageView) findViewById(R.id.mainmeet_share);  // 分享
		swbmadapter = new ShangWuBuMeetingAdapter(this);  // 适配器
		// A Handler created here with no looper argument binds to the UI thread, so the background
		// thread in getData can post to it safely.
		handler = new MeetHandler();
		AbstractWeibo.initSDK(JingNeiMeetingActivity.this);
		shareutil = new ShareUtil(JingNeiMeetingActivity.this);
		lvListView.setAdapter(swbmadapter);
		lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(JingNeiMeetingActivity.this,MeetingDetailInfoActivity.class);
				// The detail screen reads the chosen meeting from this shared field, so it is set
				// before startActivity.
				ActivityCache.meettype = listmeet.get(position);
				startActivity(intent);
				
			}
			
		});
		
		backImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 点击分享弹出分享对话框
		shareImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareutil.setText(ActivityCache.meetingTile);
				shareutil.showShare(false, null);
			}
		});
		// Called last so the handler and adapter already exist when the thread posts its message.
		getData();
	}
	// 获取会议安排数据
	public void getData(){
		new Thread(){
			@Override
			public void run() {
				MeetingsByTypeHttp meeting = new MeetingsByTypeHttp();
				listmeet = meeting.news(4);  // 4 代表境内会议
				System.out.println("listmeet.size=="+(listmeet == null ? 0 : listmeet.size()));
				// An empty list still counts as success and just hides the waiting views. Only
				// null leads to message 1.
				if(listmeet != null)
					handler.sendEmptyMessage(0);
				else 
					handler.sendEmptyMessage(1);
			}
		}.start();
	}
	
	private class MeetHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case 0:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				swbmadapter.clear();
				swbmadapter.add(listmeet);
				swbmadapter.update();
				break;
			case 1:
				// On failure the progress bar and waiting text stay visible.
				Toast.makeText(JingNeiMeetingActivity.this,"数据获取失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the initSDK call in onCreate.
		AbstractWeibo.stopSDK(JingNeiMeetingActivity.this);
	}
	
}
