/*
 * Adapter for Grade items; each row shows a title, the part of a time value before its first
 * space, and a five-star rating. Items are held as plain Objects and cast to Grade in getView, so
 * any other type added throws ClassCastException there. add appends, setList swaps in the caller's
 * own list, clear empties whichever list is current, and upData asks the view to redraw.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.entity.Grade;

import java.util.ArrayList;
import java.util.List;

public class GradeAdapter extends BaseAdapter {

	private List<Object> list = new ArrayList<Object>();
	private Context context;
	public GradeAdapter(Context context){
		this.context = context;
	}
	public void add(List<Object> list){
		this.list.addAll(list);
	}
	public List<Object> getList() {
		return list;
	}
	/**
	 * Stores the given list itself, so later changes the caller makes to it, and clear calls here,
	 * act on the same list.
	 */
	public void setList(List<Object> list) {
		this.list = list;
	}
	public void clear(){
		list.clear();
	}
	public void upData(){
		this.notifyDataSetChanged();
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
		
		ViewHold viewHold = new ViewHold();
		convertView = LayoutInflater.from(context).inflate(R.layout.grade, null);
		viewHold.title = (TextView) convertView.findViewById(R.id.biaoti);
		viewHold.time = (TextView) convertView.findViewById(R.id.datetime);
		viewHold.star1 = (ImageView) convertView.findViewById(R.id.xing1);
		viewHold.star2 = (ImageView) convertView.findViewById(R.id.xing2);
		viewHold.star3 = (ImageView) convertView.findViewById(R.id.xing3);
		viewHold.star4 = (ImageView) convertView.findViewById(R.id.xing4);
		viewHold.star5 = (ImageView) convertView.findViewById(R.id.xing5);
		viewHold.title.setText(((Grade)list.get(position)).getTitle());
		// Shows only the text before the first space of the time's string, or the whole string if
		// it has no space.
		viewHold.time.setText(((Grade)list.get(position)).getTime().toString().split(" ")[0]);
		// A grade n from 0 to 4 sets stars n+1 through 5 to star2x and leaves the first n stars as
		// the layout defines them. For example, 3 changes only star4 and star5, while 0 changes
		// all five. Any other value, including 5, leaves every star as inflated.
		switch(((Grade)list.get(position)).getGrade()){
		case 0:
			 viewHold.star1.setImageResource(R.drawable.star2x); 
			 viewHold.star2.setImageResource(R.drawable.star2x);
			 viewHold.star3.setImageResource(R.drawable.star2x);
			 viewHold.star4.setImageResource(R.drawable.star2x);
			 viewHold.star5.setImageResource(R.drawable.star2x);
			break;
		case 1:
			 viewHold.star2.setImageResource(R.drawable.star2x);
			 viewHold.star3.setImageResource(R.drawable.star2x);
			 viewHold.star4.setImageResource(R.drawable.star2x);
			 viewHold.star5.setImageResource(R.drawable.star2x);
			break;
		case 2:
			 viewHold.star3.setImageResource(R.drawable.star2x);
			 viewHold.star4.setImageResource(R.drawable.star2x);
			 viewHold.star5.setImageResource(R.drawable.star2x);
			break;
		case 3:
			 viewHold.star4.setImageResource(R.drawable.star2x);
			 viewHold.star5.setImageResource(R.drawable.star2x);
			break;
		case 4:
			 viewHold.star5.setImageResource(R.drawable.star2x);
			break;
		}
		convertView.setTag(viewHold);
		return convertView;
	}
	
	private class ViewHold{
		TextView title;
		TextView time;
		ImageView star1;
		ImageView star2;
		ImageView star3;
		ImageView star4;
		ImageView star5;
	}

}
