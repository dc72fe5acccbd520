/*
 * Lists six fixed cooperation modes under the title held in ActivityCache.Classify_title and opens
 * HezuoContent for the tapped one. The choice travels through the static
 * ActivityCache.ClassifyFangshi_type field rather than an intent extra.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.MyAdapter;

public class ClassifyFangshi extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private String[] str1 = { "租赁", "合资", "独资", "合作", "股权转让", "其它" };

	private ListView list;
	private TextView title;
	private ImageView downBack;

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutmeeting);
		list = (ListView) findViewById(R.id.meeting);
		title = (TextView) findViewById(R.id.downtitle);
		downBack = (ImageView) findViewById(R.id.back);
		downBack.setOnClickListener(this);
		list.setOnItemClickListener(this);

		String titles = ActivityCache.Classify_title;
		title.setText(titles);
		MyAdapter adapter = new MyAdapter(this, str1);
		list.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		String type = ((TextView) view.findViewById(R.id.itemcontent)).getText()
				.toString();
		Intent intent = new Intent(this, HezuoContent.class);
		// Written before startActivity so the field already holds this mode when the next screen
		// starts.
		ActivityCache.ClassifyFangshi_type = type;
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Back is delegated to the static Xiangmu_Menu instance with a null KeyEvent, so only
			// the key code carries meaning.
			Xiangmu_Menu.xiangmu_Menu
					.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			break;
		default:
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Returning false without calling super leaves the back key unconsumed, so this
			// activity does not finish itself.
			return false;
		default:
		}
		return super.onKeyDown(keyCode, event);
	}
}
