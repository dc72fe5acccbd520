/*
 * Lists four fixed meeting headings through MyAdapter. A tap opens ArrangeDetail with the row's
 * title and its position, and the back key bypasses the default Activity handling.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.adapter.MyAdapter;

public class MeetingArrange extends Activity implements
		AdapterView.OnItemClickListener {
	private ListView list;
	private RelativeLayout relativeLayout;
	/**
	 * ArrangeDetail receives the list position, which is the index into this array, so the order
	 * of the entries matters.
	 */
	private String str[] = { "主要活动",
			"国际投资论坛", "主要会议安排","项目对接会" };

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting);
		relativeLayout=(RelativeLayout) findViewById(R.id.huigutitle);
		// The shared aboutmeeting layout has a title bar that this screen hides.
		relativeLayout.setVisibility(View.GONE);
		list = (ListView) this.findViewById(R.id.meeting);
		list.setAdapter(new MyAdapter(this, str));
		list.setOnItemClickListener(this);

	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		Intent intent = new Intent();
		// The title is read from the tapped row's itemcontent view rather than from str, so
		// MyAdapter's row layout must contain that id.
		String tit = ((TextView) view.findViewById(R.id.itemcontent)).getText()
				.toString();
		intent.setClass(MeetingArrange.this, ArrangeDetail.class);
		intent.putExtra("tit", tit);
		intent.putExtra("position", position);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Returning false without calling super skips the default back handling for this activity.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}

		return super.onKeyDown(keyCode, event);
	}
}
