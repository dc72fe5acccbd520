/*
 * Adapter for Guanzhu items, each row with a clickable follow label. Rows are recycled through a
 * VieHold holder. Each bind refreshes the texts, tags the label with the row's item, and derives
 * the label's text and icon from the unfollowed set. The adapter is also the label's click
 * listener: a click flips the label and records the change in that set, so the state survives
 * scrolling and row reuse.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.entity.Guanzhu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyAttention extends BaseAdapter implements View.OnClickListener{

	private List<Object> list = new ArrayList<Object>();
	// Items whose follow label the user has switched off; every other item shows 已关注.
	private Set<Object> unfollowed = new HashSet<Object>();
	private Context context;
	
	public MyAttention(Context context){
		this.context = context;
	}
	public void add(List<Object> list){
		this.list.addAll(list);
	}
	/**
	 * Empties only the items; the unfollowed set is kept, so an equal item added later starts with
	 * the 关注 label.
	 */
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
		VieHold vieHold;
		if(convertView == null){
			vieHold = new VieHold();
			convertView = LayoutInflater.from(context).inflate(R.layout.myattention, null);
			vieHold.time = (TextView) convertView.findViewById(R.id.time);
			vieHold.title = (TextView) convertView.findViewById(R.id.title);
			vieHold.guanzhu = (TextView) convertView.findViewById(R.id.myguanzhu);
		
			// The listener is registered once per inflated row; which item a click refers to comes
			// from the tag refreshed on each bind.
			vieHold.guanzhu.setOnClickListener(this);
			convertView.setTag(vieHold);
		}else{
			vieHold = (VieHold) convertView.getTag();
		}
		// Items must be Guanzhu. Text fields and the follow label are refreshed on reuse, the label
		// from the state kept for this item.
		vieHold.time.setText(((Guanzhu)list.get(position)).getTime());
		vieHold.title.setText(((Guanzhu)list.get(position)).getTitle());
		// Retagging on every bind keeps a reused label pointing at the item currently shown, which
		// onClick needs.
		vieHold.guanzhu.setTag(list.get(position));
		// Membership uses the item's equals and hashCode, so equal items share one follow state.
		boolean off = unfollowed.contains(list.get(position));
		Drawable drawable = context.getResources().getDrawable(off ? R.drawable.jiaguanzhu2x : R.drawable.yiguanzhu2x);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		vieHold.guanzhu.setCompoundDrawables(drawable, null, null, null);
		vieHold.guanzhu.setText(off ? "关注" : "已关注");
		return convertView;
	}

	@Override
	public void onClick(View v) {
		// The current label text decides the direction. Icon, text and set entry change together,
		// so the next bind shows the same state.
		if(v.getId()==R.id.myguanzhu&&((TextView)v).getText().equals("关注")){
			Drawable drawable = context.getResources().getDrawable(R.drawable.yiguanzhu2x);
			/// 这一步必须要做,否则不会显示.  
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());  
			((TextView)v).setCompoundDrawables(drawable, null, null, null);
			((TextView)v).setText("已关注");
			unfollowed.remove(v.getTag());
		}else if(v.getId()==R.id.myguanzhu&&((TextView)v).getText().equals("已关注")){
			Drawable drawable = context.getResources().getDrawable(R.drawable.jiaguanzhu2x);
			/// 这一步必须要做,否则不会显示.  
            drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());  
			((TextView)v).setCompoundDrawables(drawable, null, null, null);
			((TextView)v).setText("关注");
			unfollowed.add(v.getTag());
		}
	}
	
	private class VieHold{
		TextView time;
		TextView title;
		TextView guanzhu;

	}

}
