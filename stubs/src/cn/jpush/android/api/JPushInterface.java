// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface). No push service is reached:
// it keeps only whether push is stopped, as the real SDK does across stopPush/resumePush.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	private static volatile boolean stopped;

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}
}
