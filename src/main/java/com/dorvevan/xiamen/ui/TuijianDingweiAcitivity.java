/*
 * Loads one city's projects a page at a time in a background task and shows them in a
 * RefreshListView through a SimpleAdapter. Each WSAsyncTask fetches a page in doInBackground,
 * merges it into listItem1 and list1, and hands a copy to onPostExecute, which replaces listItem,
 * redraws and decides whether the load-more footer stays. Pull-to-refresh restarts from page 1,
 * and onMore asks for the page after the last one loaded; the shared page, count and pagesize
 * strings drive the footer decision.
 */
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
import com.galtaria.xiamen.jiekou.entity.POIProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryPOIProjectsList;
import com.galtaria.xiamen.jiekou.http.POIProjectsListHttp;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//tiujian_Menujava代码  推荐-》定位
/**
 * Paged list of the projects of one city (queryPOIProjectsList), with pull-to-refresh and "load
 * more"; tapping a row opens that project.
 */
public class TuijianDingweiAcitivity extends Activity implements RefreshListView.OnRefreshListener {
	/**
	 * The app has no location source, so the city is the fair's own, 厦门市. It must be a key of
	 * Sys_province; it is also shown on every row.
	 */
	public static final String CITY = "厦门市";
	private RefreshListView listView;
	TextView tv;
	ProgressBar progressBar;
	SimpleAdapter listItemAdapter;
	/**
	 * listItem backs the adapter and is changed only in onPostExecute. listItem1 collects the rows
	 * of every page loaded so far, and list1 holds the matching projects at the same indexes; only
	 * the tasks change them, one after another.
	 */
	ArrayList<HashMap<String, Object>> listItem = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, Object>> listItem1 = new ArrayList<HashMap<String, Object>>();
	List<QueryPOIProjectsList> list = new ArrayList<QueryPOIProjectsList>();
	List<QueryPOIProjectsList> list1 = new ArrayList<QueryPOIProjectsList>();
	/**
	 * Kept as text and parsed with parseInt, so each must stay numeric. Each non-empty reply
	 * overwrites them, so page is the last page loaded.
	 */
	String page = "1";
	String count = "0";
	String pagesize = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tuijiandingwei);
		listView = (RefreshListView) findViewById(R.id.listViewDingwei);
		tv = (TextView) findViewById(R.id.zixun_tv);
		progressBar = (ProgressBar) findViewById(R.id.zixun_pro);
		// The keys map in order onto the three TextViews of the row layout; listItem is passed by
		// reference, so onPostExecute only has to change it and notify.
		listItemAdapter = new SimpleAdapter(this, listItem, R.layout.tuijiandingwei_item,
				new String[] { "ItemTitle", "ItemTime", "ItemCity" },
				new int[] { R.id.ItemTitle, R.id.ItemTime, R.id.ItemCity });
		listView.setAdapter(listItemAdapter);
		// The footer stays hidden until the first page arrives.
		listView.removeFootView();
		// The first load asks for page "1", so its reply also clears the merged lists; the refresh
		// listener is set only after it starts.
		new WSAsyncTask().execute(page);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The project goes through the static ActivityCache.projectId rather than an
				// Intent extra, so it must be set before startActivity.
				Intent intent = new Intent(TuijianDingweiAcitivity.this, ProjectShowActivity.class);
				// The list position is one ahead of the row index (the list header).
				ActivityCache.projectId = (Integer) listItem.get(position - 1).get("id");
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
		// The "more" footer shows at once; the refresh task's onPostExecute later removes it if
		// every record is loaded.
		listView.showFootViewMore();
	}

	@Override
	public void onMore() {
		listView.showFootViewLoading();
		// Asks for the page after the last one loaded, so page "3" requests "4". A page with no
		// rows leaves page unchanged, so the next onMore asks for the same page again.
		new WSAsyncTask().execute((Integer.parseInt(page) + 1) + "");
	}

	class WSAsyncTask extends AsyncTask<String, Void, ArrayList<HashMap<String, Object>>> {

		@Override
		protected ArrayList<HashMap<String, Object>> doInBackground(String... params) {
			POIProjectsListHttp http = new POIProjectsListHttp();
			// Always asks for the fixed CITY; params[0] is the page number as text.
			POIProjectsList poi = http.queryPOIProjectsList(CITY, params[0]);
			// A reply to page 1 (the first load or a refresh) replaces every loaded page.
			if (params[0].equals("1") && poi != null && poi.getData() != null) {
				listItem1.clear();
				list1.clear();
			}
			// A failed, missing or empty page leaves count, page, pagesize and the lists unchanged
			// (an empty page 1 has emptied the lists above).
			if (poi != null && poi.getData() != null && poi.getData().size() != 0) {
				// Stored as the server sent them; a non-numeric value makes parseInt in
				// onPostExecute throw NumberFormatException.
				count = poi.getCount();
				page = poi.getPage_no();
				pagesize = poi.getPagesize();
				// list now refers to the reply's own list, and list1 gathers the projects in the
				// same order as the rows of listItem1.
				list = poi.getData();
				list1.addAll(list);
				// Each project becomes one row map; create_time must not be null, since its
				// toString and split run unchecked.
				for (QueryPOIProjectsList poiList : list) {
					HashMap<String, Object> map = new HashMap<String, Object>();
					map.put("ItemTitle", poiList.getProject_name_cn());
					// The date part of the create time, the text before its first space.
					map.put("ItemTime", poiList.getCreate_time().toString().split(" ")[0]);
					map.put("ItemCity", CITY);
					// The click handler casts this value to Integer, so the id must box to an
					// Integer.
					map.put("id", poiList.getId());
					listItem1.add(map);
				}
				return new ArrayList<HashMap<String, Object>>(listItem1);
			}
			// Nothing arrived: null tells onPostExecute to say so, unless earlier pages are shown.
			// Copies, as the next task may already change listItem1 when onPostExecute runs.
			return listItem1.size() == 0 ? null : new ArrayList<HashMap<String, Object>>(listItem1);
		}

		protected void onPostExecute(ArrayList<HashMap<String, Object>> result) {
			// Both loading indicators hide whatever the outcome, and onRefreshComplete ends any
			// pull in progress.
			progressBar.setVisibility(View.GONE);
			tv.setVisibility(View.GONE);
			listView.onRefreshComplete();
			if (result == null) {
				Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT).show();
				// With no data the footer is removed, so onMore cannot fire until a later load
				// succeeds.
				listView.removeFootView();
			} else {
				listItem.clear();
				listItem.addAll(result);
				listItemAdapter.notifyDataSetChanged();
				// Added back here because an earlier empty result may have removed it; the check
				// below then removes it or shows "more".
				listView.addFootView();
				// All records are loaded once page × pagesize reaches count.
				if (Integer.parseInt(page) * Integer.parseInt(pagesize) >= Integer.parseInt(count)) {
					// With pagesize 10 and count 25, page 3 gives 30 ≥ 25, so the footer goes,
					// while page 2 gives 20 and keeps "more".
					listView.removeFootView();
				} else {
					listView.showFootViewMore();
				}
			}
		}
	}

	// 屏蔽返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false without calling super keeps back from finishing this screen; the key
			// is reported as unhandled.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
