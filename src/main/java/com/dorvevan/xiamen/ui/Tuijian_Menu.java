/*
 * Builds a top bar of four image buttons that picks which sub-page is shown below it. findView
 * inflates the bar and stores the buttons. registeredEvents and loadView use those fields, so
 * findView has to run first. loadView places the bar and clicks the first button. onClick sets the
 * inherited path, marks the tapped button as pressed and calls showSubActivity(path).
 */
package com.dorvevan.xiamen.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.BaseMenu;
import com.dorvevan.xiamen.utll.ActivityPath;

/**
 * 推荐页面
 */
public class Tuijian_Menu extends BaseMenu implements View.OnClickListener {
    View topView;
    ImageView dingwei;
    ImageView haoyoutujian;
    ImageView hangyetuijian;
    ImageView remenedu;

    public void findView() {
        super.findView();
        // Inflated without a parent; its layout params are supplied when loadView passes it to
        // addTopView.
        topView = getLayoutInflater().inflate(R.layout.tuijian_menu, null);
        dingwei = (ImageView) topView.findViewById(R.id.dingwei_btn);
        haoyoutujian = (ImageView) topView.findViewById(R.id.haoyoutuijian_btn);
        hangyetuijian = (ImageView) topView.findViewById(R.id.hangyetuijian_btn);
        remenedu = (ImageView) topView.findViewById(R.id.renmenedu_btn);
    }

    public void registeredEvents() {
        super.registeredEvents();
        dingwei.setOnClickListener(this);
        haoyoutujian.setOnClickListener(this);
        hangyetuijian.setOnClickListener(this);
        remenedu.setOnClickListener(this);
    }

    public void loadView() {
        super.loadView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addTopView(topView, layoutParams);
        // performClick runs onClick at once, so the DINGWEI sub-page and its pressed image are
        // shown on load without a tap.
        dingwei.performClick();
    }

    // 点击获取下侧的页面;
    public void onClick(View v) {
        // Each case sets the pressed drawable on the tapped button and the normal drawable on the
        // other three, so only one looks selected.
        switch (v.getId()) {
        case R.id.dingwei_btn:
            path = ActivityPath.DINGWEI;
            dingwei.setImageResource(R.drawable.dingwei_press_btn);
            haoyoutujian.setImageResource(R.drawable.haoyoutuijian_btn);
            hangyetuijian.setImageResource(R.drawable.hangye_btn);
            remenedu.setImageResource(R.drawable.remenkedu_btn);
            break;
        case R.id.haoyoutuijian_btn:
            path = ActivityPath.HAOYOUTUIJIAN;
            dingwei.setImageResource(R.drawable.dingwei_btn);
            haoyoutujian.setImageResource(R.drawable.haoyoutuijian_press_btn);
            hangyetuijian.setImageResource(R.drawable.hangye_btn);
            remenedu.setImageResource(R.drawable.remenkedu_btn);
            break;
        case R.id.hangyetuijian_btn:
            path = ActivityPath.HANGYETUIJIAN;
            dingwei.setImageResource(R.drawable.dingwei_btn);
            haoyoutujian.setImageResource(R.drawable.haoyoutuijian_btn);
            hangyetuijian.setImageResource(R.drawable.hangye_press_btn);
            remenedu.setImageResource(R.drawable.remenkedu_btn);
            break;
        case R.id.renmenedu_btn:
            path = ActivityPath.REMENEDU;
            dingwei.setImageResource(R.drawable.dingwei_btn);
            haoyoutujian.setImageResource(R.drawable.haoyoutuijian_btn);
            hangyetuijian.setImageResource(R.drawable.hangye_btn);
            remenedu.setImageResource(R.drawable.remenkedu_press_btn);
            break;
        // An unknown id leaves path as it was, and showSubActivity below is still called with that
        // earlier path.
        default:
            break;
        }
        // 调用显示下方的activity
        showSubActivity(path);
    }

}
