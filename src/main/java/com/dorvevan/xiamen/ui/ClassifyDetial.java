/*
 * Shows a list chosen by the integer extra "po" under the title from the "tit" extra, and opens
 * TheNew when a row is tapped. onCreate reads both extras, takes the array getData returns for
 * that index and gives it to MyAdapter. onItemClick passes the tapped row's text on as the next
 * screen's "tit" extra.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.MyAdapter;

public class ClassifyDetial extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener{

	private ListView list;
	private TextView title;
	private ImageView downBack;
	/**
	 * Stays 0, which selects the industry list, when there is no intent or no "po" extra.
	 */
	private int i=0;
	
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting);
		list=(ListView)findViewById(R.id.meeting);
		title=(TextView)findViewById(R.id.downtitle);
		downBack=(ImageView)findViewById(R.id.back);
		downBack.setOnClickListener(this);
		list.setOnItemClickListener(this);
		MyAdapter adapter=null;
		Intent intent=getIntent();
		if(intent!=null){
			i=intent.getIntExtra("po", 0);
			String ss=intent.getStringExtra("tit");
			title.setText(ss);
		}
		adapter=new MyAdapter(this, getData(i));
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
	/**
	 * 根据传入参数获取相应数据填充
	 */
	public String[] getData(int i){
		// Only 0, 2 and 3 build an array; 1, 4 and every other value reach the empty default, so
		// getData(1) returns null.
		String[] str = null;
		switch(i){
		case 0:		String [] str0={"农、林、牧、渔业","采矿业","制造业","电力、热力、燃气及水生产和供应业","建筑业","批发和零售业",
							"交通运输、仓储和邮政业","住宿和餐饮业","信息传输、软件和信息技术服务业","金融业","房地产业","租赁和商务服务业",
							"科学研究和技术服务业","水利、环境和公共设施管理业","居民服务、修理和其他服务业","教育","卫生和社会工作",
							"文化、体育和娱乐业","公共管理、社会保障和社会组织","国际组织"};	
					str=str0;
			break;
		case 2:		String[] str2={"100万以下","101万—500万","501万—1000万","1001万—5000万","5001万—1亿","1亿以上"};	
					str=str2;
			break;
		case 3:		String[] str3={"租赁","合资","独资","合作","股权转让","其他"};	
					str=str3;
			break;
		case 1:
		case 4:
		default:	
		}
		return str;
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Reads the label from the row's itemcontent view rather than by position, so the text
		// sent is exactly what was displayed.
		String ss=((TextView)view.findViewById(R.id.itemcontent)).getText().toString();
		Intent intent=new Intent(this,TheNew.class);
		intent.putExtra("tit", ss);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:		this.finish();
		default:	
		}
	}
	
}
