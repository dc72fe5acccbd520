// Stand-in for ShareSDK's TencentWeibo platform (腾讯微博): shares go through AbstractWeibo's stand-in.
package cn.sharesdk.tencent.weibo;

import cn.sharesdk.framework.AbstractWeibo;

public class TencentWeibo extends AbstractWeibo {

	public static final String NAME = "TencentWeibo";

	/** Sends text and imagePath (declared in AbstractWeibo.ShareParams). */
	public static class ShareParams extends AbstractWeibo.ShareParams {
	}

	@Override
	public String getName() {
		return NAME;
	}
}
