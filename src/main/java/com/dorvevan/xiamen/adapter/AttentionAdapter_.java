/*
 * List adapter for followed projects; each row shows a creation date and a project name. Callers
 * append with add or empty with clear, then call upData so the list redraws. getItem and getItemId
 * both return the position itself. As a click listener, the adapter flips a follow label between
 * two states, each with its own icon.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtaria.xiamen.jiekou.entity.QueryMyFocusProjectsList;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter_ extends BaseAdapter implements View.OnClickListener{


	private List<QueryMyFocusProjectsList> list = new ArrayList<QueryMyFocusProjectsList>();
	private Context context;
	
	public AttentionAdapter_(Context context){
		this.context = context;
	}
	/**
	 * Appends to the internal list rather than replacing it; nothing on screen changes until
	 * upData is called.
	 */
	public void add(List<QueryMyFocusProjectsList> list){
		this.list.addAll(list);
	}
	public void upData(){
		this.notifyDataSetChanged();
	}
	public void clear(){
		this.list.clear();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QueryMyFocusProjectsList query = list.get(position);
			// A new row is inflated on every call and the passed convertView is ignored, so rows
			// are never reused.
			convertView = LayoutInflater.from(context).inflate(R.layout.myattention, null);
			TextView time = (TextView) convertView.findViewById(R.id.time);
			TextView title = (TextView) convertView.findViewById(R.id.title);
		
		// Only the text before the first space of the creation time's string is shown; with no
		// space, the whole string appears.
		time.setText(query.getCreate_time().toString().split(" ")[0]);
		title.setText(query.getProject_name_cn());
		return convertView;
	}

	/**
	 * Acts only on the myguanzhu view: 关注 becomes 已关注 with the yiguanzhu2x icon, and 已关注 goes back
	 * to 关注 with jiaguanzhu2x.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.myguanzhu&&((TextView)v).getText().equals("关注")){
			Drawable drawable = context.getResources().getDrawable(R.drawable.yiguanzhu2x);
			/// 这一步必须要做,否则不会显示.  
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());  
			((TextView)v).setCompoundDrawables(drawable, null, null, null);
			((TextView)v).setText("已关注");
		}else if(v.getId()==R.id.myguanzhu&&((TextView)v).getText().equals("已关注")){
			Drawable drawable = context.getResources().getDrawable(R.drawable.jiaguanzhu2x);
			/// 这一步必须要做,否则不会显示.  
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());  
			((TextView)v).setCompoundDrawables(drawable, null, null, null);
			((TextView)v).setText("关注");
		}
	}

}
