/*
 * Runs a project search screen: a text field for keyword searches, four tab images that each open
 * a full-width popup of filter options, and a pull-to-refresh list that shows results page by
 * page. getData builds each request from static ActivityCache fields and sends it on a fresh
 * SearchHttp thread. That thread's callback turns the reply into News rows and hands them to
 * SearchHandler on the UI thread. Picking a popup option writes that filter into ActivityCache and
 * rewrites the text field, and the text watcher reacts to the change by sending the request. The
 * flag, isKey, isRequest and index fields, shared by the click, text and handler paths, decide
 * which mode and page the next request uses.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.galtaria.xiamen.jiekou.entity.FilterCifitProjects;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.NewsAdapter;
import com.dorvevan.xiamen.entity.News;
import com.dorvevan.xiamen.http.SearchHttp;
import com.dorvevan.xiamen.utll.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for clicks, search replies, row taps and the list's refresh and
 * load-more events, so every path meets in the fields below.
 */
public class SearchActivity extends Activity implements View.OnClickListener, SearchHttp.SearchHttpListener, AdapterView.OnItemClickListener, RefreshListView.OnRefreshListener {

	/**
	 * Holds typed keywords and also echoes popup choices, joined by spaces.
	 */
	private EditText search;

	private ImageView back, area, hangye, rongzi, hezuo;

	/**
	 * Option labels inside the popups; each group is filled only when its popup is inflated, so
	 * these stay null until then. all, all1, all2 and all3 each come from R.id.all in a different
	 * popup layout.
	 */
	private TextView beijing, tianjin, hebei, caikuang, shanxi, neimeng, nong, shanghai, shandong, jiangsu, anhui, jiangxi, zhejiang, fujian, guoji, shuili, jinrong, dianli, hubei, hunan, henan, guangdong, guangxi,
			hainan, chongqing, sichuan, guizhou, yunnan, xizang, shanxii, gansu, ningxia, xinjiang, qinghai, heilong, jilin, liaoning, xianggang, aomen, taiwan, all, all1, all2, all3, yi, er, san, si, wu, liu,
			zu, he, du, hezuo1, gu, qi, zhizao, jianzhu, pifa, jiaotong, wenhua, zhusu, xinxi, jiaoyu, jumin, kexue, gonggong, weisheng, fangchan, zulin;

	/**
	 * The popup now on screen, or the last one shown; null until the first tab click, replaced on
	 * each later one.
	 */
	private PopupWindow pop;

	/**
	 * 1 to 4 names the tab whose popup was opened last (area, hangye, rongzi, hezuo) and picks
	 * which ActivityCache filter an option click sets; getData resets it to 0 after a filtered
	 * request.
	 */
	private int flag = 0;

	private RefreshListView listView;

	private ProgressBar progressBar;

	private NewsAdapter newsAdapter;

	/** The search last sent; replies to earlier ones are dropped. */
	private volatile SearchHttp searchHttp;

	private SearchHandler searchHandler;

	/**
	 * Page number sent with each request, starting at 1; refresh and new searches reset it, onMore
	 * raises it.
	 */
	private int index = 1;

	private MyTextWatcher myTextWatcher;

	/**
	 * True sends only the keyword; false sends the four filters instead.
	 */
	private boolean isKey = true;

	/**
	 * Set by a tab click and cleared by the first text change after it, so one popup choice sends
	 * one request.
	 */
	private boolean isRequest = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		area = (ImageView) findViewById(R.id.area);
		hangye = (ImageView) findViewById(R.id.hangye);
		rongzi = (ImageView) findViewById(R.id.rongzi);
		hezuo = (ImageView) findViewById(R.id.hezuo);
		search = (EditText) findViewById(R.id.search);
		listView = (RefreshListView) findViewById(R.id.list);
		progressBar = (ProgressBar) findViewById(R.id.pro);
		back = (ImageView) findViewById(R.id.fanhui);
		// Clears the static search state so filters and keyword from an earlier visit to this
		// screen do not leak into this one.
		ActivityCache.SearchActivity_city = "";
		ActivityCache.SearchActivity_hezuo = "";
		ActivityCache.SearchActivity_rongzi = "";
		ActivityCache.SearchActivity_hangye = "";
		ActivityCache.SearchActivity_keyword = "";
		area.setOnClickListener(this);
		searchHandler = new SearchHandler();
		myTextWatcher = new MyTextWatcher();
		hangye.setOnClickListener(this);
		rongzi.setOnClickListener(this);
		hezuo.setOnClickListener(this);
		back.setOnClickListener(this);
		listView.setonRefreshListener(this);
		listView.setOnItemClickListener(this);
		newsAdapter = new NewsAdapter(this);
		// The footer stays hidden until the first successful reply adds it back.
		listView.removeFootView();
		progressBar.setVisibility(View.VISIBLE);
		// First request: isKey starts true and the keyword was just cleared, so page 1 is fetched
		// with an empty keyword.
		getData();
		// Attaching the adapter after the request starts still works, because results reach it
		// through the handler, which runs only after onCreate returns.
		listView.setAdapter(newsAdapter);
		// Added last, so no text change made during setup triggers a request.
		search.addTextChangedListener(myTextWatcher);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking; each onResume call is paired with the onPause call below.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Must run on the freshly inflated area layout before register(), which dereferences every
	 * field set here.
	 */
	public void findDiyuId(View v) {
		beijing = (TextView) v.findViewById(R.id.beijing);
		tianjin = (TextView) v.findViewById(R.id.tianjin);
		hebei = (TextView) v.findViewById(R.id.hebei);
		shanxi = (TextView) v.findViewById(R.id.shanxi);
		neimeng = (TextView) v.findViewById(R.id.neimeng);
		shanghai = (TextView) v.findViewById(R.id.shanghai);
		shandong = (TextView) v.findViewById(R.id.shandong);
		jiangsu = (TextView) v.findViewById(R.id.jiangsu);
		anhui = (TextView) v.findViewById(R.id.anhui);
		jiangxi = (TextView) v.findViewById(R.id.jiangxi);
		zhejiang = (TextView) v.findViewById(R.id.zhejiang);
		fujian = (TextView) v.findViewById(R.id.fujian);
		hubei = (TextView) v.findViewById(R.id.hubei);
		hunan = (TextView) v.findViewById(R.id.hunan);
		henan = (TextView) v.findViewById(R.id.henan);
		guangdong = (TextView) v.findViewById(R.id.guangdong);
		guangxi = (TextView) v.findViewById(R.id.guangxi);
		hainan = (TextView) v.findViewById(R.id.hainan);
		chongqing = (TextView) v.findViewById(R.id.chongqing);
		sichuan = (TextView) v.findViewById(R.id.sichuan);
		guizhou = (TextView) v.findViewById(R.id.guizhou);
		yunnan = (TextView) v.findViewById(R.id.yunnan);
		xizang = (TextView) v.findViewById(R.id.xizang);
		shanxii = (TextView) v.findViewById(R.id.shanxii);
		gansu = (TextView) v.findViewById(R.id.gansu);
		ningxia = (TextView) v.findViewById(R.id.ningxia);
		xinjiang = (TextView) v.findViewById(R.id.xinjiang);
		qinghai = (TextView) v.findViewById(R.id.qinghai);
		heilong = (TextView) v.findViewById(R.id.heilong);
		jilin = (TextView) v.findViewById(R.id.jilin);
		liaoning = (TextView) v.findViewById(R.id.liaoning);
		xianggang = (TextView) v.findViewById(R.id.xianggang);
		aomen = (TextView) v.findViewById(R.id.aomen);
		taiwan = (TextView) v.findViewById(R.id.taiwan);
		all = (TextView) v.findViewById(R.id.all);
	}

	/**
	 * R.id.all is stored in all1 here, so the area popup's all field is left untouched.
	 */
	public void findHangyeId(View v) {
		all1 = (TextView) v.findViewById(R.id.all);
		nong = (TextView) v.findViewById(R.id.nong);
		caikuang = (TextView) v.findViewById(R.id.caikuang);
		zhizao = (TextView) v.findViewById(R.id.zhizao);
		dianli = (TextView) v.findViewById(R.id.dianli);
		jianzhu = (TextView) v.findViewById(R.id.jianzhu);
		pifa = (TextView) v.findViewById(R.id.pifa);
		jiaotong = (TextView) v.findViewById(R.id.jiaotong);
		zhusu = (TextView) v.findViewById(R.id.zhusu);
		xinxi = (TextView) v.findViewById(R.id.xinxi);
		jinrong = (TextView) v.findViewById(R.id.jinrong);
		fangchan = (TextView) v.findViewById(R.id.fangchan);
		zulin = (TextView) v.findViewById(R.id.zulin);
		kexue = (TextView) v.findViewById(R.id.kexue);
		shuili = (TextView) v.findViewById(R.id.shuili);
		jumin = (TextView) v.findViewById(R.id.jumin);
		jiaoyu = (TextView) v.findViewById(R.id.jiaoyu);
		weisheng = (TextView) v.findViewById(R.id.weisheng);
		wenhua = (TextView) v.findViewById(R.id.wenhua);
		gonggong = (TextView) v.findViewById(R.id.gonggong);
		guoji = (TextView) v.findViewById(R.id.guoji);
	}

	/**
	 * hezuo1 gets R.id.hezuo, the same id as the tab image, which is why onClick tells them apart
	 * by identity.
	 */
	public void findHezuoId(View v) {
		all3 = (TextView) v.findViewById(R.id.all);
		zu = (TextView) v.findViewById(R.id.zu);
		he = (TextView) v.findViewById(R.id.he);
		du = (TextView) v.findViewById(R.id.du);
		hezuo1 = (TextView) v.findViewById(R.id.hezuo);
		gu = (TextView) v.findViewById(R.id.gu);
		qi = (TextView) v.findViewById(R.id.qi);
	}

	/**
	 * Must run before register2(), which dereferences these fields.
	 */
	public void findRongziId(View v) {
		all2 = (TextView) v.findViewById(R.id.all);
		yi = (TextView) v.findViewById(R.id.yi);
		er = (TextView) v.findViewById(R.id.er);
		san = (TextView) v.findViewById(R.id.san);
		si = (TextView) v.findViewById(R.id.si);
		wu = (TextView) v.findViewById(R.id.wu);
		liu = (TextView) v.findViewById(R.id.liu);
	}

	/**
	 * Sends every option click to onClick, where flag decides which filter the label fills.
	 */
	public void register() {
		beijing.setOnClickListener(this);
		tianjin.setOnClickListener(this);
		hebei.setOnClickListener(this);
		shanxi.setOnClickListener(this);
		neimeng.setOnClickListener(this);
		shanghai.setOnClickListener(this);
		shandong.setOnClickListener(this);
		jiangsu.setOnClickListener(this);
		anhui.setOnClickListener(this);
		jiangxi.setOnClickListener(this);
		zhejiang.setOnClickListener(this);
		fujian.setOnClickListener(this);
		hubei.setOnClickListener(this);
		hunan.setOnClickListener(this);
		henan.setOnClickListener(this);
		guangdong.setOnClickListener(this);
		guangxi.setOnClickListener(this);
		hainan.setOnClickListener(this);
		chongqing.setOnClickListener(this);
		sichuan.setOnClickListener(this);
		guizhou.setOnClickListener(this);
		yunnan.setOnClickListener(this);
		xizang.setOnClickListener(this);
		shanxii.setOnClickListener(this);
		gansu.setOnClickListener(this);
		ningxia.setOnClickListener(this);
		xinjiang.setOnClickListener(this);
		qinghai.setOnClickListener(this);
		heilong.setOnClickListener(this);
		jilin.setOnClickListener(this);
		liaoning.setOnClickListener(this);
		xianggang.setOnClickListener(this);
		aomen.setOnClickListener(this);
		taiwan.setOnClickListener(this);
		all.setOnClickListener(this);
	}

	public void register1() {
		all1.setOnClickListener(this);
		nong.setOnClickListener(this);
		caikuang.setOnClickListener(this);
		zhizao.setOnClickListener(this);
		dianli.setOnClickListener(this);
		jianzhu.setOnClickListener(this);
		pifa.setOnClickListener(this);
		jiaotong.setOnClickListener(this);
		zhusu.setOnClickListener(this);
		xinxi.setOnClickListener(this);
		jinrong.setOnClickListener(this);
		fangchan.setOnClickListener(this);
		zulin.setOnClickListener(this);
		kexue.setOnClickListener(this);
		shuili.setOnClickListener(this);
		jumin.setOnClickListener(this);
		jiaoyu.setOnClickListener(this);
		weisheng.setOnClickListener(this);
		wenhua.setOnClickListener(this);
		gonggong.setOnClickListener(this);
		guoji.setOnClickListener(this);
	}

	public void register2() {
		all2.setOnClickListener(this);
		yi.setOnClickListener(this);
		er.setOnClickListener(this);
		san.setOnClickListener(this);
		si.setOnClickListener(this);
		wu.setOnClickListener(this);
		liu.setOnClickListener(this);
	}

	public void register3() {
		all3.setOnClickListener(this);
		zu.setOnClickListener(this);
		he.setOnClickListener(this);
		du.setOnClickListener(this);
		hezuo1.setOnClickListener(this);
		gu.setOnClickListener(this);
		qi.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each popup spans the display width and fills the parent's height.
		int width = getWindowManager().getDefaultDisplay().getWidth();
		int height = LayoutParams.FILL_PARENT;
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		// The 合作 option shares R.id.hezuo with the tab button, so it is sent to default by identity.
		switch (v == hezuo1 ? View.NO_ID : v.getId()) {

		case R.id.fanhui:
			finish();
			break;
		case R.id.area:
			// Only one popup shows at a time; opening a tab closes the previous one.
			if (pop != null) {
				pop.dismiss();
			}
			// Filters are cleared only when the field is empty. Example: after picking city X the
			// field reads "X   ", so opening the industry tab keeps X and both filters combine.
			if (search.getText().toString().equals("")) {
				ActivityCache.SearchActivity_city = "";
				ActivityCache.SearchActivity_hezuo = "";
				ActivityCache.SearchActivity_rongzi = "";
				ActivityCache.SearchActivity_hangye = "";
			}
			// Filter mode, with one request pending for the next text change, which the option
			// click below causes through setText.
			isKey = false;
			isRequest = true;
			// Highlights the chosen tab and resets the other three.
			area.setImageResource(R.drawable.diyu_press);
			hangye.setImageResource(R.drawable.hangye);
			rongzi.setImageResource(R.drawable.rognzi);
			hezuo.setImageResource(R.drawable.hezuofangshi);
			View view = LayoutInflater.from(this).inflate(R.layout.searcharea, null);
			findDiyuId(view);
			register();
			pop = new PopupWindow(view, width, height);
			pop.setBackgroundDrawable(dw);
			pop.showAsDropDown(area);
			// Tells the default branch that the next option sets the city filter.
			flag = 1;
			break;
		case R.id.hangye:
			if (pop != null) {
				pop.dismiss();
			}
			isRequest = true;
			if (search.getText().toString().equals("")) {
				ActivityCache.SearchActivity_city = "";
				ActivityCache.SearchActivity_hezuo = "";
				ActivityCache.SearchActivity_rongzi = "";
				ActivityCache.SearchActivity_hangye = "";
			}
			isKey = false;
			area.setImageResource(R.drawable.diyu);
			hangye.setImageResource(R.drawable.hangye_press);
			rongzi.setImageResource(R.drawable.rognzi);
			hezuo.setImageResource(R.drawable.hezuofangshi);
			View view1 = LayoutInflater.from(this).inflate(R.layout.searchhangye, null);
			findHangyeId(view1);
			register1();
			pop = new PopupWindow(view1, width, height);
			pop.setBackgroundDrawable(dw);
			pop.showAsDropDown(hangye);
			flag = 2;
			break;
		case R.id.rongzi:
			if (pop != null) {
				pop.dismiss();
			}
			if (search.getText().toString().equals("")) {
				ActivityCache.SearchActivity_city = "";
				ActivityCache.SearchActivity_hezuo = "";
				ActivityCache.SearchActivity_rongzi = "";
				ActivityCache.SearchActivity_hangye = "";
			}
			isRequest = true;
			isKey = false;
			area.setImageResource(R.drawable.diyu);
			hangye.setImageResource(R.drawable.hangye);
			rongzi.setImageResource(R.drawable.rongzi_press);
			hezuo.setImageResource(R.drawable.hezuofangshi);
			View view2 = LayoutInflater.from(this).inflate(R.layout.searchrongzi, null);
			findRongziId(view2);
			register2();
			pop = new PopupWindow(view2, width, height);
			pop.setBackgroundDrawable(dw);
			pop.showAsDropDown(rongzi);
			flag = 3;
			break;
		case R.id.hezuo:
			if (pop != null) {
				pop.dismiss();
			}
			isRequest = true;
			if (search.getText().toString().equals("")) {
				ActivityCache.SearchActivity_city = "";
				ActivityCache.SearchActivity_hezuo = "";
				ActivityCache.SearchActivity_rongzi = "";
				ActivityCache.SearchActivity_hangye = "";
			}
			isKey = false;
			area.setImageResource(R.drawable.diyu);
			hangye.setImageResource(R.drawable.hangye);
			rongzi.setImageResource(R.drawable.rognzi);
			hezuo.setImageResource(R.drawable.hezuo_press);
			View view3 = LayoutInflater.from(this).inflate(R.layout.searchfangshi, null);
			findHezuoId(view3);
			register3();
			pop = new PopupWindow(view3, width, height);
			pop.setBackgroundDrawable(dw);
			pop.showAsDropDown(hezuo);
			flag = 4;
			break;
		default:
			// pop is non-null here, because option listeners are registered only in the tab
			// branches, right before they assign pop.
			pop.dismiss();
			area.setImageResource(R.drawable.diyu);
			hangye.setImageResource(R.drawable.hangye);
			rongzi.setImageResource(R.drawable.rognzi);
			hezuo.setImageResource(R.drawable.hezuofangshi);
			String str = ((TextView) v).getText().toString();
			// The option with this label clears that category's filter, sending an empty string.
			if (str.equals("全部")) {
				str = "";
			}
			if (flag == 1) {
				ActivityCache.SearchActivity_city = str;
			} else if (flag == 2) {
				ActivityCache.SearchActivity_hangye = str;
			} else if (flag == 3) {
				ActivityCache.SearchActivity_rongzi = str;
			} else if (flag == 4) {
				ActivityCache.SearchActivity_hezuo = str;
			}
			// This setText fires onTextChanged, which sends the request. Example: city "X", hangye
			// "Y", others empty gives "X Y   ", one space after each of the four values.
			search.setText(ActivityCache.SearchActivity_city + " " + ActivityCache.SearchActivity_hangye + " " + ActivityCache.SearchActivity_rongzi + " " + ActivityCache.SearchActivity_hezuo + " ");
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Icons reset even when the popup was already closed; the key then goes on to super.
			if (pop != null) {
				boolean showing = pop.isShowing();
				pop.dismiss();
				area.setImageResource(R.drawable.diyu);
				hangye.setImageResource(R.drawable.hangye);
				rongzi.setImageResource(R.drawable.rognzi);
				hezuo.setImageResource(R.drawable.hezuofangshi);
				// Back with a popup showing closes only that popup.
				if (showing) {
					return true;
				}
			}
		}
		// Otherwise the activity's own handling takes Back, which closes this screen.
		return super.onKeyDown(keyCode, event);
	}

	public void getData() {
		System.out.println("----->" + ActivityCache.SearchActivity_city + "---" + ActivityCache.SearchActivity_hangye);
		SearchHttp searchHttp = new SearchHttp();
		// Stored before start() so getSearchResult, running on the new thread, finds itself as the
		// current search; volatile makes the write visible to that thread.
		this.searchHttp = searchHttp;
		if (isKey) {
			searchHttp.setParameter("", "", "", "", "", ActivityCache.SearchActivity_keyword, "", String.valueOf(index), this);
		} else {
			searchHttp.setParameter(ActivityCache.SearchActivity_city, ActivityCache.SearchActivity_hangye, ActivityCache.SearchActivity_rongzi, "", "", "", ActivityCache.SearchActivity_hezuo,
					String.valueOf(index), this);
			// flag goes back to 0 after each filtered request, so that typing goes back to keyword
			// mode; pull-to-refresh and page loads keep the filters, as isKey stays false.
			flag = 0;
		}
		// The reply arrives through getSearchResult on the search thread.
		searchHttp.start();
	}

	/**
	 * The handler is created in onCreate on the UI thread, so list, progress bar and keyboard
	 * changes from a search result run there. what 0 means rows came back, in msg.obj; what 1
	 * means no data came back.
	 */
	public class SearchHandler extends Handler {

		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				// Hides the soft keyboard once results come back.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
				progressBar.setVisibility(View.GONE);
				listView.onRefreshComplete();
				// The footer is re-added because onCreate and the no-data case remove it.
				listView.addFootView();
				listView.showFootViewMore();
				// Page 1 replaces the list; later pages append. Example: onMore raises index to 2,
				// so the new rows follow the old ones.
				if (index == 1) {
					newsAdapter.clear();
				}
				newsAdapter.add((List<Object>) msg.obj);
				newsAdapter.upData();
				break;

			case 1:
				progressBar.setVisibility(View.GONE);
				listView.onRefreshComplete();
				Toast.makeText(getApplicationContext(), "无返回数据！", Toast.LENGTH_SHORT).show();
				// Removing the footer stops further load-more requests after an empty reply.
				listView.removeFootView();
				break;
			}
		}
	}

	@Override
	public void getSearchResult(FilterCifitProjects searchCifitProjects) {
		// Runs on the search's own thread; a reply to a search that a later one replaced is dropped.
		if (Thread.currentThread() != searchHttp) {
			return;
		}
		// A null response or null data list counts as "no data". An empty data list still goes the
		// success route and shows zero new rows. Each reply collects its rows in a list of its own.
		List<Object> adapterData = new ArrayList<Object>();
		if (searchCifitProjects != null && searchCifitProjects.getData() != null) {
			// Each project maps to a News row with its creation time, name and id.
			for (int i = 0; i < searchCifitProjects.getData().size(); i++) {
				News news = new News();
				news.setTime(searchCifitProjects.getData().get(i).getCreate_time());
				news.setTitle(searchCifitProjects.getData().get(i).getProject_name_cn());
				news.setProjectId(searchCifitProjects.getData().get(i).getId());
				adapterData.add(news);
			}
			searchHandler.obtainMessage(0, adapterData).sendToTarget();
		} else {
			searchHandler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position runs one ahead of the adapter list, so the first result is at position 1 and
		// reads index 0.
		ActivityCache.projectId = ((News) newsAdapter.getList().get(position - 1)).getProjectId();
		System.out.println("id====" + ActivityCache.projectId);
		// The chosen project is passed through ActivityCache.projectId; the intent carries no
		// extras.
		Intent intent = new Intent(this, ProjectShowActivity.class);
		startActivity(intent);
	}

	@Override
	public void onRefresh() {
		// Reloads page 1 in the current mode: the keyword if isKey is true, otherwise the stored
		// filters.
		index = 1;
		getData();
	}

	@Override
	public void onMore() {
		// index is raised before getData reads it, so the next page is requested; the loading
		// footer shows until the handler shows "more" or removes it.
		index++;
		getData();
		listView.showFootViewLoading();
	}

	public class MyTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			System.out.println("==========>>" + isKey);
			// Keyword mode: any text change restarts from page 1 with the trimmed field text as
			// the keyword. In filter mode only the single change made by a popup choice sends a
			// request, from page 1, because isRequest is cleared right after.
			if (flag == 0) {
				// Any typing switches back to keyword mode, dropping the filters from the next
				// request.
				isKey = true;
				ActivityCache.SearchActivity_keyword = SearchActivity.this.search.getText().toString().trim();
				SearchActivity.this.index = 1;
				SearchActivity.this.getData();
			} else if (isRequest) {
				SearchActivity.this.index = 1;
				SearchActivity.this.getData();
				isRequest = false;
			}
		}
	}
}
