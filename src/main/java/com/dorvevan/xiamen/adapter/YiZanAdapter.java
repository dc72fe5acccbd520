/*
 * Fills a ListView with typed QueryMyLileProjectsList rows: add appends to the list and clear
 * empties it, and neither redraws until upData calls notifyDataSetChanged.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtaria.xiamen.jiekou.entity.QueryMyLileProjectsList;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The projects the user liked: name and date of creation per row. add does not notify, so call
 * upData after changes.
 */
public class YiZanAdapter extends BaseAdapter {

	/**
	 * Typed list, so getView reads each project without a cast, unlike the Object lists of the
	 * other adapters.
	 */
	private List<QueryMyLileProjectsList> list = new ArrayList<QueryMyLileProjectsList>();
	private Context context;

	public YiZanAdapter(Context context) {
		this.context = context;
	}

	public void add(List<QueryMyLileProjectsList> list) {
		this.list.addAll(list);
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
			// Inflates only when the ListView has no row to recycle; setText below overwrites a
			// reused row.
			convertView = LayoutInflater.from(context).inflate(R.layout.yizan, parent, false);
		}
		TextView title = (TextView) convertView.findViewById(R.id.bioati);
		TextView time = (TextView) convertView.findViewById(R.id.datetime);
		QueryMyLileProjectsList project = list.get(position);
		title.setText(project.getProject_name_cn());
		// Shows the text before the first space of create_time, its date part; a null time shows
		// empty, and a time without a space shows whole.
		time.setText(project.getCreate_time() == null ? "" : project.getCreate_time().split(" ")[0]);
		return convertView;
	}
}
