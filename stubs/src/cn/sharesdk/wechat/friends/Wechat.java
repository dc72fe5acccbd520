// Stand-in for ShareSDK's Wechat platform (微信好友): shares go through AbstractWeibo's stand-in.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.AbstractWeibo;

public class Wechat extends AbstractWeibo {

	public static final String NAME = "Wechat";

	/** Sends text and imagePath (declared in AbstractWeibo.ShareParams). */
	public static class ShareParams extends AbstractWeibo.ShareParams {
	}

	@Override
	public String getName() {
		return NAME;
	}
}
