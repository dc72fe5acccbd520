/*
 * Hosts child activities inside one screen split into top, body and bottom containers, and puts a
 * child activity's window decor view into the body whenever a child is shown. Each jump pushes the
 * value of the public path field onto a stack; the back key pops that stack to show an earlier
 * child, and once it is empty asks in a dialog whether to quit, finishing on OK. findView must run
 * before any add*View or showToast call, since it looks up the containers and creates the toast
 * helper.
 */
package com.dorvevan.xiamen.base;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import com.dorvevan.xiamen.R;
import com.dorvevan.xiamen.absclass.OnDialogClicklietener;
import com.dorvevan.xiamen.absclass.OnSubActivityJumpListener;
import com.dorvevan.xiamen.ui.MyCare;
import com.dorvevan.xiamen.ui.MyPublish;
import com.dorvevan.xiamen.utll.ShowUtill;

import java.util.Stack;

public class BaseMenu extends BaseActivityGroup implements
		OnSubActivityJumpListener, OnDialogClicklietener {
	private RelativeLayout top;
	private RelativeLayout body;
	private RelativeLayout bottom;
	/**
	 * Paths to return to on back: pushed in onSubActivityJump, popped in onKeyDown.
	 */
	private Stack<String> stack = new Stack<String>();
	MyCare myCare = new MyCare();
	MyPublish Mypublish = new MyPublish();

	private ShowUtill showUtill;
	public String path;

	public void findView() {
		// Must come before setContentView, because Android rejects a window feature request once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.main);
		top = (RelativeLayout) findViewById(R.id.top);
		body = (RelativeLayout) findViewById(R.id.body);
		bottom = (RelativeLayout) findViewById(R.id.bottom);
		showUtill = new ShowUtill();
	}

	@Override
	public void registeredEvents() {

	}

	@Override
	public void init() {

	}

	@Override
	public void loadView() {

	}

	/**
	 * Each add*View clears its container first, so each area holds one view at a time.
	 */
	public final void addTopView(View view, RelativeLayout.LayoutParams params) {
		top.removeAllViews();
		top.addView(view, params);
	}

	public final void addBodyView(View view, RelativeLayout.LayoutParams params) {
		body.removeAllViews();
		body.addView(view, params);
	}

	public final void addBottomView(View view,
			RelativeLayout.LayoutParams params) {
		bottom.removeAllViews();
		bottom.addView(view, params);
	}

	/** 获得子Activity视图 */
	public final View getActivityDecorView(String path) {
		// Stays null when no class has the given name, and that null is returned.
		View mView = null;
		Intent intent = new Intent();
		try {
			intent.setClass(BaseMenu.this, Class.forName(path));
			Window window = getLocalActivityManager().startActivity(path,
					intent);
			mView = window.getDecorView();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return mView;
	}

	public final void showToast(String msg) {
		showUtill.showToast(this, msg);
	}

	@Override
	public final void onSubActivityJump(String name) {
		showSubActivity(name);
		// Pushes the path field as it stands after the new child is shown, not the name just
		// opened.
		stack.push(BaseMenu.this.path);
	}

	public final void showSubActivity(String path) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		View mView = getActivityDecorView(path);
		addBodyView(mView, params);

	}

	/**
	 * Back is marked handled only when a previous child is restored; when the quit dialog is
	 * shown, false is returned.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!stack.isEmpty()) {
				showSubActivity(stack.pop());
				return true;
			} else {
				showUtill.showDialog(BaseMenu.this, "", "您要退出软件吗？",
						BaseMenu.this);
			}
		}
		return false;
	}

	@Override
	public void onClickOk() {
		finish();
	}

	@Override
	public void onClickCancel() {

	}
}
