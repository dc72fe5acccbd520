/*
 * Lists meetings of one type and opens a detail screen for the chosen one. onCreate sets the title
 * from ActivityCache.meetingTile, wires the back, share and row clicks, then calls getData. Its
 * thread loads the meetings through MeetingsByTypeHttp and posts 0 when a list arrives or 1 when
 * the result is null. MeetHandler then either fills the adapter on the main thread or shows a
 * toast. The share SDK is started in onCreate and stopped in onDestroy.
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

public class ZuWeiHuiMeetingActivity extends Activity {
	private ShangWuBuMeetingAdapter swbmadapter;
	private ListView lvListView;
	private ImageView backImageView, shareImageView;
	private List<MeetingsByType> listmeet = new ArrayList<MeetingsByType>();
	private TextView tv;
	private ProgressBar progressBar;
	private MeetHandler handler;
	private ShareUtil shareutil;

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
		handler = new MeetHandler();
		AbstractWeibo.initSDK(this);
		shareutil = new ShareUtil(this);

		lvListView.setAdapter(swbmadapter);
		lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Plain ListView without an offset, so position indexes listmeet directly.
				Intent intent = new Intent(ZuWeiHuiMeetingActivity.this,
						MeetingDetailInfoActivity.class);
				// The chosen meeting travels through the static ActivityCache.meettype rather than
				// the intent, so it has to be set before startActivity.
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
				// The share text is the same title that is shown in the header.
				shareutil.setText(ActivityCache.meetingTile);
				shareutil.showShare(false, null);
			}
		});
		getData();
	}

	public void getData() {
		new Thread() {
			public void run() {
				MeetingsByTypeHttp meeting = new MeetingsByTypeHttp();
				// listmeet is replaced from the worker thread, and the handler reads it only after
				// the message arrives, so the adapter receives the finished list.
				listmeet = meeting.news(3);
				if (listmeet != null) {
					System.out.println("listmeet.size==" + listmeet.size());
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			}
		}.start();
	}

	/**
	 * Message 0 hides the loader and swaps the adapter's rows for listmeet; message 1 only shows a
	 * toast and leaves the loader as it is.
	 */
	private class MeetHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				swbmadapter.clear();
				swbmadapter.add(listmeet);
				swbmadapter.update();
				break;
			case 1:
				Toast.makeText(ZuWeiHuiMeetingActivity.this, "数据获取失败",
						Toast.LENGTH_SHORT).show();
				break;
			}
		}

	}

	public void onDestroy() {
		super.onDestroy();
		AbstractWeibo.stopSDK(this);
	}
}
