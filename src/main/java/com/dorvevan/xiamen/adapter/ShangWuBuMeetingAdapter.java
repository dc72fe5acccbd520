/*
 * Renders MeetingsByType entries as numbered meeting rows with date, time, address, title and an
 * optional badge image. Callers add to or clear the private list and then call update. getView
 * splits the date on hyphens and the meeting text on spaces to build what it shows.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaria.xiamen.jiekou.entity.MeetingsByType;
import com.dorvevan.xiamen.R;

import java.util.ArrayList;
import java.util.List;

public class ShangWuBuMeetingAdapter extends BaseAdapter{
	private Context context;
	private List<MeetingsByType> list = new ArrayList<MeetingsByType>();
	public ShangWuBuMeetingAdapter(Context context) {
		this.context = context;
	}
	public void add(List<MeetingsByType> list){
		this.list.addAll(list);
	}
	public void clear(){
		list.clear();
	}
	public void update(){
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null and getItemId returns 0 for every row, so list-view callbacks can't
		// tell rows apart by these values.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.mainmeetarrange_listlayout, null);
		TextView maintitle = (TextView)view.findViewById(R.id.textview2);
		TextView futitle = (TextView)view.findViewById(R.id.textview1);
		ImageView imageView = (ImageView)view.findViewById(R.id.imageView4);
		TextView address = (TextView)view.findViewById(R.id.textviewaddress);
		TextView daytv = (TextView)view.findViewById(R.id.textviewtime);
		TextView timetv = (TextView)view.findViewById(R.id.textviewtime1);
		// Only the first two hyphen-separated parts are used, so "03-15" shows as 03月15日. A date
		// with fewer than two parts throws an index exception.
		String [] str = list.get(position).getDate().split("-");
		daytv.setText(str[0]+"月"+str[1]+"日");
		timetv.setText(list.get(position).getTime());
		address.setText(list.get(position).getAddress());
		String titleinfo = list.get(position).getMeeting();
		// Row numbers start at 1, so position 0 shows "1".
		futitle.setText((position+1)+"");
		maintitle.setText(titleinfo.split(" ")[0]);
		System.out.println("titleinfo.split="+titleinfo);
		// The first space-separated token is the title. A second token equal to "[重点推荐]" or "[推荐]"
		// picks the zdtj or tj badge. Any other token leaves the image as the layout sets it.
		if (titleinfo.split(" ").length > 1) {
			if (titleinfo.split(" ")[1]
					.equals("[重点推荐]")) {
				imageView.setVisibility(View.VISIBLE);
				imageView
						.setBackgroundResource(R.drawable.zdtj);
			} else if (titleinfo.split(" ")[1]
					.equals("[推荐]")) {
				imageView.setVisibility(View.VISIBLE);
				imageView
						.setBackgroundResource(R.drawable.tj);
			}
		}
		return view;
		
	}

	

}
