/*
 * Lists exhibition regions and searches exhibitors by the region the user taps. lazyLoad starts a
 * background GetRegionInfo request, and on success MyHandler attaches MyAdapter over the returned
 * list. A row click shows progress and starts an ActorQuery with that region's name as the Area
 * filter. A successful search opens ResultList. Both worker threads share webService and result,
 * and they report through MyHandler codes 0, 11 and 12.
 */
package com.dorvevan.xiamen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.LazyFragment;
import com.dorvevan.xiamen.utll.ProgressUtil;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class SearchByArea extends LazyFragment implements AdapterView.OnItemClickListener {
	private ListView mList;
	private boolean isPrepared;
	/**
	 * Written by the region request and read both by the adapter and by onItemClick, so list
	 * positions map straight to regions.
	 */
	private List<Data_GetRegionInfo> dataList;
	private List<Data_ActorQuery> resultList;
	private SoapObject result;
	private ProgressUtil util;
	private WebServiceUtil webService = new WebServiceUtil();
	private MyHandler myHandler=new MyHandler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.searchbyarea, container, false);
		isPrepared = true;
		mList = (ListView) view.findViewById(R.id.lv_area);
		util = new ProgressUtil();
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}
		getData("");
		// The listener is set here rather than in onCreateView, so it is attached only once the
		// fragment has passed the visibility guard.
		mList.setOnItemClickListener(this);
	}

	/**
	 * 自定义适配器
	 *
	 */
	class MyAdapter extends BaseAdapter {
		private Context context;
		private List<Data_GetRegionInfo> datas;

		public MyAdapter(Context context, List<Data_GetRegionInfo> datalist) {
			super();
			this.context = context;
			this.datas = datalist;
		}

		@Override
		public int getCount() {
			return datas.size();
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
			Holder holder;
			// Inflates a row only when no recycled view is supplied. The Holder kept in the view's
			// tag saves a findViewById call on reuse.
			if (v == null) {
				holder = new Holder();
				v = LayoutInflater.from(context).inflate(R.layout.item_area,
						null);
				holder.tx_name = (TextView) v.findViewById(R.id.tx_name);
				v.setTag(holder);
			} else {
				holder = (Holder) v.getTag();
			}
			holder.tx_name.setText(datas.get(position).getRegionName()
					.toString());
			return v;
		}

		class Holder {
			TextView tx_name;
		}
	}

	/**
	 * 消息处理
	 *
	 */
	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				Toast.makeText(getActivity(), "获取信息失败", Toast.LENGTH_SHORT)
						.show();
				break;
			// 11 means the regions loaded; 12 means a search returned at least one exhibitor.
			case 11:
				mList.setAdapter(new MyAdapter(getActivity(), dataList));
				break;
			case 12:
				Intent intent = new Intent(getActivity(), ResultList.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("result", (Serializable) resultList);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
		}
	}

	/**
	 * 获取搜索信息
	 */
	private void getResultData(final String name) {
		new Thread() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				// Only Area varies. The other filters are blank, so the search is limited by
				// region alone, up to 1000 rows.
				params.put("ExhID", "71");
				params.put("Country", "");
				params.put("BoothNo", "");
				params.put("ActorName", "");
				params.put("PageNo", "1");
				params.put("PageSize", "1000");
				params.put("Area", name);
				webService.setOutLog(true);
				result = webService
						.GetObject("http://crm.example/web.asmx",
								"http://tempuri.org/", "ActorQuery", params);
				// Progress closes as soon as the reply returns, before parsing, so it ends on both
				// success and failure.
				util.closeMyProgress();
				try {
					resultList = JSON
							.parseArray(result.getProperty(0).toString(),
									Data_ActorQuery.class);
				} catch (Exception e) {
					// Cleared so a failed parse cannot forward a previous search's results.
					resultList = null;
					e.printStackTrace();
				}
				if (resultList == null || resultList.size() == 0) {
					myHandler.sendEmptyMessage(0);
				} else {
					myHandler.sendEmptyMessage(12);

				}
			}
		}.start();
	}

	/**
	 * 获取展区信息
	 */
	private void getData(final String name) {
		new Thread() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("ExhID", "71");
				webService.setOutLog(true);
				result = webService.GetObject("http://crm.example/web.asmx",
						"http://tempuri.org/", "GetRegionInfo", params);
				try {
					dataList = JSON
							.parseArray(result.getProperty(0).toString(),
									Data_GetRegionInfo.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// An empty region list is treated like a failure and shows the toast instead of an
				// empty list.
				if (dataList == null || dataList.size() == 0) {
					myHandler.sendEmptyMessage(0);
				} else {
					myHandler.sendEmptyMessage(11);
				}
			}
		}.start();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		util.showMyProgress(getActivity().getParent());
		// The position indexes the same dataList the adapter displays. For example, tapping row 0
		// searches by the region name of dataList.get(0).
		getResultData(dataList.get(position).getRegionName().toString());
	}
}
