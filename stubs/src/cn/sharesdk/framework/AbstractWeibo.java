// Stand-in for ShareSDK's (old generation) cn.sharesdk.framework.AbstractWeibo, the base of the social platforms.
// Nothing is posted anywhere: share() records what was shared (AbstractWeibo.SHARED, readable by tests) and
// reports completion to the listener on the main thread.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public abstract class AbstractWeibo {

	/** Action code passed to the listener for a share. */
	public static final int ACTION_SHARE = 9;

	/** One share that went through. */
	public static class Shared {
		public final String platform;
		public final ShareParams params;

		Shared(String platform, ShareParams params) {
			this.platform = platform;
			this.params = params;
		}
	}

	/** Everything shared since the JVM started, oldest first. */
	public static final List<Shared> SHARED = Collections.synchronizedList(new ArrayList<Shared>());

	private static int started;
	private static final Map<String, AbstractWeibo> weibos = new HashMap<String, AbstractWeibo>();

	/** What a share sends. The platforms' ShareParams add their own fields. */
	public static class ShareParams {
		public String title;
		public String text;
		public String imagePath;
		public String imageUrl;
	}

	private WeiboActionListener listener;

	protected AbstractWeibo() {
	}

	/** The platform's name, as getWeibo takes it. */
	public abstract String getName();

	/** Calls nest: each initSDK is paired with a stopSDK, and platforms stay available until the last stop. */
	public static synchronized void initSDK(Context context) {
		started++;
		if (weibos.isEmpty()) {
			AbstractWeibo[] all = { new WechatMoments(), new SinaWeibo(), new TencentWeibo(), new Wechat(), new QZone() };
			for (AbstractWeibo w : all) {
				weibos.put(w.getName(), w);
			}
		}
	}

	public static synchronized void stopSDK(Context context) {
		if (started > 0 && --started == 0) {
			weibos.clear();
		}
	}

	/** The platform of that name, or null when the SDK is not started or the name is unknown. */
	public static synchronized AbstractWeibo getWeibo(Context context, String name) {
		return started > 0 ? weibos.get(name) : null;
	}

	public void setWeiboActionListener(WeiboActionListener l) {
		listener = l;
	}

	public void share(final ShareParams params) {
		final WeiboActionListener l = listener;
		SHARED.add(new Shared(getName(), params));
		if (l == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Always reports success with an empty result map and never calls onError or
				// onCancel, unlike the real SDK, whose shares can fail or be cancelled.
				l.onComplete(AbstractWeibo.this, ACTION_SHARE, new HashMap<String, Object>());
			}
		});
	}
}
