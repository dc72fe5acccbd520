/*
 * Adapter for comment rows, each showing the commenter's user name and the comment content,
 * inflated fresh from projectshow_listlayout on every call. addList appends, clear empties, and
 * upData triggers a redraw. getItem returns null and getItemId returns 0 for every position, so
 * neither can be used to look up a comment.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galtaria.xiamen.jiekou.entity.QueryCommentProject;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

public class PingLunListAdapter extends BaseAdapter {
	
	List<QueryCommentProject> commentlist = new ArrayList<QueryCommentProject>();
	private Context context;

	public PingLunListAdapter(Context context) {
		this.context = context;
	}
	
	public void addList(List<QueryCommentProject> commentlist){
		this.commentlist.addAll(commentlist);
	}
	public void clear(){
		this.commentlist.clear();
	}

	@Override
	public int getCount() {
		return commentlist.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	public void upData(){
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = LayoutInflater.from(context).inflate(R.layout.projectshow_listlayout, null);
		// Prints each bound comment's toString to standard output on every bind.
		System.out.println("list====="+commentlist.get(position));
		TextView name = (TextView) convertView.findViewById(R.id.projectshow_list_name);
		name.setText(commentlist.get(position).getUserName());
		
		// The comment content is shown in the zixun_commentlist_title view of this layout.
		TextView content = (TextView) convertView.findViewById(R.id.zixun_commentlist_title);
		content.setText(commentlist.get(position).getComment_Content());
		
		return convertView;
	}

}
