/*
 * Builds a top bar of four text tabs that picks which sub-page is shown below it. findView
 * inflates the bar, stores the tabs and puts this instance in the static xiangmu_Menu field.
 * registeredEvents and loadView rely on those tabs, so findView has to run before them. onClick
 * sets the inherited path, restyles the tabs and calls showSubActivity(path). loadView clicks the
 * ZUIXIN tab so a sub-page appears straight away.
 */
package com.dorvevan.xiamen.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.base.BaseMenu;
import com.dorvevan.xiamen.utll.ActivityPath;

public class Xiangmu_Menu extends BaseMenu implements View.OnClickListener {
    private View topView;
    private TextView zuixin;
    private TextView guanzhugengduo;
    private TextView pingfenzuigao;
    private TextView fenlei;
    /**
     * Static, so other code can reach the menu without holding a reference. Each findView call
     * overwrites it, so it points at the most recent instance.
     */
    public static Xiangmu_Menu xiangmu_Menu;

    @Override
    public void findView() {
        super.findView();
        // Set before the views are inflated, so code reading the static field may see this
        // instance while its tabs are still null.
        xiangmu_Menu=this;
        topView = getLayoutInflater().inflate(R.layout.xiangmu_menu, null);
        zuixin = (TextView) topView.findViewById(R.id.zuixin_btn);
        guanzhugengduo = (TextView) topView
                .findViewById(R.id.guanzhuzuiduo_btn);
        pingfenzuigao = (TextView) topView.findViewById(R.id.pingfenzuigao_btn);
        fenlei = (TextView) topView.findViewById(R.id.fenlei_btn);
    }

    public void registeredEvents() {
        super.registeredEvents();
        zuixin.setOnClickListener(this);
        guanzhugengduo.setOnClickListener(this);
        pingfenzuigao.setOnClickListener(this);
        fenlei.setOnClickListener(this);
    }

    public void loadView() {
        super.loadView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addTopView(topView, layoutParams);
        // 默认是点击第一个按钮是启动的时候
        zuixin.performClick();
    }
    
    /**
     * The annotation only silences lint's API-level check for this method; it changes nothing at
     * run time.
     */
    @SuppressLint("NewApi")
    // 点击获取下侧的页面;
    public void onClick(View v) {
        // Each case gives the tapped tab the text_ckecked background with white text and gives the
        // other three text_unckecked with graycolor text. Every case sets all four tabs, so
        // exactly one looks selected after a click.
        switch (v.getId()) {
        case R.id.zuixin_btn:
            path = ActivityPath.ZUIXIN;
            zuixin.setBackgroundResource(R.drawable.text_ckecked);
            zuixin.setTextColor(getResources().getColor(R.color.white));
            guanzhugengduo.setBackgroundResource(R.drawable.text_unckecked);
            guanzhugengduo.setTextColor(getResources().getColor(R.color.graycolor));
            pingfenzuigao.setBackgroundResource(R.drawable.text_unckecked);
            pingfenzuigao.setTextColor(getResources().getColor(R.color.graycolor));
            fenlei.setBackgroundResource(R.drawable.text_unckecked);
            fenlei.setTextColor(getResources().getColor(R.color.graycolor));
            break;
        case R.id.guanzhuzuiduo_btn:
            path = ActivityPath.GUANZHUGENGDUO;
            zuixin.setBackgroundResource(R.drawable.text_unckecked);
            zuixin.setTextColor(getResources().getColor(R.color.graycolor));
            guanzhugengduo.setBackgroundResource(R.drawable.text_ckecked);
            guanzhugengduo.setTextColor(getResources().getColor(R.color.white));
            pingfenzuigao.setBackgroundResource(R.drawable.text_unckecked);
            pingfenzuigao.setTextColor(getResources().getColor(R.color.graycolor));
            fenlei.setBackgroundResource(R.drawable.text_unckecked);
            fenlei.setTextColor(getResources().getColor(R.color.graycolor));
            break;
        case R.id.pingfenzuigao_btn:
            path = ActivityPath.PINGFENZUIGAO;
            zuixin.setBackgroundResource(R.drawable.text_unckecked);
            zuixin.setTextColor(getResources().getColor(R.color.graycolor));
            guanzhugengduo.setBackgroundResource(R.drawable.text_unckecked);
            guanzhugengduo.setTextColor(getResources().getColor(R.color.graycolor));
            pingfenzuigao.setBackgroundResource(R.drawable.text_ckecked);
            pingfenzuigao.setTextColor(getResources().getColor(R.color.white));
            fenlei.setBackgroundResource(R.drawable.text_unckecked);
            fenlei.setTextColor(getResources().getColor(R.color.graycolor));
            break;
        case R.id.fenlei_btn:
            path = ActivityPath.FENLEI;
            zuixin.setBackgroundResource(R.drawable.text_unckecked);
            zuixin.setTextColor(getResources().getColor(R.color.graycolor));
            guanzhugengduo.setBackgroundResource(R.drawable.text_unckecked);
            guanzhugengduo.setTextColor(getResources().getColor(R.color.graycolor));
            pingfenzuigao.setBackgroundResource(R.drawable.text_unckecked);
            pingfenzuigao.setTextColor(getResources().getColor(R.color.graycolor));
            fenlei.setBackgroundResource(R.drawable.text_ckecked);
            fenlei.setTextColor(getResources().getColor(R.color.white));
            break;

        // An unknown id changes neither path nor the tab styles, and showSubActivity below still
        // runs with the earlier path.
        default:
            break;
        }
        // 调用显示下方的activity
        showSubActivity(path);
    }

}
