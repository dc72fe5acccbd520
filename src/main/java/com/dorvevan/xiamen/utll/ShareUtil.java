/*
 * Holds a title, text and image set by the caller, asks the user for a platform in a dialog and
 * hands one share request to the SDK. The chooser index maps through PLATFORMS to the SDK name,
 * newShareParams picks the matching parameter class, and the listener set on the platform object
 * reports the outcome through toasts.
 */
package com.dorvevan.xiamen.utll;

import java.util.HashMap;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cn.sharesdk.framework.AbstractWeibo;
import cn.sharesdk.framework.WeiboActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.dorvevan.xiamen.R;

/**
 * Shares a title, a text and an image to a social platform through the share SDK. The caller
 * starts the SDK (AbstractWeibo.initSDK) before and stops it when done. The result is shown as a
 * toast.
 */
public class ShareUtil {

	/** The platforms offered, in the chooser's order, with their names' string ids. */
	private static final String[] PLATFORMS = { WechatMoments.NAME, SinaWeibo.NAME, TencentWeibo.NAME, Wechat.NAME,
			QZone.NAME };
	/**
	 * Parallel to PLATFORMS: entry i labels PLATFORMS[i], so both arrays must keep the same length
	 * and order.
	 */
	private static final int[] PLATFORM_NAMES = { R.string.wechatmoments, R.string.sinaweibo, R.string.tencentweibo,
			R.string.wechat, R.string.qzone };

	private final Context context;
	private String title;
	private String text;
	private String imageurl;

	public ShareUtil(Context context) {
		this.context = context;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	/** An http(s) address, or the path of a picture inside the app. */
	public void setImageurl(String imageurl) {
		this.imageurl = imageurl;
	}

	/**
	 * Lets the user choose the platform from a list, then shares to it. silent and platform are
	 * not read: every caller passes false and null.
	 */
	public void showShare(boolean silent, String platform) {
		// Labels are read at each call, so they follow the current locale.
		String[] names = new String[PLATFORMS.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = context.getString(PLATFORM_NAMES[i]);
		}
		new AlertDialog.Builder(dialogContext()).setTitle(R.string.share_to)
				.setItems(names, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						share(PLATFORMS[which]);
					}
				}).setNegativeButton(android.R.string.cancel, null).show();
	}

	/** An embedded activity has no window of its own for a dialog: its outermost parent has. */
	private Context dialogContext() {
		Context c = context;
		// Walks up getParent until it reaches an activity with no parent; a plain Context is
		// returned as it is. An activity embedded two levels deep yields its grandparent.
		while (c instanceof Activity && ((Activity) c).getParent() != null) {
			c = ((Activity) c).getParent();
		}
		return c;
	}

	private void share(String platform) {
		// When the SDK returns no object for this name, the user sees the failure toast and
		// nothing is sent.
		AbstractWeibo weibo = AbstractWeibo.getWeibo(context, platform);
		if (weibo == null) {
			toast(R.string.share_failed);
			return;
		}
		AbstractWeibo.ShareParams sp = newShareParams(platform);
		sp.title = title;
		sp.text = text;
		if (imageurl != null && (imageurl.startsWith("http://") || imageurl.startsWith("https://"))) {
			sp.imageUrl = imageurl;
		} else {
			sp.imagePath = imageurl;
		}
		// A new listener is set on every share, and each of its three outcomes ends in one toast.
		weibo.setWeiboActionListener(new WeiboActionListener() {
			@Override
			public void onComplete(AbstractWeibo weibo, int action, HashMap<String, Object> res) {
				toast(R.string.share_completed);
			}

			@Override
			public void onError(AbstractWeibo weibo, int action, Throwable t) {
				toast(R.string.share_failed);
			}

			@Override
			public void onCancel(AbstractWeibo weibo, int action) {
				toast(R.string.share_canceled);
			}
		});
		weibo.share(sp);
	}

	private static AbstractWeibo.ShareParams newShareParams(String platform) {
		if (QZone.NAME.equals(platform)) {
			return new QZone.ShareParams();
		} else if (SinaWeibo.NAME.equals(platform)) {
			return new SinaWeibo.ShareParams();
		} else if (TencentWeibo.NAME.equals(platform)) {
			return new TencentWeibo.ShareParams();
		} else if (Wechat.NAME.equals(platform)) {
			return new Wechat.ShareParams();
		}
		// Any name not matched above, WechatMoments included, gets WechatMoments parameters.
		return new WechatMoments.ShareParams();
	}

	private void toast(int resId) {
		// The application context is used so the toast does not hold on to the activity.
		Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
	}
}
