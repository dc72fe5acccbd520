/*
 * Builds a tab strip and a fragment stack in onCreate, then switches between them only through
 * showTab, the one place that changes which search is visible. The position in titles, fragments
 * and tabs is the shared key, carried on each tab view as its tag, so the three arrays must keep
 * the same length and order. Analytics sessions follow onResume and onPause.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.LazyFragment;

/**
 * 展商展品: four tabs over the exhibitor searches SearchByName, SearchByPlace, SearchByArea and
 * SearchByAll. It runs embedded in Zhanhui_Menu, whose window the searches use for their dialogs.
 * All four fragments are added at once and only the chosen one is shown; it alone gets
 * setUserVisibleHint(true), so a search loads its lists when its tab is first opened.
 */
public class ZhanshangzhanpinActivity extends Activity implements View.OnClickListener {
	/**
	 * This screen while it is shown, null otherwise. Main ignores swipes while it is set, so they
	 * do not leave the search.
	 */
	public static Activity activity;

	private String[] titles = { "按名称", "按国家", "按展区", "综合查询" };
	private LazyFragment[] fragments;
	private View[] tabs;
	/**
	 * Index of the shown fragment; -1 until the first showTab, so that call has nothing to hide.
	 */
	private int current = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhanhuizhanpinactivity);
		LinearLayout indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);
		fragments = new LazyFragment[] { new SearchByName(), new SearchByPlace(),
				new SearchByArea(), new SearchByAll() };
		tabs = new View[fragments.length];
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			tabs[i] = getLayoutInflater().inflate(R.layout.psts_tab, indicator, false);
			((TextView) tabs[i].findViewById(R.id.psts_tab_title)).setText(titles[i]);
			// onClick reads this boxed Integer back as the index, so the tag must stay an Integer.
			tabs[i].setTag(i);
			tabs[i].setOnClickListener(this);
			indicator.addView(tabs[i], new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.MATCH_PARENT, 1));
			transaction.add(R.id.id_stickynavlayout_viewpager, fragments[i]);
			// Every fragment starts hidden, so nothing is on screen until showTab(0) below shows
			// the first.
			transaction.hide(fragments[i]);
		}
		transaction.commit();
		showTab(0);
	}

	/**
	 * Shows the fragment at index and hides the one shown before; the chosen tab is drawn
	 * selected.
	 */
	private void showTab(int index) {
		if (index == current) {
			return;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (current >= 0) {
			transaction.hide(fragments[current]);
			// The hint goes false on the old fragment before the new one gets true, so at most one
			// search holds the visible hint at a time.
			fragments[current].setUserVisibleHint(false);
		}
		transaction.show(fragments[index]);
		transaction.commit();
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == index);
		}
		current = index;
		fragments[index].setUserVisibleHint(true);
	}

	@Override
	public void onClick(View v) {
		showTab((Integer) v.getTag());
	}

	@Override
	public void onResume() {
		super.onResume();
		activity = this;
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		activity = null;
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is left to Zhanhui_Menu, as on the other tabs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
