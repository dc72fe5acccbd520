/*
 * Lists Data_List_GetLastNewsData items as title and input-date rows in zixun_commentlistlayout.
 * The public list is appended to by add and emptied by clear. upData refreshes the attached view
 * and logs the new size.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.ui.Data_List_GetLastNewsData;

import java.util.ArrayList;
import java.util.List;

public class ZiXunDongtaiAdapter extends BaseAdapter{
	/**
	 * The list is public, so callers can read entries by index; getItem only returns the position.
	 */
	public List<Data_List_GetLastNewsData> list = new ArrayList<Data_List_GetLastNewsData>();
	private Context context;
	public ZiXunDongtaiAdapter(Context context){
		this.context=context;
	}
	public void add(List<Data_List_GetLastNewsData> list){
		this.list.addAll(list);
	}
	
	public void clear(){
		list.clear();
	}
	public void upData(){
		notifyDataSetChanged();
		Log.i("ZiXunAdapter...upData", list.size()+"");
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
			// Inflates a new row on every call without reusing convertView. The input date is
			// shown as received, with no formatting.
			View view = LayoutInflater.from(context).inflate(R.layout.zixun_commentlistlayout, null);
			TextView titleTV=(TextView) view.findViewById(R.id.zixun_commentlist_title);
			TextView timeTV=(TextView) view.findViewById(R.id.zixun_commentlist_time);
			titleTV.setText(list.get(position).getI_Title());
			String timeinfoString=list.get(position).getInputDate();
			timeTV.setText(timeinfoString);
			return view;
		
	}
	

	
	
	
	
}
