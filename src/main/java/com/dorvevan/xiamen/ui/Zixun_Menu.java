/*
 * Builds the news section's top bar of three image tabs and switches the hosted screen between
 * them. findView inflates the bar and keeps this instance in the static zixun_Menu,
 * registeredEvents wires each tab to onClick, and loadView adds the bar and clicks the dongtai tab
 * so it is selected first. Each click sets path, shows the pressed image on the chosen tab and the
 * normal image on the other two, then calls showSubActivity with path.
 */
package com.dorvevan.xiamen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.BaseMenu;
import com.dorvevan.xiamen.utll.ActivityPath;

public class Zixun_Menu extends BaseMenu implements View.OnClickListener {
	public static Zixun_Menu zixun_Menu = null;
	private ImageView toutiao, remen, dongtai;
	private View topView;

	@Override
	public void findView() {
		super.findView();
		zixun_Menu = this;
		topView = this.getLayoutInflater().inflate(R.layout.zixun_menu, null);
		toutiao = (ImageView) topView.findViewById(R.id.toutiao_btn);
		remen = (ImageView) topView.findViewById(R.id.remen_btn);
		dongtai = (ImageView) topView.findViewById(R.id.dongtai_btn);
	}

	@Override
	public void registeredEvents() {
		super.registeredEvents();
		toutiao.setOnClickListener(this);
		remen.setOnClickListener(this);
		dongtai.setOnClickListener(this);
	}

	@Override
	public void loadView() {
		super.loadView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		addTopView(topView, layoutParams);
		// This needs topView and the tabs from findView and their listeners from registeredEvents,
		// since performClick runs onClick directly.
		dongtai.performClick();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dongtai_btn:
			path = ActivityPath.DONGTAI;
			toutiao.setImageResource(R.drawable.toutiao_btn);
			remen.setImageResource(R.drawable.remen_btn);
			dongtai.setImageResource(R.drawable.dongtai_press_btn);
			break;
		case R.id.toutiao_btn:
			path = ActivityPath.TOUTIAO + "1";
			toutiao.setImageResource(R.drawable.toutiao_press_btn);
			remen.setImageResource(R.drawable.remen_btn);
			dongtai.setImageResource(R.drawable.dongtai_btn);
			break;
		case R.id.remen_btn:
			path = ActivityPath.REMEN + "1";
			toutiao.setImageResource(R.drawable.toutiao_btn);
			remen.setImageResource(R.drawable.remen_press_btn);
			dongtai.setImageResource(R.drawable.dongtai_btn);
			break;
		}
		showSubActivity(path);
	}
}
