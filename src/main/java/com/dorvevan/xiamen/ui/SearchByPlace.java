/*
 * Searches exhibitors by country. When the fragment is built and visible, a background GetCountry
 * request fills the NiceSpinner. The search button then runs an ActorQuery filtered only by the
 * selected country and opens ResultList with the reply. The workers share webService and result,
 * and they report through MyHandler codes 0 (failure), 11 (countries loaded) and 22 (search done).
 */
package com.dorvevan.xiamen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.LazyFragment;
import com.dorvevan.xiamen.utll.NiceSpinner;
import com.dorvevan.xiamen.utll.ProgressUtil;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class SearchByPlace extends LazyFragment implements View.OnClickListener {
	private Button btnSearch;
	private NiceSpinner niceSpinner;
	private WebServiceUtil webService = new WebServiceUtil();
	private List<Data_GetCountry> dataList;
	private SoapObject result;
	private boolean isPrepared;
	private MyHandler myHandler = new MyHandler();
	/**
	 * Spinner labels in reply order with no extra leading entry, so spinner index n names entry n
	 * of dataList.
	 */
	private List<String> countryList = new ArrayList<String>();
	private ProgressUtil proUtil;
	private List<String> provinceList = new ArrayList<String>();
	private List<String> cityList = new ArrayList<String>();
	private List<Data_ActorQuery> ActorList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.searchbyplace, container, false);
		btnSearch = (Button) view.findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(this);
		isPrepared = true;
		proUtil = new ProgressUtil();
		niceSpinner = (NiceSpinner) view.findViewById(R.id.nice_spinner);
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}
		getData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			int position = niceSpinner.getSelectedIndex();
			// No country list yet (still loading, or its request failed): nothing to search by.
			if (countryList.size() == 0) {
				myHandler.sendEmptyMessage(0);
				break;
			}
			proUtil.showMyProgress(getActivity().getParent());
			// For example, selecting index 1 searches by the second country returned by
			// GetCountry.
			getresultData(countryList.get(position).toString());
			break;
		}
	}

	/**
	 * 获取商户信息
	 */
	private void getresultData(final String countryname) {
		new Thread() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("ExhID", "71");
				// Country is the only non-blank filter; up to 1000 rows come back.
				params.put("Country", countryname);
				params.put("BoothNo", "");
				params.put("ActorName", "");
				params.put("PageNo", "1");
				params.put("PageSize", "1000");
				params.put("Area", "");
				webService.setOutLog(true);
				result = webService
						.GetObject("http://crm.example/web.asmx",
								"http://tempuri.org/", "ActorQuery", params);
				// Closed right after the reply, before parsing, so it ends whatever the outcome.
				proUtil.closeMyProgress();
				Log.d("TAG", "Country=" + countryname);
				try {
					ActorList = JSON
							.parseArray(result.getProperty(0).toString(),
									Data_ActorQuery.class);
				} catch (Exception e) {
					ActorList = null;
					e.printStackTrace();
				}

				// Only a null list fails here; an empty list still sends 22 and opens ResultList
				// with no rows.
				if (ActorList == null) {
					myHandler.sendEmptyMessage(0);
				} else {
					myHandler.sendEmptyMessage(22);
				}
			}
		}.start();
	}

	/**
	 * 获取国家信息
	 */
	private void getData() {
		new Thread() {
			@Override
			public void run() {
				// The country request sends no parameters at all, unlike the search requests.
				Map<String, String> params = new HashMap<String, String>();
				webService.setOutLog(true);
				result = webService.GetObject("http://crm.example/web.asmx",
						"http://tempuri.org/", "GetCountry", params);
				try {
					dataList = JSON.parseArray(result.getProperty(0)
							.toString(), Data_GetCountry.class);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// An empty country list is reported as a failure, and the spinner keeps whatever
				// it showed before.
				if (dataList == null || dataList.size() == 0) {
					myHandler.sendEmptyMessage(0);
				} else {
					myHandler.sendEmptyMessage(11);
				}
			}
		}.start();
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
			case 11:
				// Cleared first so repeated loads replace the labels instead of appending to them.
				countryList.clear();
				for (int i = 0; i < dataList.size(); i++) {
					countryList.add(dataList.get(i).getCountry());
				}
				niceSpinner.attachDataSource(countryList);
				break;
			case 22:
				Intent intent = new Intent(getActivity(), ResultList.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("result", (Serializable) ActorList);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
		}
	}

}
