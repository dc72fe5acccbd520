/*
 * Builds a project search form and opens ProjectListActivity with the chosen filters. Province,
 * country, city and trade names come from a SOAP web service. Each load runs on its own worker
 * thread, which parses the JSON reply into a result-list field and sends MyHandler a message with
 * one of the SUCCESS_ codes, or 0 on failure. On the main thread the handler rebuilds the matching
 * string list, puts "全部" at index 0 and attaches it to its spinner. The search reads each list at
 * its spinner's index. projectType decides whether ns_area shows provinces or countries, and so
 * which list that index reads.
 */
package com.dorvevan.xiamen.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.BaseMenu;
import com.dorvevan.xiamen.utll.DateUtils;
import com.dorvevan.xiamen.utll.NiceSpinner;
import com.dorvevan.xiamen.utll.ProgressUtil;
import com.dorvevan.xiamen.utll.WebServiceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.ksoap2.serialization.SoapObject;

public class Xiangmu_Menu2 extends BaseMenu implements View.OnClickListener {
	private View bodyView;
	private EditText et_pjName; // 项目名称
	private NiceSpinner ns_area; // 区域
	private NiceSpinner ns_place; // 境内市列表
	private NiceSpinner ns_hangye; // 行业列表
	private NiceSpinner ns_total; // 投资总金额
	private RadioGroup group; // 项目类型group
	private Button btn_search; // 查询
	private TextView tx_date_start; // 开始时间
	private TextView tx_date_end; // 结束时间
	private TextView tx_clear; // 清空时间

	/**
	 * These lists back the spinners, and the search reads them at the spinners' indexes. Only
	 * MyHandler and findView, both on the main thread, change them, and each one always holds "全部"
	 * at index 0.
	 */
	private List<String> countryList = new ArrayList<String>();
	private List<String> provinceList = new ArrayList<String>();
	private List<String> cityList = new ArrayList<String>();
	private List<String> hangyeList = new ArrayList<String>();
	/**
	 * Only the index of the chosen entry is sent as InvestmentType, not its text, so the order of
	 * this array is the code. For example, "100万-500万" at index 2 is sent as "2", and "全部" is sent
	 * as "0".
	 */
	private String[] total = { "全部", "100万以下", "100万-500万", "500万-1000万", "1000万-3000万",
			"3000万-10000万", "10000万以上" };

	private ProgressUtil proUtil;
	/**
	 * A worker thread writes these fields and MyHandler reads them. The same thread sends the
	 * message only after it has assigned the field, so the handler sees the new list.
	 */
	private List<Data_GetProvince> proviceresultList; // 境内省 Dao
	private List<Data_GetCity> cityresultList; // 市 Dao
	private List<Data_GetActorTrade> hangyeresultList; // 行业 Dao
	private List<Data_GetCountry> countryresultList; // 国家 Dao

	/**
	 * These are Message.what codes for MyHandler, where 0 means failure. They must stay non-zero
	 * and distinct, because the handler picks the list to rebuild by this value alone.
	 */
	public static final int SUCCESS_PROVINCE = 1;
	public static final int SUCCESS_HANGYE = 2;
	public static final int SUCCESS_SEARCH = 3; // 展商展位查询
	public static final int SUCCESS_PLACE = 4; // 境内市列表
	public static final int SUCCESS_COUNTRY = 5; // 国家

	/**
	 * Handler's no-argument constructor binds to the Looper of the thread that creates it. The
	 * field is set when the activity is built, so messages from the worker threads are handled on
	 * the main thread.
	 */
	private MyHandler myHandler = new MyHandler();

	/**
	 * This one object is reused for every search, and each of its fields is set again before each
	 * Intent is sent.
	 */
	private Data_ProjectParams params = new Data_ProjectParams(); // 项目查询对象
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Both date pickers share this calendar. A picker therefore opens on the last date picked in
	 * either field, not on the text the field shows, and on today's date if nothing has been
	 * picked yet.
	 */
	Calendar calendar = Calendar.getInstance(Locale.CHINA);

	private String projectType = "境内"; // 项目类型

	@Override
	public void findView() {
		super.findView();
		bodyView = getLayoutInflater().inflate(R.layout.menu_project, null);
		group = (RadioGroup) bodyView.findViewById(R.id.rg_type);
		et_pjName = (EditText) bodyView.findViewById(R.id.et_pjname);
		tx_date_start = (TextView) bodyView.findViewById(R.id.tx_date_start);
		tx_date_end = (TextView) bodyView.findViewById(R.id.tx_date_end);
		tx_clear = (TextView) bodyView.findViewById(R.id.tx_clear);
		ns_area = (NiceSpinner) bodyView.findViewById(R.id.ns_area);
		ns_place = (NiceSpinner) bodyView.findViewById(R.id.ns_place);
		ns_hangye = (NiceSpinner) bodyView.findViewById(R.id.ns_hangye);
		ns_total = (NiceSpinner) bodyView.findViewById(R.id.ns_total);
		btn_search = (Button) bodyView.findViewById(R.id.btn_search);
		proUtil = new ProgressUtil();

		// Both dates start as today's date in yyyy-MM-dd form, the same format updateTimeShow
		// writes.
		tx_date_start.setText(format.format(new Date(System.currentTimeMillis())));
		tx_date_end.setText(format.format(new Date(System.currentTimeMillis())));

		// This gives every list a "全部" entry at index 0 before any load, because the search
		// reads each list at its spinner's index, even when a load failed or is still running.
		cityList.add(0, "全部");
		ns_place.attachDataSource(cityList);
		provinceList.add(0, "全部");
		ns_area.attachDataSource(provinceList);
		hangyeList.add(0, "全部");
		ns_hangye.attachDataSource(hangyeList);
		// countryList gets no spinner here. The switch to 境外 attaches it to ns_area.
		countryList.add(0, "全部");
	}

	@Override
	public void registeredEvents() {
		super.registeredEvents();
		tx_clear.setOnClickListener(this);
		btn_search.setOnClickListener(this);

		tx_date_start.setOnClickListener(this);
		tx_date_end.setOnClickListener(this);

		// 地域选择响应事件
		ns_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position,
					long id) {
				// Cities are fetched only for 境内 and a real province (index 0 is "全部", which has no
				// cities). For 境外, ns_area holds countries, which have no cities. The chosen label is
				// read here, on the main thread, which alone changes provinceList.
				if (projectType.equals("境内") && position != 0) {
					getData(SUCCESS_PLACE, ns_area.getText().toString(), "", "", "", "GetCity");
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// 项目类型radiogroup响应事件
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_nei:
					projectType = "境内";
					// Switching type shows the list of that type in ns_area at once, so that its index
					// always reads that list, and then reloads it. ns_place is only shown for
					// provinces.
					ns_area.attachDataSource(provinceList);
					// The province list is fetched again on each switch back to 境内. Until the
					// reply arrives, ns_area shows the last list that was loaded.
					getData(SUCCESS_PROVINCE, "", "", "", "", "GetProvince");
					ns_place.setVisibility(View.VISIBLE);
					break;

				case R.id.rb_wai:
					projectType = "境外";
					ns_area.attachDataSource(countryList);
					getData(SUCCESS_COUNTRY, "", "", "", "", "GetCountry");
					ns_place.setVisibility(View.INVISIBLE);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void loadView() {
		super.loadView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		addBodyView(bodyView, layoutParams);

		// 发送网络请求省和行业
		getData(SUCCESS_PROVINCE, "", "", "", "", "GetProvince");
		getData(SUCCESS_HANGYE, "", "", "", "", "GetActorTrade");
		
		// Arrays.asList gives a fixed-size list over the array, and nothing in this file changes
		// that list.
		ns_total.attachDataSource(Arrays.asList(total));

	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {
		switch (v.getId()) {

		// 开始日期选择
		case R.id.tx_date_start:
			getTimeMethod(true);
			break;

		// 结束日期选择
		case R.id.tx_date_end:
			getTimeMethod(false);
			break;

		// X清除日期
		case R.id.tx_clear:
			tx_date_start.setText("");
			tx_date_end.setText("");
			break;

		// 项目查询
		case R.id.btn_search:

			// The dates are compared only when both are filled in. If either one was cleared with
			// tx_clear, the search goes on and sends an empty string for it.
			if (!tx_date_start.getText().toString().isEmpty()
					&& !tx_date_end.getText().toString().isEmpty()) {
				if (DateUtils.isDateOneBigger(tx_date_start.getText()
						.toString(), tx_date_end.getText().toString())) {
					Toast.makeText(getApplicationContext(), "起始日期不能大于结束日期",
							Toast.LENGTH_SHORT).show();
					// This break leaves the switch before any parameter is set, so no search
					// starts when isDateOneBigger returns true.
					break;
				}

			}
			
			
			
			// ExhID "71" is the same value that getData sends to the web service.
			params.setExhID("71");
			String country = "";
			if (projectType.equals("境内")) {
				country = provinceList.get(ns_area.getSelectedIndex());
				// A city is sent in place of the province only when neither spinner shows "全部".
				// For example, province index 3 and city index 2 send cityList[2]. Province index
				// 0 sends "全部" even if cityList still holds cities loaded earlier.
				if(!cityList.get(ns_place.getSelectedIndex()).equals("全部") && !country.equals("全部"))
				{
					country = cityList.get(ns_place.getSelectedIndex());
				}
			} else {
				// ns_area shows countryList from the switch to 境外 on, though provinces and
				// countries share that spinner.
				country = countryList.get(ns_area.getSelectedIndex());          
			}
			params.setCountry(country);
			params.setStartDate(tx_date_start.getText().toString());
			params.setEndDate(tx_date_end.getText().toString());
			// The search always starts at page 1 with 20 rows per page. The data is passed on to
			// ProjectListActivity.
			params.setPageNo("1");
			params.setInvestmentType(String.valueOf(ns_total
					.getSelectedIndex()));
			params.setPageSize("20");
			params.setProjectTitle(et_pjName.getText().toString());
			params.setProjectTrade(hangyeList.get(ns_hangye.getSelectedIndex()));
			params.setProjectType(projectType);
			Intent intent = new Intent(getApplicationContext(),
					ProjectListActivity.class);
			Bundle bundle = new Bundle();
			// putSerializable accepts only a Serializable, so Data_ProjectParams must implement it
			// for this line to compile.
			bundle.putSerializable("ProjectParams", params);
			intent.putExtras(bundle);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	// 弹出日期选择框
	private void getTimeMethod(final boolean isStart) {
		// The month that DatePickerDialog reports is zero-based, like Calendar.MONTH, so onDateSet
		// passes it into the calendar unchanged.
		DatePickerDialog datePickerDialog = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int month, int dayOfMonth) {
						calendar.set(Calendar.YEAR, year);
						calendar.set(Calendar.MONTH, month);
						calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
						updateTimeShow(isStart);
					}

				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}

	// 刷新日期显示
	private void updateTimeShow(boolean isStart) {
		if (isStart) {
			tx_date_start.setText(format.format(calendar.getTime()));

		} else {
			tx_date_end.setText(format.format(calendar.getTime()));
		}
	}

	// 发送请求到网络获取信息
	private void getData(final int SuccessTAG, final String country,
			final String actorName, final String area, final String boothNo,
			final String methodName) {
		// Each call starts a new thread that nothing keeps or cancels. The SOAP call blocks this
		// thread, not the main thread.
		new Thread() {
			@Override
			public void run() {
				WebServiceUtil webService = new WebServiceUtil();

				Map<String, String> params = new HashMap<String, String>();
				// Only some tags add parameters. SUCCESS_PROVINCE and SUCCESS_COUNTRY send an
				// empty map, SUCCESS_HANGYE sends Exhid, and SUCCESS_PLACE sends the province name
				// that arrives in the country argument.
				switch (SuccessTAG) {

				case SUCCESS_SEARCH:
					params.put("ExhID", "71");
					params.put("Country", country);
					params.put("BoothNo", boothNo);
					params.put("ActorName", actorName);
					params.put("PageNo", "1");
					params.put("PageSize", "1000");
					params.put("Area", area);
					break;

				case SUCCESS_HANGYE:
					params.put("Exhid", "71");
					break;

				case SUCCESS_PLACE:
					params.put("Province", country);
					break;

				default:
					break;
				}
				webService.setOutLog(true);
				SoapObject result = webService.GetObject(
						"http://www.crm.example/web.asmx",
						"http://tempuri.org/", methodName, params);
				// Any exception while reading the reply sends message 0. That includes a null
				// result, because getProperty is then called on null.
				try {
					switch (SuccessTAG) {
					case SUCCESS_COUNTRY:
						countryresultList = JSON.parseArray(result.getProperty(0)
								.toString(), Data_GetCountry.class);
						break;

					case SUCCESS_PROVINCE:
						proviceresultList = JSON.parseArray(result
								.getProperty(0).toString(),
								Data_GetProvince.class);
						break;

					case SUCCESS_HANGYE:
						hangyeresultList = JSON.parseArray(result.getProperty(0)
								.toString(), Data_GetActorTrade.class);
						break;

					case SUCCESS_PLACE:
						cityresultList = JSON.parseArray(result.getProperty(0)
								.toString(), Data_GetCity.class);
						break;

					default:
						break;
					}

				} catch (Exception e) {
					// 获取失败
					myHandler.sendEmptyMessage(0);
					e.printStackTrace();
				}
				// A list that is null or empty sends message 0 in place of the tag, so the handler
				// only ever rebuilds from a list with at least one entry.
				switch (SuccessTAG) {

				case SUCCESS_PROVINCE:
					if (proviceresultList == null
							|| proviceresultList.size() == 0) {
						myHandler.sendEmptyMessage(0);
					} else {
						myHandler.sendEmptyMessage(SuccessTAG);
					}
					break;

				case SUCCESS_HANGYE:
					if (hangyeresultList == null
							|| hangyeresultList.size() == 0) {
						myHandler.sendEmptyMessage(0);
					} else {
						myHandler.sendEmptyMessage(SuccessTAG);
					}
					break;

				case SUCCESS_PLACE:
					if (cityresultList == null || cityresultList.size() == 0) {
						myHandler.sendEmptyMessage(0);
					} else {
						myHandler.sendEmptyMessage(SuccessTAG);
					}
					break;

				case SUCCESS_COUNTRY:
					if (countryresultList == null || countryresultList.size() == 0) {
						myHandler.sendEmptyMessage(0);
					} else {
						myHandler.sendEmptyMessage(SuccessTAG);
					}
					break;

				default:
					break;
				}
			}
		}.start();
	}

	class MyHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Every failing load, whatever its kind, ends here with the same toast.
			case 0:
				proUtil.closeMyProgress();
				Toast.makeText(getApplicationContext(), "获取信息失败", Toast.LENGTH_SHORT)
						.show();
				break;

			case SUCCESS_PROVINCE:
				// 省
				provinceList.clear();
				for (int i = 0; i < proviceresultList.size(); i++) {
					provinceList.add(proviceresultList.get(i).getProvince());
				}
				provinceList.add(0, "全部");
				// A reply that arrives after a switch to 境外 only refills the list.
				if (projectType.equals("境内")) {
					ns_area.attachDataSource(provinceList);
				}
				break;

			case SUCCESS_HANGYE:
				// 行业
				hangyeList.clear();
				for (int i = 0; i < hangyeresultList.size(); i++) {
					hangyeList.add(hangyeresultList.get(i).getTrade());
				}
				hangyeList.add(0, "全部");
				ns_hangye.attachDataSource(hangyeList);
				break;

			case SUCCESS_PLACE:
				// 市
				cityList.clear();
				for (int i = 0; i < cityresultList.size(); i++) {
					cityList.add(cityresultList.get(i).getCity());
				}
				cityList.add(0, "全部");
				// A new city list replaces the old one. The city spinner's index then refers to
				// this new list, not to the one shown before.
				ns_place.attachDataSource(cityList);

				break;

			case SUCCESS_COUNTRY:
				// 国家
				countryList.clear();
				for (int i = 0; i < countryresultList.size(); i++) {
					countryList.add(countryresultList.get(i).getCountry());
				}
				countryList.add(0, "全部");
				// ns_area shows countries only while 境外 is chosen, so that its index at search time
				// reads the list of the chosen type.
				if (projectType.equals("境外")) {
					ns_area.attachDataSource(countryList);
				}
				break;

			default:
				break;
			}
		}
	}
}
