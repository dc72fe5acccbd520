package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.IndustryTJProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryIndustryTJProjectsList;
import com.galtaria.xiamen.jiekou.http.IndustryTJProjectsListHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Paged list of recommended industry projects with pull-to-refresh and "load more".
 */
public class TuijianHangyetuijianAcitivity extends Activity implements RefreshListView.OnRefreshListener{
	 SimpleAdapter listItemAdapter;
	 private RefreshListView listView;
	 ProgressBar progressBar;
	 TextView tv;
	 /**
	  * listItem backs the adapter and changes only on the UI thread. listItem1 collects the rows of
	  * every page loaded so far, and list1 holds the matching entities at the same indexes; only the
	  * tasks change them, one after another.
	  */
	 ArrayList<HashMap<String, Object>> listItem=new ArrayList<HashMap<String,Object>>();
	 ArrayList<HashMap<String, Object>> listItem1=new ArrayList<HashMap<String,Object>>();
	 List<QueryIndustryTJProjectsList> list=new ArrayList<QueryIndustryTJProjectsList>();
	 List<QueryIndustryTJProjectsList> list1=new ArrayList<QueryIndustryTJProjectsList>();
	 /**
	  * These are kept as strings and parsed with parseInt, so each must stay numeric. Server
	  * replies overwrite them; page is the last page loaded.
	  */
	 String page="1";//当前页码
		String count="0";//总的记录数
		String pagesize="0";//分页的大小
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuijiandingwei);
		 listView=(RefreshListView) findViewById(R.id.listViewDingwei);
		 tv=(TextView) findViewById(R.id.zixun_tv);
		 progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		 listItemAdapter=new SimpleAdapter(this, listItem, R.layout.tuijiandingwei_item,
	      			new String[]{"ItemTitle","ItemTime","ItemCity"},
	      			new int[]{R.id.ItemTitle,R.id.ItemTime,R.id.ItemCity}); 
		 
		 listView.setAdapter(listItemAdapter);
		 listView.removeFootView();
		 new WSAsyncTask().execute(page);
		 listView.setonRefreshListener(this);
		 
		 //判断listview item的监听
		 listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				/*
				 * parent 就表示listview view 表示当前点击的listview中的对应的item项 position 表示当前点击的item 在listview
				 * 中的位置(下标) id 表示当前被点击的item在底层数据的id listview 中的每个item都是通过 adapter 获得的
				 * 当前的listview 如果放的是list表中的东西 那么id 就是list 下标位置
				 */
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					Intent intent=new Intent(TuijianHangyetuijianAcitivity.this,ProjectShowActivity.class);
					// The list position is one ahead of the row index, so position 1 maps to the
					// first row shown.
					ActivityCache.projectId=(Integer) listItem.get(position-1).get("id");
					startActivity(intent);
				}

			});
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	public void onRefresh() {
		// A refresh asks for page 1 again; its reply replaces every loaded page.
		new WSAsyncTask().execute("1");
		 listView.showFootViewMore();
	}
	@Override
	public void onMore() {
			listView.showFootViewLoading();
			// For example after "2" page "3" is asked for. page becomes "3" only when that page
			// brings data.
			new WSAsyncTask().execute((Integer.parseInt(page)+1)+"");
	}
	
	class WSAsyncTask extends AsyncTask<String, Void, ArrayList<HashMap<String, Object>>>{

		@Override
		protected ArrayList<HashMap<String, Object>> doInBackground(
				String... params) {
			IndustryTJProjectsListHttp http=new IndustryTJProjectsListHttp();
			int uid;
			String utoken;
			// With no logged-in user, the request sends uid 0 and an empty token. A logged-in
			// UserId must parse as an int.
			if (ActivityCache.UserId==null) {
				uid=0;
				utoken="";
			}
			else {
				uid=Integer.parseInt(ActivityCache.UserId);
				utoken=ActivityCache.Token;
			}
			IndustryTJProjectsList poi=http.queryIndustryTJProjectsList(params[0],uid,utoken);
			if (poi!=null) {
				// A reply to page 1 (the first load or a refresh) replaces every loaded page.
				if (params[0].equals("1")&&poi.getData()!=null) {
					listItem1.clear();
					list1.clear();
				}
				// A missing or empty page leaves count, page, pagesize and the lists unchanged (an
				// empty page 1 has emptied the lists above).
				if (poi.getData()!=null&&poi.getData().size()!=0) {
					count=poi.getCount();
					page=poi.getPage_no();
				pagesize=poi.getPagesize();
				list=poi.getData();
				list1.addAll(list);
				for (QueryIndustryTJProjectsList poiList : list) {
					HashMap<String, Object> map=new HashMap<String, Object>();
					map.put("ItemTitle", poiList.getProject_name_cn());
					// Keeps only the text before the first space of the create time, its date
					// part.
					map.put("ItemTime",poiList.getCreate_time().toString().split(" ")[0]);
					map.put("ItemCity", poiList.getIndustry_name());
					map.put("id", poiList.getId());
					listItem1.add(map);
				}
				}
				
			}
			// A copy, as the next task may already change listItem1 when onPostExecute runs.
			return new ArrayList<HashMap<String, Object>>(listItem1);
		}
		protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
			progressBar.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
			if (result==null) {
				Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT).show();
				listView.removeFootView();
			}else {
			 // The rows are copied into the adapter list here on the UI thread, because listItem1
			 // is filled in the background.
			 listItem.clear();
			 listItem.addAll(result);
			 listItemAdapter.notifyDataSetChanged();
			 listView.onRefreshComplete();
			 listView.addFootView();
				// All records have loaded once page × pagesize reaches count. For example, with
				// pagesize 10 and count 25, page 2 gives 20 and shows "more", while page 3 gives
				// 30 and removes the footer.
				if (Integer.parseInt(page)*Integer.parseInt(pagesize)>=Integer.parseInt(count)) {
					listView.removeFootView();
				}else {
					listView.showFootViewMore();
				}
			}	
		}
	}
	 //屏蔽返回键
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (keyCode == KeyEvent.KEYCODE_BACK ) {
				return false;
			}
			return super.onKeyDown(keyCode, event);
		}
}
