/*
 * Top-level category menu with four entries. Tapping an entry stores its label in
 * ActivityCache.Classify_title and asks Xiangmu_Menu.xiangmu_Menu to switch to the sub-activity
 * chosen by an ActivityPath constant.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.adapter.MyAdapter;
import com.dorvevan.xiamen.utll.ActivityPath;
import com.dorvevan.xiamen.utll.RefreshListView;

public class Classify extends Activity implements AdapterView.OnItemClickListener {
	private RefreshListView list;
	private String[] str = { "行业分类", "地域分类", "融资额度分类", "合作方式分类" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contentlist);
		list = (RefreshListView) findViewById(R.id.contentlist);
		// The footer is removed because the list is fixed and never loads more.
		list.removeFootView();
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

	/*
	 * 点击某记录跳转页面所响应的方法
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView textView = (TextView) view.findViewById(R.id.itemcontent);
		ActivityCache.Classify_title = textView.getText().toString();
		// Positions are shifted down by one, so the first entry at position 1 gives case 0. The
		// mapping is not in list order: the first entry opens FENLEI_2 and the second, "地域分类",
		// opens FENLEI_1.
		switch (position - 1) {
		case 0:
			Xiangmu_Menu.xiangmu_Menu.onSubActivityJump(ActivityPath.FENLEI_2);
			break;
		case 1:
			Xiangmu_Menu.xiangmu_Menu.onSubActivityJump(ActivityPath.FENLEI_1);
			break;
		case 2:
			Xiangmu_Menu.xiangmu_Menu.onSubActivityJump(ActivityPath.FENLEI_3);
			break;
		case 3:
			Xiangmu_Menu.xiangmu_Menu.onSubActivityJump(ActivityPath.FENLEI_4);
		default:
			break;
		}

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
