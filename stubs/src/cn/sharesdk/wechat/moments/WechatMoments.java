// Stand-in for ShareSDK's WechatMoments platform (朋友圈): shares go through AbstractWeibo's stand-in.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.AbstractWeibo;

public class WechatMoments extends AbstractWeibo {

	public static final String NAME = "WechatMoments";

	/** Sends text and imagePath (declared in AbstractWeibo.ShareParams). */
	public static class ShareParams extends AbstractWeibo.ShareParams {
	}

	@Override
	public String getName() {
		return NAME;
	}
}
