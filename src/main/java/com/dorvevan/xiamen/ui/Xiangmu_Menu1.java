/*
 * Shows a web page as the body of this menu. findView inflates the layout and keeps its WebView,
 * and loadView needs that view, so findView must run first. loadView adds the body at full size
 * and turns on JavaScript, pop-up windows and a page fitted to the screen width. It then loads the
 * address that UrlConstant.server builds. The click handler does nothing.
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

public class Xiangmu_Menu1 extends BaseMenu implements View.OnClickListener {
	private View bodyView;
	private WebView webView;

	@Override
	public void findView() {
		super.findView();
		bodyView = getLayoutInflater().inflate(R.layout.project_web, null);
		webView = (WebView) bodyView.findViewById(R.id.wb_project);

	}

	@Override
	public void registeredEvents() {
		super.registeredEvents();
	}

	@Override
	public void loadView() {
		super.loadView();
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		addBodyView(bodyView, layoutParams);

		// The settings are changed before loadUrl, so the first page is already drawn with
		// JavaScript on and the wide viewport in use.
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		String url = UrlConstant.server("http://www.expo.example/china/search/so.aspx");
		webView.loadUrl(url);
	}

	@Override
	@SuppressLint("NewApi")
	public void onClick(View v) {

	}

}
