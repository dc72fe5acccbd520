// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent), which no registry here serves.
// It takes the page-session calls the app makes; nothing is counted or sent anywhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
