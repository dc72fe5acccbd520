/*
 * Tracks whether the fragment is shown to the user and starts a load on each change from hidden to
 * shown.
 */
package com.dorvevan.xiamen.base;

import android.app.Fragment;

/**
 * A fragment that loads its data only when it is shown. isVisible follows setUserVisibleHint;
 * each time the fragment becomes visible lazyLoad runs. Subclasses also call lazyLoad from
 * onCreateView and return early there until both their views and isVisible are ready.
 */
public abstract class LazyFragment extends Fragment {

	/**
	 * Starts false and stays false until the first setUserVisibleHint(true).
	 */
	protected boolean isVisible;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Set before lazyLoad so the load sees true. lazyLoad runs on every show, so it must
			// tolerate repeated calls.
			isVisible = true;
			lazyLoad();
		} else {
			isVisible = false;
		}
	}

	protected abstract void lazyLoad();
}
