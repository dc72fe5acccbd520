/*
 * Lists thirteen fixed service names through MyAdapter and hides the layout's title bar. A tap
 * stores the row's text and position in ActivityCache, then opens InfoServiceActivity for position
 * 4 or ServiceContent for any other row; ServiceContent reads those cached fields.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.MyAdapter;

public class Services extends Activity implements AdapterView.OnItemClickListener{

	private ListView list;
	private RelativeLayout relativeLayout;
	/**
	 * The order matters, because the index of each name is the position that
	 * ServiceContent.getContent maps to a text resource.
	 */
	private String[] str = {"新闻采编厅服务","报关服务","保险服务","商务服务","信息服务","翻译服务","住宿服务","餐饮服务","交通服务","机票预订服务","举报投诉服务","交通服务咨询","医疗咨询服务"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting);
		list = (ListView) this.findViewById(R.id.meeting);
		relativeLayout = (RelativeLayout) this.findViewById(R.id.huigutitle);
		relativeLayout.setVisibility(View.GONE);
		list.setAdapter(new MyAdapter(Services.this,str));
		list.setOnItemClickListener(this);
	}
	public void onResume(){
		super.onResume();
		MobclickAgent.onResume(Services.this);
	}

	public void onPause(){
		super.onPause();
		MobclickAgent.onPause(Services.this);
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The title is read from the tapped row's itemcontent TextView, not taken from str.
		String name = ((TextView)view.findViewById(R.id.itemcontent)).getText().toString();
		ActivityCache.Services_title = name;
		ActivityCache.Services_position =position;
		if (position==4) {
			Intent intent = new Intent(Services.this, InfoServiceActivity.class);
			startActivity(intent);
		}else {
			Intent intent = new Intent(Services.this, ServiceContent.class);
			startActivity(intent);
		}
	}
	
	/**
	 * Returning false without calling super keeps Activity's default back-key handling from
	 * running on this screen; other keys go to super.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
