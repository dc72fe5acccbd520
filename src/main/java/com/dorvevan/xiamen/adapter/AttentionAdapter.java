/*
 * Backs a ListView with a list of Attention rows that callers fill with add and redraw with
 * upData. getView reads each element back as an Attention, so only Attention objects may be added.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.entity.Attention;

import java.util.ArrayList;
import java.util.List;

/**
 * Most-followed project rows (Attention): name, date of creation and number of followers. add
 * does not notify, so call upData after changes. getList returns the list itself, in row order.
 */
public class AttentionAdapter extends BaseAdapter {

	/**
	 * Typed as Object, so nothing stops other kinds being added, but any element that is not an
	 * Attention makes getView throw ClassCastException.
	 */
	private List<Object> list = new ArrayList<Object>();
	private Context context;

	public AttentionAdapter(Context context) {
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
			// Inflates only when the ListView offers no recycled row; a reused row keeps its old
			// text until the setText calls below overwrite it.
			convertView = LayoutInflater.from(context).inflate(R.layout.attention, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.biaoti);
		TextView time = (TextView) convertView.findViewById(R.id.datetime);
		TextView count = (TextView) convertView.findViewById(R.id.guanzhu);
		Attention attention = (Attention) list.get(position);
		title.setText(attention.getTitle());
		// Keeps the text before the first space, the date part of a "yyyy-MM-dd HH:mm:ss" time; a
		// time with no space shows whole, a null time shows empty.
		time.setText(attention.getTime() == null ? "" : attention.getTime().split(" ")[0]);
		// The count is appended as text, so a null count shows as "null人关注".
		count.setText(attention.getAttentionCount() + "人关注");
		return convertView;
	}
}
