/*
 * Lists 26 fixed industry labels under the title held in ActivityCache.Classify_title and opens
 * HangyeContent for the tapped one. The label is shared through the static
 * ActivityCache.ClassifyHangye_type field instead of an intent extra. Back, from the image or the
 * key, is left to the Xiangmu_Menu instance rather than closing this activity.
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

public class ClassifyHangye extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private ListView list;
	private TextView title;
	private ImageView downBack;
	/**
	 * Order matters only for display, because onItemClick stores the row text, not the index.
	 */
	private String[]str1={"化工业","食品业","农、林、牧、渔业","采矿业","制造业",
						"电力、燃气及水的生产和供应业","建筑业(含码头道路等的修建)","交通运输、仓储和邮政业","信息传输、计算机服务和软件业","住宿和餐饮业",
						"金融业","房地产业","租赁和商务服务业","科学研究、技术服务和地质勘查业","水利、环境和公共设施管理业",
						"居民服务和其他服务业","教育","卫生、社会保障和社会福利业","文化、体育和娱乐业","公共管理和社会组织",
						"国际组织","批发和零售业","社会服务业(含旅游)","其他行业","能源环保","政府机构"};
	
	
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

		String type=((TextView)view.findViewById(R.id.itemcontent)).getText().toString();
		// Written before startActivity so the field already holds this label when the next screen
		// starts.
		ActivityCache.ClassifyHangye_type=type;
		Intent intent=new Intent(this,HangyeContent.class);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:		Xiangmu_Menu.xiangmu_Menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		default:	
		}
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode){
		// Returning false skips super, so the hardware back key is not consumed and this activity
		// is not finished here.
		case KeyEvent.KEYCODE_BACK:		
			return false;
		default:
		}
		return super.onKeyDown(keyCode, event);
	}
}
