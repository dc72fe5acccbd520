/*
 * Runs the main screen: a top bar, a bottom tab bar and a body area that holds one embedded
 * activity's view at a time. It overrides the BaseMenu hooks findView, registeredEvents, loadView
 * and init, and each one calls super first. registeredEvents and init use the views that findView
 * creates. A tab tap picks an ActivityPath, marks that tab selected and swaps the body for the
 * decor view of that path. Left and right swipes reported by GestureProxy act as taps on settings
 * and search. The back key goes to the current embedded activity. destroying the screen clears
 * ActivityCache.UserId.
 */
package com.dorvevan.xiamen.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.base.BaseMenu;
import com.dorvevan.xiamen.utll.ActivityPath;
import com.dorvevan.xiamen.utll.GestureProxy;

public class Main extends BaseMenu implements View.OnClickListener,
		GestureProxy.GestureListener {
	View topView, bottomMenu;
	ImageView search, shezhi;
	Button zhanhui, zhixun, xiangmu, tuijian;
	ImageView quanzhi;
	/**
	 * Fills the parent in both directions and is used only for the body view. loadView declares a
	 * local of the same name, which hides this field.
	 */
	RelativeLayout.LayoutParams layoutParams;
	ZhanshangzhanpinActivity zhanshangzhanpinActivity;
	private GestureProxy gestureProxy;
	private Intent intent;

	@Override
	public void findView() {
		super.findView();
		topView = getLayoutInflater().inflate(R.layout.mian_top, null);
		bottomMenu = getLayoutInflater().inflate(R.layout.main_bottom, null);
		zhanhui = (Button) bottomMenu.findViewById(R.id.bottom_5);
		zhixun = (Button) bottomMenu.findViewById(R.id.bottom_1);
		xiangmu = (Button) bottomMenu.findViewById(R.id.bottom_2);
		tuijian = (Button) bottomMenu.findViewById(R.id.bottom_3);
		quanzhi = (ImageView) bottomMenu.findViewById(R.id.bottom_4);
		layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		search = (ImageView) topView.findViewById(R.id.left);
		shezhi = (ImageView) topView.findViewById(R.id.right);
		// Main is passed as both the context and the listener. The proxy sees every touch through
		// dispatchTouchEvent and calls back the gesture methods below.
		gestureProxy = new GestureProxy(Main.this, Main.this);
	}

	@Override
	public void registeredEvents() {
		super.registeredEvents();
		zhanhui.setOnClickListener(this);
		zhixun.setOnClickListener(this);
		xiangmu.setOnClickListener(this);
		tuijian.setOnClickListener(this);
		quanzhi.setOnClickListener(this);
		shezhi.setOnClickListener(this);
		search.setOnClickListener(this);
	}

	@Override
	public void loadView() {
		super.loadView();
		// Full width and content height. The one params object is used for both the bottom bar and
		// the top bar.
		android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		addBottomView(bottomMenu, layoutParams);
		addTopView(topView, layoutParams);
		
	}

	@Override
	public void init() {
		super.init();
		// Selecting the first tab through performClick runs onClick, so the ZHANHUI body is loaded
		// at start-up just as a tap would load it.
		zhanhui.performClick();
		showPush();
	}

	/**
	 * The search and settings buttons only open their screens and leave the body as it is; the
	 * tabs go through the switch below.
	 */
	public void onClick(View v) {
		/* 搜索页面跳转 */
		if (v.getId() == R.id.left) {
			Intent intent = new Intent(this, SearchActivity.class);
			startActivity(intent);
			return;
		} else if (v.getId() == R.id.right) {
			Intent intent = new Intent(this, Setting.class);
			startActivity(intent);
			return;
		}
		// The switch always assigns a path. For bottom_4 and for any other id, all four Buttons
		// end up deselected, and unknown ids fall back to ZHANHUI.
		String path = null;
		switch (v.getId()) {
		case R.id.bottom_5:
			path = ActivityPath.ZHANHUI;

			// Each case gives all four Buttons the same background and sets selected only on the
			// tapped one. For example, tapping bottom_2 leaves only xiangmu selected.
			zhanhui.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhanhui.setSelected(true);
			xiangmu.setBackgroundResource(R.drawable.sel_zhbaoming);
			xiangmu.setSelected(false);
			zhixun.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhixun.setSelected(false);
			tuijian.setBackgroundResource(R.drawable.sel_zhbaoming);
			tuijian.setSelected(false);
			break;
		case R.id.bottom_1:
			path = ActivityPath.ZIXUN;
			zhanhui.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhanhui.setSelected(false);
			xiangmu.setBackgroundResource(R.drawable.sel_zhbaoming);
			xiangmu.setSelected(false);
			zhixun.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhixun.setSelected(true);
			tuijian.setBackgroundResource(R.drawable.sel_zhbaoming);
			tuijian.setSelected(false);
			break;
		case R.id.bottom_2:
			path = ActivityPath.XIANGMU;
			zhanhui.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhanhui.setSelected(false);
			xiangmu.setBackgroundResource(R.drawable.sel_zhbaoming);
			xiangmu.setSelected(true);
			zhixun.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhixun.setSelected(false);
			tuijian.setBackgroundResource(R.drawable.sel_zhbaoming);
			tuijian.setSelected(false);
			break;
		case R.id.bottom_3:
			path = ActivityPath.TUIJIAN;
			zhanhui.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhanhui.setSelected(false);
			xiangmu.setBackgroundResource(R.drawable.sel_zhbaoming);
			xiangmu.setSelected(false);
			zhixun.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhixun.setSelected(false);
			tuijian.setBackgroundResource(R.drawable.sel_zhbaoming);
			tuijian.setSelected(true);
			break;
		case R.id.bottom_4:
			path = ActivityPath.QUANZI;
			zhanhui.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhanhui.setSelected(false);
			xiangmu.setBackgroundResource(R.drawable.sel_zhbaoming);
			xiangmu.setSelected(false);
			zhixun.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhixun.setSelected(false);
			tuijian.setBackgroundResource(R.drawable.sel_zhbaoming);
			tuijian.setSelected(false);
			break;
		default:
			path = ActivityPath.ZHANHUI;
			zhanhui.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhanhui.setSelected(false);
			xiangmu.setBackgroundResource(R.drawable.sel_zhbaoming);
			xiangmu.setSelected(false);
			zhixun.setBackgroundResource(R.drawable.sel_zhbaoming);
			zhixun.setSelected(false);
			tuijian.setBackgroundResource(R.drawable.sel_zhbaoming);
			tuijian.setSelected(false);
			break;
		}
		// Replaces the body with the decor view of the embedded activity for the chosen path,
		// using the full-size field params.
		View view = getActivityDecorView(path);
		addBodyView(view, layoutParams);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is passed to whichever embedded activity is current. The method returns false for
		// every key and never calls super, so Main does nothing else with key presses.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Activity activity = getCurrentActivity();
			activity.onKeyDown(keyCode, event);
		}
		return false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Each touch goes to the gesture proxy before normal dispatch, so swipes are detected
		// while child views still get the event.
		gestureProxy.setMotionEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * A left swipe reuses the settings button's click and opens Setting just as a tap would.
	 * gestureRight does the same with search.
	 */
	@Override
	public void gestureLeft(Float vX) {
		// 如果在展商展品页面屏蔽手势
		if (ZhanshangzhanpinActivity.activity == null)
			shezhi.performClick();
	}

	@Override
	public void gestureRight(Float vX) {
		// 如果在展商展品页面屏蔽手势
		if (ZhanshangzhanpinActivity.activity == null)
			search.performClick();
	}

	/**
	 * Vertical swipes are reported but cause no action.
	 */
	@Override
	public void gestureUp(Float vY) {

	}

	@Override
	public void gestureDown(Float vY) {

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the user id is cleared here. Token, name and islogin keep their values in
		// ActivityCache.
		ActivityCache.UserId=null;
	}
	/* 处理推送弹出界面 */
	public void showPush() {
		// A dialog appears only when the launching intent has a non-null "key" extra, and it shows
		// that text. The OK listener does nothing extra, so tapping it just closes the dialog.
		intent = this.getIntent();
		if (intent != null) {
			String problem = intent.getStringExtra("key");
			if (problem != null) {
				new AlertDialog.Builder(Main.this).setMessage(problem)
						.setTitle("消息").setPositiveButton("确定", new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
							}
						}).show();
			}
		}
	}
}
