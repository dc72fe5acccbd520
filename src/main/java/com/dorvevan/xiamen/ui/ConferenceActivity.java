/*
 * Shows a filterable list of conference activities fetched from a SOAP web service. getData runs
 * the request on a worker thread, parses the JSON payload into datalist, and derives the time and
 * type filter options. It then signals MyHandler, which wires the DropDownMenu and list adapter on
 * the main thread. The two drop-down listeners rebuild curList from datalist using the pair of
 * selected indices, where index 0 means no filter. Tapping a row opens ConferenceDetail with that
 * item.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.DropDownMenu;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class ConferenceActivity extends Activity implements
		AdapterView.OnItemClickListener {
	private WebServiceUtil webService = new WebServiceUtil();
	private ListView list;
	private SoapObject result;
	/**
	 * Full result set after parsing and dropping "2015" entries; the filters always rebuild
	 * curList from this and never change it.
	 */
	private List<Data_GetActivityInfo> datalist = new ArrayList<>();
	/**
	 * Filtered and sorted rows on screen. MyAdapter holds this same list object, so clearing and
	 * refilling it followed by notifyDataSetChanged updates the list in place.
	 */
	private List<Data_GetActivityInfo> curList = new ArrayList<>();
	private MyAdapter myAdapter;
	private MyHandler myHandler;
	private DropDownMenu dropDownMenu;
	/**
	 * Default tab labels, shown again whenever a filter is reset to index 0.
	 */
	private String titles[] = { "时间", "种类" };
	/**
	 * Filter options; index 0 is "不限" (no filter) and later entries are distinct values collected
	 * in getData.
	 */
	private ArrayList<String> times = new ArrayList<String>();
	private ArrayList<String> types = new ArrayList<String>();
	// 下拉显示的View
	private ListView timeList;
	private ListView typeList;
	private List<View> popupViews = new ArrayList<View>();
	private TitleAdapter timeAdapter;
	private TitleAdapter typeAdapter;
	/**
	 * Currently selected indices into times and types; both filter listeners read both values, so
	 * each selection combines with the other.
	 */
	private int timeIndex = 0;
	private int typeIndex = 0;
	TimeComparator comparator = new TimeComparator();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting2);

		// Created in code rather than from the layout; it becomes the DropDownMenu content view
		// when message 11 arrives.
		list = new ListView(getApplicationContext());
		list.setOnItemClickListener(this);
		dropDownMenu = (DropDownMenu) findViewById(R.id.dropDownMenu);
		myHandler = new MyHandler();
		// getData starts the worker thread before initView adds the "不限" entries, and the worker
		// later appends to the same times and types lists.
		getData();
		initView();
	}

	private void initView() {
		timeList = new ListView(this);
		typeList = new ListView(this);
		timeList.setDividerHeight(0);
		typeList.setDividerHeight(0);
		times.add("不限");
		types.add("不限");
		timeAdapter = new TitleAdapter(getApplicationContext(), times);
		typeAdapter = new TitleAdapter(getApplicationContext(), types);
		timeList.setAdapter(timeAdapter);
		typeList.setAdapter(typeAdapter);
		timeList.setOnItemClickListener(// 日期
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						timeAdapter.setCheckItem(position);
						timeIndex = position;

						// Four cases: both indices 0 keeps everything; only a time matches when
						// meeting time contains the chosen date; only a type matches when meeting
						// type contains the chosen type; otherwise both must match. The type
						// listener below repeats this logic, so the two must stay identical.
						curList.clear();
						for (int i = 0; i < datalist.size(); i++) {
							if (typeIndex == 0) {
								if (timeIndex == 0) {
									curList.add(datalist.get(i));
								} else if (datalist
										.get(i)
										.getMeetingTime()
										.contains(times.get(timeIndex))) {
									curList.add(datalist.get(i));
								}
							} else {
								if (timeIndex == 0) {
									if (datalist.get(i).getMeetingType()
											.contains(types.get(typeIndex))) {
										curList.add(datalist.get(i));
									}

								} else {
									if (datalist
											.get(i)
											.getMeetingTime()
											.contains(times.get(timeIndex))
											&& datalist
													.get(i)
													.getMeetingType()
													.contains(
															types.get(typeIndex))) {
										curList.add(datalist.get(i));
									}
								}
							}
						}
						// Re-sorts after every filter, because the rebuild follows datalist order.
						Collections.sort(curList, comparator);
						myAdapter.notifyDataSetChanged();
						// Shows the chosen date on the tab, or restores the default label for
						// "不限".
						dropDownMenu
								.setTabText(position == 0 ? titles[0] : times
										.get(position));
						dropDownMenu.closeMenu();
					}
				});
		// Same rebuild as the time listener, triggered by a type choice; only the checked item and
		// tab label differ.
		typeList.setOnItemClickListener(// 种类
				new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						typeAdapter.setCheckItem(position);
						typeIndex = position;
						curList.clear();
						for (int i = 0; i < datalist.size(); i++) {
							if (typeIndex == 0) {
								if (timeIndex == 0) {
									curList.add(datalist.get(i));
								} else if (datalist
										.get(i)
										.getMeetingTime()
										.contains(times.get(timeIndex))) {
									curList.add(datalist.get(i));
								}
							} else {
								if (timeIndex == 0) {
									if (datalist.get(i).getMeetingType()
											.contains(types.get(typeIndex))) {
										curList.add(datalist.get(i));
									}

								} else {
									if (datalist
											.get(i)
											.getMeetingTime()
											.contains(times.get(timeIndex))
											&& datalist
													.get(i)
													.getMeetingType()
													.contains(
															types.get(typeIndex))) {
										curList.add(datalist.get(i));
									}
								}
							}
						}
						Collections.sort(curList, comparator);
						myAdapter.notifyDataSetChanged();
						dropDownMenu.setTabText(position == 0 ? titles[1]
								: types.get(position));
						dropDownMenu.closeMenu();
					}
				});

		// The popup order must match titles: time first, then type.
		popupViews.add(timeList);
		popupViews.add(typeList);
	}

	private void getData() {
		// Network work stays off the main thread; results reach the UI only through myHandler.
		new Thread() {

			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("Exhid", "71");
				webService.setOutLog(true);
				result = webService
						.GetObject("http://webservice.example/web.asmx",
								"http://tempuri.org/", "GetActivityInfo", params);

				// If the call or the parse throws, datalist keeps its previous value (initially
				// empty), so the loops below still run. Empty content parses to null, which counts
				// as an empty list.
				try {
					datalist = JSON
							.parseArray(result.getProperty(0).toString(),
									Data_GetActivityInfo.class);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				if (datalist == null) {
					datalist = new ArrayList<>();
				}
				// Drops every entry whose meeting time text contains "2015". i-- re-checks the
				// same index after a removal. For [A(2015), B(2015), C], removing A moves B to
				// index 0, and i returns to 0 so B is also removed.
				for (int i = 0; i < datalist.size(); i++) {
					if (datalist.get(i).getMeetingTime().contains("2015")) {
						datalist.remove(i);
						i--;
					}
				}
				curList.addAll(datalist);

				// An empty list after parsing and filtering counts as failure and posts message 0
				// (toast); otherwise the options are built and message 11 sets up the views.
				if (datalist == null || datalist.size() == 0) {
					myHandler.sendEmptyMessage(0);
				} else {
					for (int i = 0; i < datalist.size(); i++) {

						// The first ten characters of the meeting time become the date option; the
						// time filter later matches with contains on this string.
						String time = datalist.get(i).getMeetingTime()
								.substring(0, 10);
						if (!times.contains(time)) {
							times.add(time);
						}
						if (!types.contains(datalist.get(i).getMeetingType())) {
							types.add(datalist.get(i).getMeetingType());
						}
					}
					// Sorting then reversing gives descending order. "不限" starts with a CJK
					// character, which sorts after ASCII, so when dates start with digits it lands
					// back at index 0.
					Collections.sort(times);
					Collections.reverse(times);
					Collections.sort(curList, comparator);
					myHandler.sendEmptyMessage(11);
				}
			}
		}.start();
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

	class MyAdapter extends BaseAdapter {
		private Context context;
		private boolean flag = false;
		private List<Data_GetActivityInfo> list;

		public MyAdapter(Context context, List<Data_GetActivityInfo> list) {
			this.context = context;
			this.list = list;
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
		public View getView(int position, View v, ViewGroup parent) {
			ViewHolder holder;
			if (v == null) {
				holder = new ViewHolder();
				v = LayoutInflater.from(context).inflate(
						R.layout.activityinfoadapter, null);
				holder.mTitle = (TextView) v.findViewById(R.id.tx_title);
				holder.mStatue = (TextView) v.findViewById(R.id.tx_statue);
				holder.mTime = (TextView) v.findViewById(R.id.tx_time);
				holder.mAddr = (TextView) v.findViewById(R.id.tx_addr);

				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}
			Data_GetActivityInfo data = list.get(position);
			holder.mTitle.setText(data.getMeetingName());
			holder.mTime.setText("时间： " + data.getMeetingTime());
			holder.mAddr.setText("地点： " + data.getPlaceName());
			return v;
		}

		class ViewHolder {
			TextView mTitle;
			TextView mStatue;
			TextView mTime;
			TextView mAddr;
		}
	}

	/**
	 * Created in onCreate, so handleMessage runs on the main thread.
	 */
	class MyHandler extends Handler {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 11:
				timeAdapter.notifyDataSetChanged();
				typeAdapter.notifyDataSetChanged();
				dropDownMenu.setDropDownMenu(Arrays.asList(titles), popupViews,
						list);
				// The adapter is created only here, so the filter listeners rely on this message
				// being handled before any filter click.
				myAdapter = new MyAdapter(getApplicationContext(), curList);
				list.setAdapter(myAdapter);
				break;
			case 0:
				Toast.makeText(ConferenceActivity.this, "获取信息失败", Toast.LENGTH_SHORT)
						.show();
				break;
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		// position indexes curList, the list the adapter shows; ConferenceDetail reads the same
		// "result" key.
		bundle.putSerializable("result", curList.get(position));
		intent.putExtras(bundle);
		intent.setClass(getApplicationContext(), ConferenceDetail.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back presses are not passed to the superclass handler; every other key is.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
