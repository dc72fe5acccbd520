/*
 * Shows QueryProjectComment entries as rows of commenter, comment text and comment time in
 * projectshow_listlayout. Callers append with addList or empty the list with clear, then call
 * upData so the attached list view refreshes.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtaria.xiamen.jiekou.entity.QueryProjectComment;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

public class ProjectShowAdapter extends BaseAdapter{
	List<QueryProjectComment> commentlist=new ArrayList<QueryProjectComment>();
	private Context context;
	public ProjectShowAdapter(Context context){
		this.context=context;
	}
	public void addList(List<QueryProjectComment> commentlist){
		this.commentlist.addAll(commentlist);
	}


	@Override
	public int getCount() {
		return commentlist.size();
	}
	public void clear(){
		commentlist.clear();
	}
	
	@Override
	public Object getItem(int position) {
		// getItem and getItemId both return the position rather than the comment. Code that needs
		// the entry reads commentlist by that index.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	public void upData(){
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call and convertView is ignored, so each row shown
		// costs one inflation and three lookups.
		View view = LayoutInflater.from(context).inflate(R.layout.projectshow_listlayout, null);
		TextView name=(TextView) view.findViewById(R.id.projectshow_list_name);
		name.setText(commentlist.get(position).getCommentUser());
		TextView content=(TextView) view.findViewById(R.id.zixun_commentlist_title);
		content.setText(commentlist.get(position).getCommentConent());
		TextView time=(TextView) view.findViewById(R.id.zixun_commentlist_time);
		time.setText(commentlist.get(position).getCommentTime());
		return view;
	}


}
