/*
 * Adapter over a caller-owned list of strings that highlights one row: setCheckItem moves the
 * highlight and redraws, and getView styles each row by whether its position equals checkItem.
 */
package com.dorvevan.xiamen.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;

import java.util.ArrayList;

/**
 * Rows of a drop-down filter (ConferenceActivity's 时间 and 种类 menus). The list is held by
 * reference, so rows added to it later show after notifyDataSetChanged. The checked row, 0 at
 * first, is drawn in the selected colour with a tick.
 */
public class TitleAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> list;
	/**
	 * Not checked against the list size; a position past the end matches no row, so nothing is
	 * highlighted.
	 */
	private int checkItem = 0;

	public TitleAdapter(Context context, ArrayList<String> list) {
		this.context = context;
		this.list = list;
	}

	/**
	 * Marks the row at position as the chosen one and redraws the rows.
	 */
	public void setCheckItem(int position) {
		checkItem = position;
		notifyDataSetChanged();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_constellation_layout, parent, false);
		}
		TextView text = (TextView) convertView.findViewById(R.id.text);
		text.setText(list.get(position));
		// Each styling call below sets both the checked and the unchecked look, so a checked row
		// reused at another position is reset.
		boolean checked = position == checkItem;
		text.setTextColor(context.getResources().getColor(
				checked ? R.color.drop_down_selected : R.color.drop_down_unselected));
		// Resource 0 removes the background, and 0 in the drawable slots below removes the tick.
		text.setBackgroundResource(checked ? R.color.check_bg : 0);
		text.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.drawable.drop_down_checked : 0, 0);
		return convertView;
	}
}
