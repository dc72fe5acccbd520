/*
 * Turns raw touch events into four directional callbacks: setMotionEvent feeds a GestureDetector,
 * which calls onFling back on this same object.
 */
package com.dorvevan.xiamen.utll;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Feeds the touches it is given (setMotionEvent) to a GestureDetector and reports flings by
 * their main direction: a mostly horizontal fling is left or right, a mostly vertical one up or
 * down. Short or slow flings are ignored. The listener gets the fling's velocity on that axis.
 */
public class GestureProxy extends GestureDetector.SimpleOnGestureListener {

	public interface GestureListener {
		void gestureLeft(Float vX);

		void gestureRight(Float vX);

		void gestureUp(Float vY);

		void gestureDown(Float vY);
	}

	/** Smallest distance (px) and speed (px/s) for a fling to count. */
	private static final int MIN_DISTANCE = 100;
	private static final int MIN_VELOCITY = 200;

	private final GestureDetector detector;
	private final GestureListener listener;

	public GestureProxy(Context context, GestureListener listener) {
		this.listener = listener;
		this.detector = new GestureDetector(context, this);
	}

	public void setMotionEvent(MotionEvent ev) {
		detector.onTouchEvent(ev);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A fling can arrive without its down event, so both ends are checked before their
		// coordinates are read.
		if (e1 == null || e2 == null || listener == null) {
			return false;
		}
		float dx = e2.getX() - e1.getX();
		float dy = e2.getY() - e1.getY();
		// Ties go to the horizontal axis. A move of dx -150, dy 40 at velocityX -900 is
		// horizontal, at least 100 px long and 200 px/s fast, and negative, so gestureLeft gets
		// -900.
		if (Math.abs(dx) >= Math.abs(dy)) {
			if (Math.abs(dx) < MIN_DISTANCE || Math.abs(velocityX) < MIN_VELOCITY) {
				return false;
			}
			if (dx < 0) {
				listener.gestureLeft(velocityX);
			} else {
				listener.gestureRight(velocityX);
			}
		} else {
			if (Math.abs(dy) < MIN_DISTANCE || Math.abs(velocityY) < MIN_VELOCITY) {
				return false;
			}
			if (dy < 0) {
				listener.gestureUp(velocityY);
			} else {
				listener.gestureDown(velocityY);
			}
		}
		// True marks the fling handled; every rejected one returned false above.
		return true;
	}
}
