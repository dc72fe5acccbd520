/*
 * Builds a bar of four image tabs on top of the BaseMenu frame and switches the shown sub-activity
 * when a tab is tapped. findView inflates the bar and looks up its views, registeredEvents hooks
 * the tabs to onClick, and loadView adds the bar and selects the first tab by a simulated click.
 * onResume shows or hides the container of the "我的发布" tab, depending on whether
 * ActivityCache.UserId is set.
 */
package com.dorvevan.xiamen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.base.BaseMenu;
import com.dorvevan.xiamen.utll.ActivityPath;

/**
 * 圈子菜单
 * */
public class Quanzhi_Menu extends BaseMenu implements View.OnClickListener {

	ImageView wodeguanzhu;
	ImageView yizan;
	ImageView wofabu;
	ImageView liulanjilu;
	View topView;//顶层菜单内容
	LinearLayout fabuOuter;
	@Override
	public void findView() {
		super.findView();
		topView = getLayoutInflater().inflate(R.layout.quanzi_menu, null);
		wodeguanzhu = (ImageView) topView.findViewById(R.id.guanzhu_btn);
		yizan = (ImageView) topView.findViewById(R.id.yizan_btn);
		wofabu = (ImageView) topView.findViewById(R.id.fabu_btn);
		liulanjilu = (ImageView) topView.findViewById(R.id.liulanjilu_btn);
		fabuOuter = (LinearLayout)topView.findViewById(R.id.fabu_outer);
	}

	@Override
	public void registeredEvents() {
		super.registeredEvents();
		wodeguanzhu.setOnClickListener(this);
		yizan.setOnClickListener(this);
		wofabu.setOnClickListener(this);
		liulanjilu.setOnClickListener(this);
	}

	@Override
	public void loadView() {
		super.loadView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		addTopView(topView, layoutParams);
		// performClick goes through onClick, so the first tab gets its pressed image and its
		// sub-activity is shown, just as if it had been tapped.
		wodeguanzhu.performClick();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(ActivityCache.UserId==null){//根据用户id，判断是否隐藏“我的发布”按钮
			fabuOuter.setVisibility(View.GONE);
		}
		else{
			fabuOuter.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// Each case sets the inherited path, gives the tapped tab its pressed image and resets the
		// other three, so one tab at a time looks pressed; showSubActivity then opens whatever
		// path was chosen.
		switch (v.getId()) {
		case R.id.guanzhu_btn:
			path = ActivityPath.WODEGUANZHU;
			wodeguanzhu.setImageResource(R.drawable.wodeguanzhu_press_btn);
			yizan.setImageResource(R.drawable.yizan_btn);
			wofabu.setImageResource(R.drawable.fabu_btn);
			liulanjilu.setImageResource(R.drawable.liulan_btn);
			break;
		case R.id.yizan_btn:
			path = ActivityPath.YIZAN;
			wodeguanzhu.setImageResource(R.drawable.wodeguanzhu_btn);
			yizan.setImageResource(R.drawable.yizan_press_btn);
			wofabu.setImageResource(R.drawable.fabu_btn);
			liulanjilu.setImageResource(R.drawable.liulan_btn);
			break;
		case R.id.fabu_btn:
			path = ActivityPath.WOFABU;
			wodeguanzhu.setImageResource(R.drawable.wodeguanzhu_btn);
			yizan.setImageResource(R.drawable.yizan_btn);
			wofabu.setImageResource(R.drawable.fabu_press_btn);
			liulanjilu.setImageResource(R.drawable.liulan_btn);
			break;
		case R.id.liulanjilu_btn:
			path = ActivityPath.LIULANJILU;
			wodeguanzhu.setImageResource(R.drawable.wodeguanzhu_btn);
			yizan.setImageResource(R.drawable.yizan_btn);
			wofabu.setImageResource(R.drawable.fabu_btn);
			liulanjilu.setImageResource(R.drawable.liulan_press_btn);
			break;
		}
		showSubActivity(path);
	}
}
