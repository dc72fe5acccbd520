/*
 * Shows a fixed list of exhibitor topics and opens a detail screen for the tapped row, passing its
 * position and visible title. Umeng analytics is told of each resume and pause.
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
import com.dorvevan.xiamen.adapter.MyAdapter;

public class Zhanshang extends Activity implements AdapterView.OnItemClickListener {
	
	/**
	 * Row order matters: onItemClick passes the position on as an index, and position 10, the
	 * eleventh entry, opens a different screen.
	 */
	private String str[]={"参展对象","展馆规划","展览日程","证件办理","参展须知","展品运输通关","布撤展规定","展馆管理规定",
			"消防安全规定","展馆服务","推荐布展商","参展程序","展位价格","参展联络"};
	
	private ListView list;
	RelativeLayout relativeLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting);
		relativeLayout = (RelativeLayout) findViewById(R.id.huigutitle);
		relativeLayout.setVisibility(View.GONE);
		list  = (ListView) findViewById(R.id.meeting);
		list.setAdapter(new MyAdapter(this,str));
	    list.setOnItemClickListener(this);
	}
	
	public  void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	public  void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	// The title is read back from the row view rather than from str, so it is whatever MyAdapter
	// put into itemcontent.
	String tit= ((TextView)view.findViewById(R.id.itemcontent)).getText().toString();
	
		Intent i=null;
		if(position==10){
			 i=new Intent(this,TuiJianBuZhanShangActivity.class);
		}else{
			 i=new Intent(this,ZhanHuiContent.class);
		}
		i.putExtra("position", position); 
		i.putExtra("tit", tit);
		startActivity(i);
		
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling super, which skips the Activity's default back
		// handling; every other key goes to super.
		if(keyCode==KeyEvent.KEYCODE_BACK)
			return false;
		else 
			return super.onKeyDown(keyCode, event);
	}
}
