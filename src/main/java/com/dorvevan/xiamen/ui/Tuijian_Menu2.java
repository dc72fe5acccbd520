/*
 * Shows a web page in the menu's body area. findView inflates a layout holding a WebView. loadView
 * adds that layout at full width and height, turns on JavaScript and wide-viewport scaling, and
 * loads the address built by UrlConstant.server.
 */
package com.dorvevan.xiamen.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.utll.UrlConstant;
import com.dorvevan.xiamen.base.BaseMenu;

public class Tuijian_Menu2 extends BaseMenu {
    //上层布局
    private View bodyView;
    // 网页
    private WebView webView;

    @Override
    public void findView() {
        super.findView();
        // Inflated without a parent; loadView supplies MATCH_PARENT params when it adds the view.
        bodyView=this.getLayoutInflater().inflate(R.layout.project_web, null);
        webView=(WebView) bodyView.findViewById(R.id.wb_project);
    }

    public void registeredEvents() {
        super.registeredEvents();
    }

    public void loadView() {
        super.loadView();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addBodyView(bodyView, layoutParams);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Wide viewport plus overview mode zooms the page out so its full width fits the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);//加载大网站
        String url = UrlConstant.server("http://www.portal.example/self/index.html"); //使用WebView加载显示url
        webView.loadUrl(url);
    }
    @SuppressLint("NewApi")
    public void onClick(View v) {
        switch (v.getId()) {
        default:
            break;
        }
    }

}
