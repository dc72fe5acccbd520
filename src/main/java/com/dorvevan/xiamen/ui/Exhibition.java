/*
 * Shows a two-row menu through MyAdapter, sends each tap by position to its screen, and reports
 * resume and pause to the Umeng analytics agent.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.MyAdapter;
import com.dorvevan.xiamen.utll.ActivityPath;

/**
 * 关于投洽会, the default screen of the 展会 tab: the fair's picture above two rows. 大会介绍 starts
 * Introduce as its own activity, since Introduce finishes itself; 历届回顾 shows Retrospect inside
 * Zhanhui_Menu, whose stack Retrospect's back button pops.
 */
public class Exhibition extends Activity implements AdapterView.OnItemClickListener {
	private ListView list;
	/**
	 * onItemClick maps positions 0 and 1 to these titles, so reordering the array needs the switch
	 * changed too.
	 */
	private String[] str = { "大会介绍", "历届回顾" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutexhibition);
		list = (ListView) findViewById(R.id.meeting);
		list.setAdapter(new MyAdapter(this, str));
		list.setOnItemClickListener(this);
	}

	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below, so the analytics library sees when this screen
		// is shown and left.
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			startActivity(new Intent(this, Introduce.class));
			break;
		case 1:
			// Goes through the static zhanhui_Menu field, so that host must already be set when
			// this row is tapped; otherwise the call throws NullPointerException.
			Zhanhui_Menu.zhanhui_Menu.onSubActivityJump(ActivityPath.RETROSPECT);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is left to Zhanhui_Menu, as on the other tabs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Returning false without calling super keeps Activity's default back handling, which
			// would finish this screen, from running.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
