/*
 * Searches exhibitors by name. The search button shows progress and starts a background ActorQuery
 * whose only non-blank filter is the typed name. MyHandler then either shows a failure toast (code
 * 0) or opens ResultList with the parsed list (code 11). lazyLoad keeps only the visibility guard
 * and loads nothing.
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
import com.dorvevan.xiamen.utll.ProgressDialogTools;
import com.dorvevan.xiamen.utll.ProgressUtil;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class SearchByName extends LazyFragment implements View.OnClickListener {
	private EditText etxName;
	private Button btnSearch;
	private List<Data_ActorQuery> dataList;
	private WebServiceUtil webService = new WebServiceUtil();
	private SoapObject result;
	private boolean isPrepared;
	private ProgressUtil proUtil;
	private MyHandler myHandler = new MyHandler();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.searchbyname, container, false);
		etxName = (EditText) view.findViewById(R.id.etx_name);
		btnSearch = (Button) view.findViewById(R.id.btn_search);
		btnSearch.setOnClickListener(this);
		isPrepared = true;
		proUtil = new ProgressUtil();
		lazyLoad();
		return view;
	}

	@Override
	protected void lazyLoad() {
		if (!isPrepared || !isVisible) {
			return;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_search:
			ProgressDialogTools progressDialogTools = new ProgressDialogTools(
					getActivity());
			progressDialogTools.setDialog("加载中..");
			proUtil.showMyProgress(getActivity().getParent());
			// The text is sent as typed; an empty name is still sent, which leaves every filter
			// blank.
			getData(etxName.getText().toString());
			break;
		}
	}

	/**
	 * 获取数据
	 */
	private void getData(final String actorname) {
		new Thread() {
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("ExhID", "71");
				params.put("Country", "");
				params.put("BoothNo", "");
				params.put("ActorName", actorname);
				params.put("PageNo", "1");
				// Page 1 with a page size of 1000 caps the result at 1000 rows.
				params.put("PageSize", "1000");
				params.put("Area", "");
				webService.setOutLog(true);
				result = webService
						.GetObject("http://crm.example/web.asmx",
								"http://tempuri.org/", "ActorQuery", params);
				try {
					dataList = JSON
							.parseArray(result.getProperty(0).toString(),
									Data_ActorQuery.class);
				} catch (Exception e) {
					// Reset so a failed parse or a null reply cannot forward the previous search's
					// list.
					dataList = null;
					e.printStackTrace();
				}
				// Closed after parsing and before the message is sent, on both outcomes.
				proUtil.closeMyProgress();
				// An empty result counts as a failure, just like a parse error.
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
				Intent intent = new Intent(getActivity(), ResultList.class);
				Bundle bundle = new Bundle();
				// ResultList reads the list from the "result" extra.
				bundle.putSerializable("result", (Serializable) dataList);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
		}
	};

}
