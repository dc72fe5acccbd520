/*
 * Makes every tab host set up its screen through four abstract hooks that onCreate calls once.
 */
package com.dorvevan.xiamen.base;

import android.app.ActivityGroup;
import android.os.Bundle;

/**
 * Base of the tab hosts. onCreate runs the four steps in a fixed order: findView (window features
 * and content view, so it must come first), registeredEvents (listeners), then loadView and init,
 * which may already click views and so need the listeners.
 */
public abstract class BaseActivityGroup extends ActivityGroup {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires super.onCreate to run; the hooks run after it, so each sees a
		// created activity.
		super.onCreate(savedInstanceState);
		findView();
		registeredEvents();
		loadView();
		init();
	}

	/** 查找控件 */
	public abstract void findView();

	/** 注册事件 */
	public abstract void registeredEvents();

	/** 加载界面 */
	public abstract void loadView();

	/** 初始化 */
	public abstract void init();
}
