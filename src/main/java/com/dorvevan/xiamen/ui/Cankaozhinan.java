/*
 * Shows a fixed list of six guide topics with the title bar hidden. Tapping a topic stores its
 * visible text and its list position in ActivityCache and opens ZhiNan.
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
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.MyAdapter;

public class Cankaozhinan extends Activity implements AdapterView.OnItemClickListener {
	private ListView list;
	/**
	 * The order of these labels sets the positions stored on tap, for example the fourth label
	 * gives position 3.
	 */
	private String[] str = { "票证办理", "报到须知", "记者报到须知", "我要参加论坛研讨会", "参会问答",
			"参会联络" };
	private RelativeLayout relativeLayout;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting);
		list = (ListView) findViewById(R.id.meeting);
		relativeLayout = (RelativeLayout) findViewById(R.id.huigutitle);
		relativeLayout.setVisibility(RelativeLayout.GONE);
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView textView = (TextView) view.findViewById(R.id.itemcontent);
		ActivityCache.Cankaozhinan_title = textView.getText().toString();
		// A plain ListView position is stored unshifted; the first entry gives 0.
		ActivityCache.Cankaozhinan_position = position;
		Intent intent = new Intent(this, ZhiNan.class);
		startActivity(intent);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns false without calling super, so this activity does not start its own back
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
