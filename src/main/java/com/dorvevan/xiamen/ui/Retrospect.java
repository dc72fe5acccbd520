/*
 * Lists the past fairs by name and opens Content for the tapped one, passing its row position and
 * title through static ActivityCache fields rather than Intent extras. The back image hands off to
 * the shared Zhanhui_Menu instance, while the hardware back key is swallowed here.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.MyAdapter;

public class Retrospect extends Activity implements AdapterView.OnItemClickListener ,  View.OnClickListener{
	private ListView list;
	/**
	 * Newest first, and the list has no header, so a row's position equals its index here: tapping
	 * the third row stores 2 and "第十六届投洽会".
	 */
	private String[] meetingNames={"第十八届投洽会","第十七届投洽会","第十六届投洽会","第十五届投洽会",
			 "第十四届投洽会","第十三届投洽会",
			 "第十二届投洽会","第十一届投洽会","第十届投洽会","第九届投洽会",
			 "第八届投洽会","第七届投洽会","第六届投洽会","第五届投洽会",
			 "第四届投洽会","第三届投洽会","第二届投洽会","第一届投洽会"};
	private ImageView downBack;//返回按钮
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aboutmeeting);
		//绑定UI组件
		this.list=(ListView)this.findViewById(R.id.meeting);
		this.downBack = (ImageView) this.findViewById(R.id.back);
		this.list.setAdapter(new MyAdapter(this, this.meetingNames));
		this.list.setOnItemClickListener(this);
		this.downBack.setOnClickListener(this); 
	}
	@Override
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause, so Umeng analytics counts the time this screen is in
		// front.
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TextView text=(TextView)view.findViewById(R.id.itemcontent);
		String value=text.getText().toString();
		Intent intent=new Intent(Retrospect.this,Content.class);
		// Both fields must be set before startActivity, since the Intent carries no extras; each
		// tap overwrites the last values.
		ActivityCache.Retrospect_position=position;
		ActivityCache.Retrospect_title=value;
		Retrospect.this.startActivity(intent);
		
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.back){
			// Passes null for the KeyEvent, so only the key code reaches the menu's handler.
			Zhanhui_Menu.zhanhui_Menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 阻止系统返回按钮点击

			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
