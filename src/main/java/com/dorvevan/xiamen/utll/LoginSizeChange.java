/*
 * Forwards each onSizeChanged call, after the superclass handles it, to one optional listener.
 */
package com.dorvevan.xiamen.utll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout of the login and register forms. It reports every size change to its listener, so
 * the form can tell the soft keyboard opening (the height shrinks) from it closing.
 */
public class LoginSizeChange extends RelativeLayout {

	public interface SizeChangeListener {
		void change(int w, int h, int oldw, int oldh);
	}

	private SizeChangeListener sizeChangeListener;

	public LoginSizeChange(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSizeChangeListener(SizeChangeListener l) {
		sizeChangeListener = l;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// With no listener set, size changes are handled by RelativeLayout alone; setting a
		// listener replaces the previous one, as there is only one slot.
		if (sizeChangeListener != null) {
			sizeChangeListener.change(w, h, oldw, oldh);
		}
	}
}
