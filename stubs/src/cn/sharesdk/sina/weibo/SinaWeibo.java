// Stand-in for ShareSDK's SinaWeibo platform (新浪微博): shares go through AbstractWeibo's stand-in.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.AbstractWeibo;

public class SinaWeibo extends AbstractWeibo {

	public static final String NAME = "SinaWeibo";

	/** Sends text and imagePath (declared in AbstractWeibo.ShareParams). */
	public static class ShareParams extends AbstractWeibo.ShareParams {
	}

	@Override
	public String getName() {
		return NAME;
	}
}
