/*
 * Adapter for followed users; each row shows name, company, job title and a picture. Users and
 * their bitmaps sit in two parallel lists, filled separately by addList and addBitmap. getView
 * pairs the two lists by index, so bitmaps must be added in the same order as users. clear empties
 * only the users, while clearBitmap recycles and drops the bitmaps.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaria.xiamen.jiekou.entity.QueryCifitFocusUserPage;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

public class FocusPeopleListAdapter extends BaseAdapter {
	
	List<QueryCifitFocusUserPage> userfocus = new ArrayList<QueryCifitFocusUserPage>();
	List<Bitmap> mapsBitmaps = new ArrayList<Bitmap>();
	private Context context;

	public FocusPeopleListAdapter(Context context) {
		this.context = context;
	}
	
	public void addList(List<QueryCifitFocusUserPage> userfocus){
		this.userfocus.addAll(userfocus);
	}
	
	public void addBitmap(List<Bitmap> mapsBitmaps){
		this.mapsBitmaps.addAll(mapsBitmaps);
	}
	
	public void clear(){
		this.userfocus.clear();
	}
	/**
	 * 释放已经加载的图片
	 */
	public void clearBitmap(){
		// Recycles each non-null bitmap not already recycled, freeing its pixels, then empties the
		// list. A recycled bitmap cannot be drawn, so rows still showing these bitmaps must not be
		// redrawn afterwards.
		for(int i = 0; i < mapsBitmaps.size(); i++){
			if(mapsBitmaps.get(i) != null && ! mapsBitmaps.get(i).isRecycled()){
				mapsBitmaps.get(i).recycle();
			}
		}
		mapsBitmaps.clear();
	}

	@Override
	public int getCount() {
		return userfocus.size();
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

		convertView = LayoutInflater.from(context).inflate(R.layout.tuijian_listlayout, null);
		
		QueryCifitFocusUserPage foucspage = userfocus.get(position);
		
		TextView peoplename = (TextView) convertView.findViewById(R.id.tuijian_peoplename);
		peoplename.setText(foucspage.getUser_name());
		
		TextView companyname = (TextView) convertView.findViewById(R.id.tuijian_companyname);
		companyname.setText(foucspage.getUser_company());
		
		TextView zhiwei = (TextView) convertView.findViewById(R.id.tuijian_zhiwei);
		zhiwei.setText(foucspage.getUser_jobtitle());
		
		ImageView imageView = (ImageView) convertView.findViewById(R.id.tuijian_selectpeopleimage);
		
		// The bitmap list needs an entry at every user position, or get throws
		// IndexOutOfBoundsException; a null entry falls back to the gzpeopleiamge background.
		if(mapsBitmaps.get(position) != null){
			imageView.setImageBitmap(mapsBitmaps.get(position));
		}else{
			imageView.setBackgroundResource(R.drawable.gzpeopleiamge);
		}
		
		return convertView;
	}

}
