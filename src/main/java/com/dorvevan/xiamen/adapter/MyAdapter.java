/*
 * Shows a fixed array of strings in a ListView, one string per row, with the row's position as its
 * id.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

/**
 * Fixed list of titles, one per row. Each row's TextView itemcontent shows its title; callers read
 * that TextView back in onItemClick.
 */
public class MyAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Kept by reference, not copied; its length fixes getCount, so it must not be null.
	 */
	private String[] items;

	public MyAdapter(Context context, String[] items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled view is offered; setText below overwrites a reused
			// row's old title.
			convertView = LayoutInflater.from(context).inflate(R.layout.contentadapter, parent, false);
		}
		TextView content = (TextView) convertView.findViewById(R.id.itemcontent);
		content.setText(items[position]);
		return convertView;
	}
}
