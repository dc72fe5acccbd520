/*
 * Builds a top bar of seven image buttons, keeps exactly one of them drawn as pressed, and opens
 * the matching sub screen. findView inflates the bar and looks up the buttons, registeredEvents
 * sends every button's clicks to onClick, and loadView attaches the bar and simulates a click on
 * the first button so a sub screen is open from the start. onClick is the single place that turns
 * a button id into an ActivityPath value plus a full set of images, then hands that path to
 * showSubActivity.
 */
package com.dorvevan.xiamen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.absclass.OnSubActivityJumpListener;
import com.dorvevan.xiamen.base.BaseMenu;
import com.dorvevan.xiamen.utll.ActivityPath;

public class Zhanhui_Menu extends BaseMenu implements View.OnClickListener,OnSubActivityJumpListener{
    /**
     * Points at the instance whose findView ran most recently; it stays null until then and is
     * overwritten by each later instance.
     */
    public static  Zhanhui_Menu zhanhui_Menu;
private ImageView guanyutouqiahui;
private ImageView huiyianpei,canhuizhinan,zhanshangzhinan;
private ImageView dahuifuwu;
private ImageView zhanshangzhanpin,zhanweitu;
/**
 * Root of the inflated zhanhui_menu layout; the seven buttons are looked up inside it, and
 * loadView passes it to addTopView.
 */
private View topView;
@Override
public void findView() {
	super.findView();
	zhanhui_Menu=this;
	// Inflated with a null parent, so layout attributes on the XML root are not applied; loadView
	// supplies full-width, wrap-content params instead.
	topView=this.getLayoutInflater().inflate(R.layout.zhanhui_menu, null);
	// registeredEvents, loadView and onClick all dereference these fields, so findView has to run
	// before any of them or they throw NullPointerException.
	guanyutouqiahui=(ImageView)topView.findViewById(R.id.guanyutouqiahui_btn);
	dahuifuwu=(ImageView)topView.findViewById(R.id.dahuifuwu_btn);
	huiyianpei=(ImageView)topView.findViewById(R.id.huiyianpei_btn);
	canhuizhinan=(ImageView)topView.findViewById(R.id.canhuizhinan_btn);
	zhanshangzhinan=(ImageView)topView.findViewById(R.id.zhanshangzhinan_btn);
	zhanshangzhanpin=(ImageView)topView.findViewById(R.id.zhanshangzhanpin_btn);
	zhanweitu=(ImageView)topView.findViewById(R.id.zhanweitu_btn);
	
}
@Override
public void registeredEvents() {
	super.registeredEvents();
	// All seven buttons share this one listener; onClick tells them apart by view id.
	guanyutouqiahui.setOnClickListener(this);
	huiyianpei.setOnClickListener(this);
	canhuizhinan.setOnClickListener(this);
	zhanshangzhinan.setOnClickListener(this);
	dahuifuwu.setOnClickListener(this);
	zhanshangzhanpin.setOnClickListener(this);
	zhanweitu.setOnClickListener(this);
}
@Override
public void loadView() {
	super.loadView();
	RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
			RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	addTopView(topView, params);
	// performClick runs onClick synchronously with the first button's id, so that button is drawn
	// pressed and its sub screen is requested before the user touches anything; if no listener had
	// been set yet, this call would do nothing.
	guanyutouqiahui.performClick();
}

@Override
public void onClick(View v) {
	// Each case assigns path and resets all seven images, the clicked button to its press drawable
	// and the other six to their normal drawable, so the bar never shows two pressed buttons. For
	// example, clicking zhanweitu_btn sets path to ZHANWEITU and only zhanweitu gets
	// zhanweitu_press_btn.
	switch (v.getId()) {
	case R.id.guanyutouqiahui_btn:
		path = ActivityPath.GUANYUTOUQIAHUI;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_press_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_btnx);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_btn);
		break;
	case R.id.huiyianpei_btn:
		path = ActivityPath.HUIYIANPEI;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_press_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_btnx);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_btn);
		break;
	case R.id.canhuizhinan_btn:
		path = ActivityPath.CANHUIZHINAN;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_press_btn);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_btn);
		break;
	case R.id.zhanshangzhinan_btn:
		path = ActivityPath.ZHANSHANGZHINAN;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_btnx);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_press_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_btn);
		break;
	case R.id.dahuifuwu_btn:
		path = ActivityPath.DAHUIFUWU;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_btnx);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_press_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_btn);
		break;
	case R.id.zhanshangzhanpin_btn:
		path = ActivityPath.ZHANSHANGZHANPIN;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_btnx);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_press_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_btn);
		break;
	case R.id.zhanweitu_btn:
		path = ActivityPath.ZHANWEITU;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_btnx);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_press_btn);
		break;
	// Any other id falls back to the same state as the guanyutouqiahui_btn case.
	default:
		path = ActivityPath.GUANYUTOUQIAHUI;
		guanyutouqiahui.setImageResource(R.drawable.guanyutoujiahui_press_btn);
		huiyianpei.setImageResource(R.drawable.dahuihuodong_btn);
		canhuizhinan.setImageResource(R.drawable.canhuizhinan_btnx);
		zhanshangzhinan.setImageResource(R.drawable.zhanshangzhinan_btn);
		dahuifuwu.setImageResource(R.drawable.dahuifuwu_btn);
		zhanshangzhanpin.setImageResource(R.drawable.zhanshangzhanpin_btn);
		zhanweitu.setImageResource(R.drawable.zhanweitu_btn);
		break;
	}
	// Runs after every case, the fallback included, so each click requests a sub screen for the
	// chosen path, even when the already pressed button is clicked again.
	showSubActivity( path);

}
}
