/*
 * Shows the list of meetings fetched with type code 5, in the shared meeting layout. onCreate sets
 * up the views, the share button and row clicks, then getData fetches on a new thread. The thread
 * stores the result in listmeet and posts 0 or 1 to MeetHandler on the UI thread, which fills the
 * adapter or shows a toast. A tapped row goes to MeetingDetailInfoActivity through
 * ActivityCache.meettype. The share SDK lives from onCreate to onDestroy.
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

// 境外会议安排
public class JingWaiMeetingActivity extends Activity {
	private ProgressBar progressBar;
	private TextView tv;
	private ListView lvListView;  
	private ImageView backImageView;
	private ImageView shareImageView;
	private ShareUtil shareutil;
	private MeetHandler handler;
	private ShangWuBuMeetingAdapter swbmadapter;
	/**
	 * Replaced wholesale by the fetched list; row positions index into it, so it must stay in step
	 * with the adapter.
	 */
	private List<MeetingsByType> listmeet = new ArrayList<MeetingsByType>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmeet_arrange);
		
		
		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		tv = (TextView) findViewById(R.id.zixun_tv);
		TextView title = (TextView) findViewById(R.id.main_title);
		title.setText(ActivityCache.meetingTile);
		lvListView = (ListView) findViewById(R.id.mainmeet_listview);
		backImageView = (ImageView) findViewById(R.id.mainmeet_back);
		shareImageView = (ImageView) findViewById(R.id.mainmeet_share);
		swbmadapter = new ShangWuBuMeetingAdapter(this);
		// Built on the UI thread so messages posted from the fetch thread are handled there.
		handler = new MeetHandler();
		AbstractWeibo.initSDK(JingWaiMeetingActivity.this);
		shareutil = new ShareUtil(JingWaiMeetingActivity.this);
		lvListView.setAdapter(swbmadapter);
		lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(JingWaiMeetingActivity.this,MeetingDetailInfoActivity.class);
				// The detail screen has no intent extras to read, only this shared field, so it is
				// set before starting it.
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
		shareImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				shareutil.setText(ActivityCache.meetingTile);
				shareutil.showShare(false, null);
			}
		});
		// Runs after the handler and adapter exist, since the thread posts to them.
		getData();
	}
	public void getData(){
		new Thread(){
			@Override
			public void run() {
				MeetingsByTypeHttp meeting = new MeetingsByTypeHttp();
				// 请求的是境外会议
				listmeet = meeting.news(5);
				System.out.println("listmeet.size=="+(listmeet == null ? 0 : listmeet.size()));
				// A non-null but empty list takes the success path and shows no rows.
				if(listmeet != null)
					//成功获得数据
					handler.sendEmptyMessage(0);
				else
					// 获取数据失败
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
				// Clearing before adding makes the adapter show only this fetch's rows.
				swbmadapter.clear();
				swbmadapter.add(listmeet);
				swbmadapter.update();
				break;
			case 1:
				// The progress bar and waiting text are left showing after a failure.
				Toast.makeText(JingWaiMeetingActivity.this,"数据获取失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		AbstractWeibo.stopSDK(JingWaiMeetingActivity.this);
	}
}
