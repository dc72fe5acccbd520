/*
 * Adapter for viewed-project rows; each row shows a project name and a creation date, inflated
 * fresh from projectnewsadapter on every call. The list field is public, so callers can also
 * change it directly. add appends, clear empties, and upData triggers a redraw. getItem and
 * getItemId both return the position.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtaria.xiamen.jiekou.entity.QueryMyHisViewProjectsList;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

public class MyLookAdapter extends BaseAdapter {

	public List<QueryMyHisViewProjectsList> list = new ArrayList<QueryMyHisViewProjectsList>();
	private Context context;
	
	public MyLookAdapter(Context context){
		this.context = context;
	}
	public void add(List<QueryMyHisViewProjectsList> list){
		this.list.addAll(list);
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
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			convertView = LayoutInflater.from(context).inflate(R.layout.projectnewsadapter, null);
			TextView title = (TextView) convertView.findViewById(R.id.bioati);
			TextView time = (TextView) convertView.findViewById(R.id.datetime);
		// Prints each bound item's toString to standard output on every bind.
		System.out.println("--------------->>"+list.get(position));
		title.setText(list.get(position).getProject_name_cn());
		// Keeps only the text before the first space of the creation time's string.
		time.setText(list.get(position).getCreate_time().toString().split(" ")[0]);
		return convertView;
	}

}
