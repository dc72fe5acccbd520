/*
 * Lists six fixed investment-amount ranges under the title held in ActivityCache.Classify_title
 * and opens JinrongContent for the tapped range. Unlike the sibling screens, it records both a
 * numeric code and the label in static ActivityCache fields. Back handling is left to the
 * Xiangmu_Menu instance.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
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

public class ClassifyJinrong extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private String[] str1 = { "100万以下", "101万—500万", "501万—1000万", "1001万—5000万","5001万—1亿", "1亿以上" };

	private ListView list;
	private TextView title;
	private ImageView downBack;
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting);
		list=(ListView)findViewById(R.id.meeting);
		title=(TextView)findViewById(R.id.downtitle);
		downBack=(ImageView)findViewById(R.id.back);
		downBack.setOnClickListener(this);
		list.setOnItemClickListener(this);
		
		String titles=ActivityCache.Classify_title;
		title.setText(titles);
		MyAdapter adapter=new MyAdapter(this, str1);
		list.setAdapter(adapter);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		String ss=((TextView)view.findViewById(R.id.itemcontent)).getText().toString();
		Intent intent=new Intent(this,JinrongContent.class);
		// The code is the 1-based position: tapping "101万—500万", the second row, stores 2, and
		// "1亿以上" stores 6.
		ActivityCache.ClassifyJinrong_type=(position+1);
		// Stored alongside the code so both fields describe the same tap.
		ActivityCache.ClassifyJinrong_title=ss;
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		// Passes a null KeyEvent to Xiangmu_Menu, so only the back key code is conveyed.
		case R.id.back:		Xiangmu_Menu.xiangmu_Menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		default:	
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		// Returns false without calling super, so the key stays unconsumed here.
		case KeyEvent.KEYCODE_BACK:		
			return false;
		default:
		}
		return super.onKeyDown(keyCode, event);
	}
}
