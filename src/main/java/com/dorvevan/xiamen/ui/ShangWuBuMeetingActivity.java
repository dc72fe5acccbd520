/*
 * Loads a meeting list on a background thread with MeetingsByTypeHttp.news(1) and passes the
 * outcome to the main thread through MeetHandler. Message 0 hides the progress views and fills the
 * adapter, and message 1 shows a failure toast. Tapping a row stores that MeetingsByType in
 * ActivityCache.meettype and opens MeetingDetailInfoActivity. The share button shares
 * ActivityCache.meetingTile through ShareUtil, and the Weibo SDK is initialised in onCreate and
 * stopped in onDestroy.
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

public class ShangWuBuMeetingActivity extends Activity {
	private ListView lvListView;
	private ImageView backImageView,shareImageView;
	private ShangWuBuMeetingAdapter  swbmadapter;
	/**
	 * The worker thread replaces this list as a whole, and until then it is empty.
	 */
	private List<MeetingsByType> listmeet=new ArrayList<MeetingsByType>();
	private MeetHandler handler;
	private ProgressBar progressBar;
	private TextView tv;
	private ShareUtil shareutil;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmeet_arrange);
		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		tv = (TextView) findViewById(R.id.zixun_tv);
		TextView title = (TextView) this.findViewById(R.id.main_title);
		title.setText(ActivityCache.meetingTile);
		lvListView = (ListView) this.findViewById(R.id.mainmeet_listview);
		backImageView = (ImageView) this.findViewById(R.id.mainmeet_back);
		shareImageView = (ImageView) this.findViewById(R.id.mainmeet_share);
		swbmadapter=new ShangWuBuMeetingAdapter(this);
		// Created in onCreate, so its messages are handled on the main thread; it must exist
		// before getData starts the worker.
		handler=  new MeetHandler();
		AbstractWeibo.initSDK(ShangWuBuMeetingActivity.this);
		shareutil = new ShareUtil(ShangWuBuMeetingActivity.this);
		lvListView.setAdapter(swbmadapter);
		lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(ShangWuBuMeetingActivity.this, MeetingDetailInfoActivity.class);
				// The position indexes listmeet, which lines up with the rows because handler case
				// 0 fills the adapter from this same list.
				ActivityCache.meettype=listmeet.get(position);
				startActivity(intent);
			}
		});
		backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		shareImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareutil.setText(ActivityCache.meetingTile);
				shareutil.showShare(false, null);
			}
		});
		getData();
	}
	public void getData(){
		new Thread(){
			public void run() {
				MeetingsByTypeHttp meeting=new MeetingsByTypeHttp();
				// The network call runs off the main thread and assigns the field directly; the
				// handler only reads it after the message arrives.
				listmeet=meeting.news(1);
				System.out.println("listmeet.size=="+(listmeet == null ? 0 : listmeet.size()));
				// Only null counts as failure, so an empty list still takes case 0 and shows an
				// empty list.
				if (listmeet!=null) {
					handler.sendEmptyMessage(0);
				}else{
					handler.sendEmptyMessage(1);
				};
			};
		}.start();
	}
	
	private class MeetHandler extends Handler{
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				// The adapter is cleared, refilled from listmeet, and then refreshed.
				swbmadapter.clear();
				swbmadapter.add(listmeet);
				swbmadapter.update();
				break;
			// On failure the progress bar and text stay visible; the case falls through to
			// default, which does nothing.
			case 1:
				Toast.makeText(ShangWuBuMeetingActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
			default:
				break;
			}
		};
	}
	public void onDestroy(){
		super.onDestroy();
		AbstractWeibo.stopSDK(this);
	}
}
