/*
 * Feeds Data_ProjectList rows into an Android list view, showing each project's name, trade, area
 * and creation time in an item_projectlist row. Callers change the shared list with add or clear
 * and then call upData so the view asks getCount and getView again. getView reuses recycled rows
 * through a ViewHolder stored as the row's tag. The date and text helpers at the end stand alone
 * and getView does not call them.
 */
package com.dorvevan.xiamen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.ui.Data_ProjectList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProjectListAdapter extends BaseAdapter{
	/**
	 * This list is public and is only appended to or emptied, never replaced, so outside code can
	 * read or change it directly; the view shows changes only after upData.
	 */
	public List<Data_ProjectList> list = new ArrayList<Data_ProjectList>();
	private Context context;
	public ProjectListAdapter(Context context){
		this.context=context;
	}
	public void add(List<Data_ProjectList> list){
		this.list.addAll(list);
	}
	public void clear(){
		list.clear();
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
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
		ViewHolder holder;
		// The row is inflated and its four TextViews are looked up only once. The holder is kept
		// as the view's tag so that recycled rows skip findViewById.
		if(convertView==null){
			 convertView = LayoutInflater.from(context).inflate(R.layout.item_projectlist, null);
			 holder = new ViewHolder();
			 holder.tx_pjname=(TextView) convertView.findViewById(R.id.item_pjname);
			 holder.tx_hangye=(TextView) convertView.findViewById(R.id.item_hangye);
			 holder.tx_area=(TextView) convertView.findViewById(R.id.item_area);
			 holder.tx_date=(TextView) convertView.findViewById(R.id.item_date);
			 convertView.setTag(holder);
		}
		else{
			holder=(ViewHolder) convertView.getTag();
		} 
		holder.tx_pjname.setText(list.get(position).getProjectName());
		holder.tx_hangye.setText(list.get(position).getProjectTrade());
		holder.tx_area.setText(list.get(position).getProjectArea());
		holder.tx_date.setText(list.get(position).getCreateDateTime());
		return convertView;
	}
	static class ViewHolder{
		TextView tx_pjname;
		TextView tx_hangye;
		TextView tx_area;
		TextView tx_date;
	}
	
	public String getCurDate(String sdf) {           
       SimpleDateFormat sDateFormat = new SimpleDateFormat(sdf);
       return sDateFormat.format(new Date());           
    }  
	   /**
	    * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the default time zone.
	    */
	   public String getDateToString(long milSecond) {  
	   Date date = new Date(milSecond);  
	   SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
	   return format.format(date);  
	} 
		/**
		 * Description:转化时间
		 */
		public String ChangeTime(String time){
	    	  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	    	  String curtimestring=df.format(new Date());
	    	  Date fbtime = null;
	    	  Date curtime= null;
	    	  try {
	    	   fbtime = df.parse(time);
	    	   // Parsing the formatted current time again drops the milliseconds, so both dates
	    	   // are compared to the whole second.
	    	   curtime=df.parse(curtimestring);
	    	   
	    	  } catch (ParseException e) {
	    	   e.printStackTrace();
	    	  }
	    	  // The millisecond gap is divided by 3,600,000 to get whole hours, kept in days. For
	    	  // example, 90 minutes is 5,400,000 ms, which gives 1 and "1小时前". A 30-minute gap
	    	  // gives 0, so the last branch works it out in minutes as "30分钟前". Anything over 24
	    	  // hours returns only the date before the space.
	    	  long diff = curtime.getTime() - fbtime.getTime();
	    	  long days = diff / (1000 * 60 * 60);
	    	  String s="";
	    	  if(days<=24&&days>=1)
	    	  {
	    		   s=days+"小时前";
	    	  }
	    	  else if(days>24)
	    	  {
	    		  s=time.split(" ")[0];
	    	  }
	    	  else
	    	  {
	    		  days = diff / (1000 * 60);
	    		   s=days+"分钟前";
	    	  }
	    	  return s;
	      }
		/**
		 * Description:转化内容
		 */
		public String getChangeText(String textinfo)
		{   String result=null;
			if(textinfo!=null)
			{
		    Pattern p=Pattern.compile("(\r\n){1,4}");
			Matcher m=p.matcher(textinfo);
			// Each run of one to four CRLF pairs becomes one newline, so five pairs become two.
			// The next replace turns a CRLF formed by a lone \r before a match into a newline,
			// then &nbsp; becomes a space. Null input returns null.
			result=m.replaceAll("\n").replaceAll("\r\n","\n").replaceAll("&nbsp;"," ");
			}
			
			return result;
		}
}
