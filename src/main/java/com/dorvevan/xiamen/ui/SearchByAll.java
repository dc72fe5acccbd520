/*
 * Presents a combined search form (name text, booth text, region and country spinners) and runs
 * exhibitor queries against a SOAP web service. When the fragment is both built and visible,
 * lazyLoad starts two background requests whose JSON replies fill the two spinners. The search
 * button starts a third request with the chosen filters. Each request runs on its own thread and
 * reports back only through MyHandler message codes: 0 for failure, otherwise the request's tag.
 * List fields written by a worker are read by the handler only after that message arrives.
 */
package com.dorvevan.xiamen.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.LazyFragment;
import com.dorvevan.xiamen.utll.NiceSpinner;
import com.dorvevan.xiamen.utll.ProgressDialogTools;
import com.dorvevan.xiamen.utll.ProgressUtil;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class SearchByAll extends LazyFragment implements View.OnClickListener {
	private EditText etxName, etxZhanwei;
	private NiceSpinner sp_zhanqu, sp_country;
	private Button btnSearch;
	private List<Data_GetRegionInfo> zhanquResultList;
	private List<Data_GetCountry> countryresultList;
	private List<Data_ActorQuery> dataList;
	/**
	 * Spinner labels. Once loaded, index 0 holds the 全部 entry and index n holds the result at n-1,
	 * so a spinner index can be used on these lists directly.
	 */
	private List<String> zhanquList = new ArrayList<String>();
	private List<String> countryList = new ArrayList<String>();
	private boolean isPrepared;
	/**
	 * Built with the fragment and given no looper, so it delivers messages on the looper of the
	 * thread that constructs the fragment.
	 */
	private MyHandler myHandler = new MyHandler();
	private ProgressUtil proUtil;
	/**
	 * Message codes that double as request tags. getData sends the tag back on success and 0 on
	 * any failure.
	 */
	public static final int SUCCESS_ZHANQU = 1;
	public static final int SUCCESS_COUNTRY = 2;
	public static final int SUCCESS_ALL = 3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.searchbyall, container, false);
		etxName = (EditText) view.findViewById(R.id.etx_name);
		etxZhanwei = (EditText) view.findViewById(R.id.etx_zhanwei);
		sp_zhanqu = (NiceSpinner) view.findViewById(R.id.sp_zhanqu);
		sp_country = (NiceSpinner) view.findViewById(R.id.sp_country);
		btnSearch = (Button) view.findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(this);
		// Set before lazyLoad so its guard passes when the fragment is already visible.
		isPrepared = true;
		proUtil = new ProgressUtil();
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		// Returns until the view exists and isVisible (from LazyFragment) is true, so the widgets
		// are never touched before inflation.
		if (!isPrepared || !isVisible) {
			return;
		}
		// Both lookups pass empty filters; only the method name and the tag differ.
		getData(SUCCESS_ZHANQU, "", "", "", "", "GetRegionInfo");
		getData(SUCCESS_COUNTRY, "", "", "", "", "GetCountry");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			proUtil.showMyProgress(getActivity().getParent());
			ProgressDialogTools progressDialogTools = new ProgressDialogTools(
					getActivity());
			progressDialogTools.setDialog("加载中..");
			int countryIndex = sp_country.getSelectedIndex();
			int zhanquIndex = sp_zhanqu.getSelectedIndex();
			// Before the lists load they are empty, and the filter falls back to "".
			String country = countryList.size() == 0 ? "" : countryList.get(
					countryIndex).toString();
			String zhanqu = zhanquList.size() == 0 ? "" : zhanquList.get(
					zhanquIndex).toString();
			// Index 0 is the 全部 entry, so it sends an empty filter. For example, choosing index 2
			// of the countries sends countryList.get(2), the second country returned.
			if (countryIndex == 0) {
				country = "";
			}
			if (zhanquIndex == 0) {
				zhanqu = "";
			}
			getData(SUCCESS_ALL, country, etxName.getText()
					.toString(), zhanqu, etxZhanwei
					.getText().toString(), "ActorQuery");
			break;
		}
	}

	/**
	 * 获取搜索信息
	 */
	private void getData(final int SuccessTAG, final String country,
			final String actorName, final String area, final String boothNo,
			final String methodName) {
		new Thread() {
			@Override
			public void run() {
				WebServiceUtil webService = new WebServiceUtil();
				Map<String, String> params = new HashMap<String, String>();
				// Only the country lookup goes without ExhID; every other request carries that
				// exhibition ID.
				if (SuccessTAG != SUCCESS_COUNTRY) {
					params.put("ExhID", "71");
				}
				params.put("Country", country);
				params.put("BoothNo", boothNo);
				params.put("ActorName", actorName);
				// One page of up to 1000 rows, so a search returns at most 1000 results.
				params.put("PageNo", "1");
				params.put("PageSize", "1000");
				params.put("Area", area);
				webService.setOutLog(true);
				// The reply's first property is parsed as a JSON array string. A null reply or
				// malformed text throws inside the try and is reported as code 0.
				SoapObject result = webService.GetObject(
						"http://crm.example/web.asmx", "http://tempuri.org/",
						methodName, params);
				try {
					switch (SuccessTAG) {
					case SUCCESS_ZHANQU:
						zhanquResultList = JSON.parseArray(result
								.getProperty(0).toString(),
								Data_GetRegionInfo.class);
						break;
					case SUCCESS_COUNTRY:
						countryresultList = JSON.parseArray(result
								.getProperty(0).toString(),
								Data_GetCountry.class);
						break;
					case SUCCESS_ALL:
						dataList = JSON
								.parseArray(result.getProperty(0).toString(),
										Data_ActorQuery.class);
						break;
					}

				} catch (Exception e) {
					myHandler.sendEmptyMessage(0);
					e.printStackTrace();
					return;
				}

				// A null or empty list counts as failure and reports code 0. Otherwise the
				// request's own code is sent. A failed parse has already reported 0 above.
				switch (SuccessTAG) {
				case SUCCESS_ZHANQU:
					if (zhanquResultList == null
							|| zhanquResultList.size() == 0) {
						myHandler.sendEmptyMessage(0);
					} else {
						myHandler.sendEmptyMessage(SuccessTAG);
					}
					break;
				case SUCCESS_COUNTRY:
					if (countryresultList == null
							|| countryresultList.size() == 0) {
						myHandler.sendEmptyMessage(0);
					} else {
						myHandler.sendEmptyMessage(SuccessTAG);
					}
					break;
				case SUCCESS_ALL:
					if (dataList == null || dataList.size() == 0) {
						myHandler.sendEmptyMessage(0);
					} else {
						myHandler.sendEmptyMessage(SuccessTAG);
					}
					break;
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
				// Runs for failures of all three requests, so this progress close also happens
				// when a spinner lookup fails.
				proUtil.closeMyProgress();
				Toast.makeText(getActivity(), "获取信息失败", Toast.LENGTH_SHORT)
						.show();
				break;
			case SUCCESS_ZHANQU:
				zhanquList.clear();
				for (int i = 0; i < zhanquResultList.size(); i++) {
					zhanquList.add(zhanquResultList.get(i).getRegionName());
				}
				// Inserted after the loop so the results keep their order behind the leading
				// entry. The list is cleared first so repeated loads do not duplicate labels.
				zhanquList.add(0, "全部");
				sp_zhanqu.attachDataSource(zhanquList);
				break;
			case SUCCESS_COUNTRY:
				countryList.clear();
				for (int i = 0; i < countryresultList.size(); i++) {
					countryList.add(countryresultList.get(i).getCountry());
				}
				countryList.add(0, "全部");
				sp_country.attachDataSource(countryList);
				break;
			case SUCCESS_ALL:
				proUtil.closeMyProgress();
				Intent intent = new Intent(getActivity(), ResultList.class);
				Bundle bundle = new Bundle();
				// The list goes to ResultList as a Serializable extra under "result".
				bundle.putSerializable("result", (Serializable) dataList);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
		}
	}
}
