/*
 * Feeds a ListView from a list of News objects that callers append with add and redraw with
 * upData. getView casts each element to News, so any other object in the list throws
 * ClassCastException.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.entity.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Project rows (News): the name, and the date part of the creation time. add does not notify, so
 * call upData after changes. getList returns the list itself, in row order.
 */
public class NewsAdapter extends BaseAdapter {

	/**
	 * getList hands out this same list, so a caller that changes it also changes the rows and must
	 * call upData afterwards.
	 */
	private List<Object> list = new ArrayList<Object>();
	private Context context;

	public NewsAdapter(Context context) {
		this.context = context;
	}

	public void add(List<Object> list) {
		this.list.addAll(list);
	}

	public List<Object> getList() {
		return list;
	}

	public void clear() {
		list.clear();
	}

	public void upData() {
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when there is no recycled row; parent supplies layout params, and
			// false keeps the row from being attached to it here.
			convertView = LayoutInflater.from(context).inflate(R.layout.projectnewsadapter, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.bioati);
		TextView time = (TextView) convertView.findViewById(R.id.datetime);
		News news = (News) list.get(position);
		// Both texts are set on every call, so a reused row never keeps a previous project's name
		// or date.
		title.setText(news.getTitle());
		// "yyyy-MM-dd HH:mm:ss" shows as its date
		time.setText(news.getTime() == null ? "" : news.getTime().split(" ")[0]);
		return convertView;
	}
}
