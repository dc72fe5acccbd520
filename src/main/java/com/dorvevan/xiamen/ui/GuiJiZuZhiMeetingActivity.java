/*
 * Shows the meetings of one type, fetched over HTTP, in a list and opens a meeting's details when
 * it is tapped. onCreate wires the views, sets up the sharing SDK and calls getData. getData runs
 * the request on a worker thread and posts message 0 or 1 to MeetHandler, which fills the adapter
 * or shows a toast. A tapped row hands its meeting to the detail screen through
 * ActivityCache.meettype. The sharing SDK is started in onCreate and stopped in onDestroy.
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

public class GuiJiZuZhiMeetingActivity extends Activity {

	private ImageView backImageView,shareImageView;
	private ListView lvListView;
	private ShangWuBuMeetingAdapter swbmadapter;
	private MeetHandler handler;
	/**
	 * getData replaces this list as a whole, and the item click indexes it by list position, so it
	 * must hold the same rows that the adapter shows.
	 */
	private List<MeetingsByType> listmeet = new ArrayList<MeetingsByType>();
	private ProgressBar progressBar;
	private TextView tv;
	private ShareUtil shareutil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmeet_arrange);

		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		tv = (TextView) findViewById(R.id.zixun_tv);
		
		TextView title=(TextView) findViewById(R.id.main_title);
		title.setText(ActivityCache.meetingTile);
		
		lvListView = (ListView) findViewById(R.id.mainmeet_listview);
		backImageView = (ImageView) findViewById(R.id.mainmeet_back);
		shareImageView = (ImageView) findViewById(R.id.mainmeet_share);
		swbmadapter = new ShangWuBuMeetingAdapter(GuiJiZuZhiMeetingActivity.this);
		// The handler is built in onCreate on the main thread, so its view updates run on the UI
		// thread even though getData posts from a worker.
		handler = new MeetHandler();
		// Paired with stopSDK in onDestroy.
		AbstractWeibo.initSDK(this);
		shareutil = new ShareUtil(this);
		
		lvListView.setAdapter(swbmadapter);
		
		lvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent=new Intent(GuiJiZuZhiMeetingActivity.this,
						MeetingDetailInfoActivity.class);
				// The detail screen reads the chosen meeting from ActivityCache.meettype, so it is
				// set before startActivity.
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
				// The shared text is the same cached title shown in the header.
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
				// The fixed argument 2 selects the meeting type. Only a null reply counts as
				// failure; an empty list still takes the success path and just shows no rows.
				listmeet = meeting.news(2);
				if (listmeet != null) {
					System.out.println("listmeet.size=="+listmeet.size());
					handler.sendEmptyMessage(0);
				} else {
					handler.sendEmptyMessage(1);
				}
			};
		}.start();
	}

	private class MeetHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				progressBar.setVisibility(View.GONE);
				tv.setVisibility(View.GONE);
				// Clearing before adding makes a repeated fetch replace the rows instead of
				// appending to them.
				swbmadapter.clear();
				swbmadapter.add(listmeet);
				swbmadapter.update();
				break;

			// On failure the progress bar and its text stay visible, and only a toast is shown.
			case 1:
				Toast.makeText(GuiJiZuZhiMeetingActivity.this, "数据获取失败",
						Toast.LENGTH_SHORT).show();
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		AbstractWeibo.stopSDK(this);
	}

}
