/*
 * Small UI helpers: one shows a short toast at the centre of the screen, and the other wraps the
 * PopupWindow constructor for a given content view and size.
 */
package com.dorvevan.xiamen.absclass;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Toast;

public class ShowUtill {
	//传上下文对象和一个String字符串
	public final void showToast(Context context,String show){
		Toast toast = Toast.makeText(context, show, Toast.LENGTH_SHORT);
		// Centre gravity with zero offsets moves the toast from its default position to the middle
		// of the screen.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**创建PopupWindow布局
	 * @param showView	PopupWindow的布局
	 * @param width	宽度
	 * @param height	高度
	 */
	public final PopupWindow createPopupWindow(View showView,int width,int height){
		return new PopupWindow(showView, width, height);
	}
}
