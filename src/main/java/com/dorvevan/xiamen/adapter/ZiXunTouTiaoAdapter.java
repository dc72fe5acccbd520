/*
 * Shows a news feed whose first row is a large headline with an image and whose other rows hold a
 * thumbnail, title, abstract and time. The list holds either QueryCifitNews or
 * NewsListServiceBean.ContentBean entries, and getView branches on the type for each field. A
 * separate bitmap list is matched to rows by index. clear and clearImage empty the two lists on
 * their own, and upData refreshes the view.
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

import com.galtaria.xiamen.jiekou.entity.QueryCifitNews;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.entity.NewsListServiceBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 咨询列表Adapter
 */
public class ZiXunTouTiaoAdapter extends BaseAdapter {
	// NewsListServiceBean.ContentBean rows (ZiXunTouTiaoActivity1) or QueryCifitNews rows (ZiXunTouTiaoActivity)
	public List<Object> list = new ArrayList<Object>();
	/**
	 * The bitmap at index i belongs to row i. Rows past the end of this list fall back to the
	 * toutiao1 drawable.
	 */
	private List<Bitmap> imageList = new ArrayList<Bitmap>();
	private Context context;

	public ZiXunTouTiaoAdapter(Context context) {
		this.context = context;
	}

	public void add(List<?> list) {
		this.list.addAll(list);
	}

	public void addImage(List<Bitmap> imageList) {
		this.imageList.addAll(imageList);
	}

	public void addImage(Bitmap bitmap) {
		this.imageList.add(bitmap);
	}

	public void clear() {
		list.clear();
	}

	public void clearImage() {
		if (imageList == null || imageList.size() == 0) {
			return;
		}
		// Null and already recycled bitmaps are skipped, so recycle is called only on live ones.
		// The list is then cleared, so every row shows the default drawable until new bitmaps are
		// added.
		for (int i = 0; i < imageList.size(); i++) {
			if (imageList.get(i) == null
					|| imageList.get(i).isRecycled()) {
				continue;
			}
			imageList.get(i).recycle();
		}
		this.imageList.clear();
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

	public void upData() {
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		Object item = list.get(position);
		// Any entry that is not a QueryCifitNews is cast to ContentBean, so the list must hold
		// only these two types. ContentBean rows use their SEO description as the title.
		String title = item instanceof QueryCifitNews ? ((QueryCifitNews) item).getNews_title()
				: ((NewsListServiceBean.ContentBean) item).getSeoDescription();
		// Position 0 always uses the zixun_title header layout with bitmap 0. All other positions
		// use zixun_listlayout with the bitmap at their own index.
		if (position == 0) {
			view = LayoutInflater.from(context).inflate(R.layout.zixun_title,
					null);
			ImageView titleimage = (ImageView) view
					.findViewById(R.id.zixun_image);
			imgPic(titleimage, imageList, 0);

			TextView titleinfo = (TextView) view
					.findViewById(R.id.zixun_imagetitle);
			titleinfo.setText(title);

		} else {
			view = LayoutInflater.from(context).inflate(
					R.layout.zixun_listlayout, null);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.zixun_list_image);
			TextView titleTV = (TextView) view
					.findViewById(R.id.zixun_list_texttitle);
			TextView contentTV = (TextView) view
					.findViewById(R.id.zixun_list_textcontent);
			TextView timeTV = (TextView) view
					.findViewById(R.id.zixun_list_texttime);
			titleTV.setText(title);
			if (item instanceof QueryCifitNews) {
				// A QueryCifitNews abstract passes through getChangeText and its post time is
				// shown as given. A ContentBean row shows its SEO description again as content and
				// formats createDate from epoch milliseconds.
				contentTV.setText(getChangeText(((QueryCifitNews) item).getNews_abstract()));
				timeTV.setText(((QueryCifitNews) item).getNews_post_time());
			} else {
				NewsListServiceBean.ContentBean querycifit = (NewsListServiceBean.ContentBean) item;
				contentTV.setText(getChangeText(querycifit.getSeoDescription()));
				timeTV.setText(getDateToString(querycifit.getCreateDate()));
			}
			imgPic(imageView, imageList, position);

		}

		return view;

	}

	private void imgPic(ImageView imageView, List<Bitmap> list, int index) {

		// For example, with three bitmaps, index 3 or higher gets the default drawable.
		if (list.size() <= index) {
			imageView.setImageResource(R.drawable.toutiao1);
		} else {
			Bitmap bitmap = list.get(index);
			imageView.setImageBitmap(bitmap);
		}

	}

	public String getCurDate(String sdf) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat(sdf);
		return sDateFormat.format(new Date());
	}

	public String getDateToString(long milSecond) {
		Date date = new Date(milSecond);
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	/**
	 * Description:转化时间
	 */
	public String ChangeTime(String time) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String curtimestring = df.format(new Date());
		Date fbtime = null;
		Date curtime = null;
		try {
			fbtime = df.parse(time);
			curtime = df.parse(curtimestring);

		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Works out whole hours between the parsed time and now. A gap of 2 h 10 min gives 2 and
		// "2小时前". Under one hour it switches to minutes, so 45 minutes gives "45分钟前". Exactly 24
		// whole hours still gives "24小时前", and anything more returns the date part before the
		// space.
		long diff = curtime.getTime() - fbtime.getTime();
		long days = diff / (1000 * 60 * 60);
		String s = "";

		if (days <= 24 && days >= 1) {
			s = days + "小时前";
		} else if (days > 24) {
			s = time.split(" ")[0];
		} else {
			days = diff / (1000 * 60);
			s = days + "分钟前";
		}
		return s;
	}

	/**
	 * Description:转化内容
	 */
	public String getChangeText(String textinfo) {
		String result = null;
		if (textinfo != null) {
			Pattern p = Pattern.compile("(\r\n){1,4}");
			Matcher m = p.matcher(textinfo);
			// A run of up to four CRLF pairs shrinks to one newline, so five pairs give two. A
			// CRLF left where a stray \r came before a match is converted next, then &nbsp;
			// becomes a space. Null stays null.
			result = m.replaceAll("\n").replaceAll("\r\n", "\n")
					.replaceAll("&nbsp;", " ");
		}

		return result;
	}
}
