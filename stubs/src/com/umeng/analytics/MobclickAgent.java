// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry here serves.
// It only counts the page-session calls the app makes; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	private static int resumes;
	private static int pauses;

	public static synchronized void onResume(Context context) {
		resumes++;
	}

	public static synchronized void onPause(Context context) {
		pauses++;
	}

	/** Sessions opened (onResume) and not yet closed (onPause). */
	public static synchronized int openSessions() {
		return resumes - pauses;
	}
}
