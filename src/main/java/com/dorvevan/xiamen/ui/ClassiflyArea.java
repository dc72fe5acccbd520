/*
 * Region picker with 34 labelled TextViews, each clicked through this activity's onClick. Clicking
 * any label stores its displayed text in ActivityCache.ClassiflyArea_city and opens AreaContent,
 * which uses that text as its title and request parameter. The back icon forwards a back key to
 * Xiangmu_Menu.xiangmu_Menu instead of finishing this activity. findId must run before register,
 * because register dereferences the fields that findId assigns.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;

public class ClassiflyArea extends Activity implements View.OnClickListener {
	private ImageView downBack;
	private TextView title;
	private TextView beijing, tianjin, hebei, shanxi, neimeng;
	private TextView shanghai, shandong, jiangsu, anhui, jiangxi;
	private TextView zhejiang, fujian, hubei, hunan, henan;
	private TextView guangdong, guangxi, hainan, chongqing, sichuan;
	private TextView guizhou, yunnan, xizang, shanxii, gansu;
	private TextView ningxia, xinjiang, qinghai, heilong, jilin;
	private TextView liaoning, xianggang, aomen, taiwan;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.area);
		downBack = (ImageView) findViewById(R.id.downback);
		title = (TextView) findViewById(R.id.date);
		// The title is the label the user tapped in Classify, which stores it in Classify_title.
		title.setText(ActivityCache.Classify_title);
		downBack.setOnClickListener(this);
		findId();
		register();
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * 控件对应ID方法
	 */
	public void findId() {
		// Each id must exist in R.layout.area. Otherwise findViewById returns null and the
		// matching call in register throws.
		beijing = (TextView) findViewById(R.id.beijing);
		tianjin = (TextView) findViewById(R.id.tianjin);
		hebei = (TextView) findViewById(R.id.hebei);
		shanxi = (TextView) findViewById(R.id.shanxi);
		neimeng = (TextView) findViewById(R.id.neimeng);

		shanghai = (TextView) findViewById(R.id.shanghai);
		shandong = (TextView) findViewById(R.id.shandong);
		jiangsu = (TextView) findViewById(R.id.jiangsu);
		anhui = (TextView) findViewById(R.id.anhui);
		jiangxi = (TextView) findViewById(R.id.jiangxi);

		zhejiang = (TextView) findViewById(R.id.zhejiang);
		fujian = (TextView) findViewById(R.id.fujian);
		hubei = (TextView) findViewById(R.id.hubei);
		hunan = (TextView) findViewById(R.id.hunan);
		henan = (TextView) findViewById(R.id.henan);

		guangdong = (TextView) findViewById(R.id.guangdong);
		guangxi = (TextView) findViewById(R.id.guangxi);
		hainan = (TextView) findViewById(R.id.hainan);
		chongqing = (TextView) findViewById(R.id.chongqing);
		sichuan = (TextView) findViewById(R.id.sichuan);

		guizhou = (TextView) findViewById(R.id.guizhou);
		yunnan = (TextView) findViewById(R.id.yunnan);
		xizang = (TextView) findViewById(R.id.xizang);
		shanxii = (TextView) findViewById(R.id.shanxii);
		gansu = (TextView) findViewById(R.id.gansu);

		ningxia = (TextView) findViewById(R.id.ningxia);
		xinjiang = (TextView) findViewById(R.id.xinjiang);
		qinghai = (TextView) findViewById(R.id.qinghai);
		heilong = (TextView) findViewById(R.id.heilong);
		jilin = (TextView) findViewById(R.id.jilin);

		liaoning = (TextView) findViewById(R.id.liaoning);
		xianggang = (TextView) findViewById(R.id.xianggang);
		aomen = (TextView) findViewById(R.id.aomen);
		taiwan = (TextView) findViewById(R.id.taiwan);
	}

	/**
	 * 控件注册方法
	 */
	public void register() {
		// Only labels registered here respond to taps; a label added to findId but not here stays
		// inert.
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
	}

	/**
	 * 所有点击事件方法
	 */
	public void onClick(View v) {
		// Only the back icon is matched by id. Every other registered view falls to default and is
		// cast to TextView, so only TextViews may be registered with this listener.
		switch (v.getId()) {
		case R.id.downback:
			// The back key is forwarded with a null KeyEvent.
			Xiangmu_Menu.xiangmu_Menu.onKeyDown(KeyEvent.KEYCODE_BACK, null);
			break;
		default:
			TextView view = (TextView) v;
			// The visible label text, not the view id, becomes the region, so changing a label's
			// text in the layout changes what AreaContent requests.
			ActivityCache.ClassiflyArea_city = view.getText().toString();
			Intent intent = new Intent(this, AreaContent.class);
			startActivity(intent);
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is reported as unhandled and super is skipped, so this activity never finishes
		// itself on the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

}
