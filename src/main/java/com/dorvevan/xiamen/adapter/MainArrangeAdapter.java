/*
 * Adapter for an arrangement list in which each row is a String array whose fixed slots fill seven
 * text fields. Two flags set at construction change the layout: isHuodong hides layout3, while
 * isMainmeeting hides layout1 and layout2 and adds vertical padding. The list is stored by
 * reference, so the caller keeps ownership and getCount follows its current size.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

import java.util.List;

public class MainArrangeAdapter extends BaseAdapter{

	private Context context;
	private List<String[]> list;
	private boolean isHuodong = false;
	private boolean isMainmeeting = false;
	/**
	 * The three-argument form leaves isMainmeeting false, so rows keep layout1 and layout2 and get
	 * 10-pixel padding.
	 */
	public MainArrangeAdapter(Context context , List<String[]> list , boolean isHuodong){
		this.context = context;
		this.list = list;
		this.isHuodong = isHuodong;
	}

	public MainArrangeAdapter(Context context , List<String[]> list , boolean isHuodong,boolean isMainmeeting){
		this.context = context;
		this.list = list;
		this.isHuodong = isHuodong;
		this.isMainmeeting = isMainmeeting;

	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.meetingarrange_listlayout,null);
		TextView maintitle = (TextView)convertView.findViewById(R.id.textview2);
		TextView biaohao = (TextView)convertView.findViewById(R.id.textview1);
		TextView time = (TextView)convertView.findViewById(R.id.textviewtime);
		TextView address = (TextView)convertView.findViewById(R.id.textviewaddress);
		TextView guimo = (TextView)convertView.findViewById(R.id.textviewguimo);
		TextView work = (TextView)convertView.findViewById(R.id.textviewwork);
		TextView cjobject = (TextView)convertView.findViewById(R.id.textviewcjobject);
		
		LinearLayout layout1 = (LinearLayout) convertView.findViewById(R.id.layout1);
		LinearLayout layout2 = (LinearLayout) convertView.findViewById(R.id.layout2);
		LinearLayout layout3 = (LinearLayout) convertView.findViewById(R.id.layout3);
		LinearLayout layout4 = (LinearLayout) convertView.findViewById(R.id.layout4);
		LinearLayout layout5 = (LinearLayout) convertView.findViewById(R.id.layout5);
		
		// Slot [1] goes to textview2 and [0] to textview1, then [2] through [6] fill time,
		// address, guimo, work and cjobject. An array with fewer than seven entries throws
		// ArrayIndexOutOfBoundsException.
		maintitle.setText( list.get(position)[1]);
		biaohao.setText(list.get(position)[0] );
		time.setText(list.get(position)[2] );
		address.setText(list.get(position)[3]);
		guimo.setText(list.get(position)[4] );
		work.setText(list.get(position)[5] );
		cjobject.setText( list.get(position)[6]);
		if(isHuodong){//活动时设置参加周期不显示
			layout3.setVisibility(View.GONE);
		}else{//非活动时设置参加周期显示
			layout3.setVisibility(View.VISIBLE);
		}
		
		
		if(isMainmeeting){//是主会场时，隐藏标号和规模为了报纸效果
			
			// Padding here is 10 horizontally and 25 vertically, against 10 on every side
			// otherwise; setPadding takes raw pixels.
			convertView.setPadding(10, 25, 10, 25);
			layout1.setVisibility(View.GONE);
			layout2.setVisibility(View.GONE);
			
		}else{//非主会场时都显示，效果是分割隔开。
			convertView.setPadding(10, 10, 10, 10);

		}
		// layout4 and layout5 are hidden on every row, whatever the flags.
		layout4.setVisibility(View.GONE);
		layout5.setVisibility(View.GONE);
		
		return convertView;
	}

}
