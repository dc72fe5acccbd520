// Stand-in for ShareSDK's QZone platform (QQ空间): shares go through AbstractWeibo's stand-in.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.AbstractWeibo;

public class QZone extends AbstractWeibo {

	public static final String NAME = "QZone";

	/** Besides text and imageUrl: the title's link, a comment and the sharing site. */
	public static class ShareParams extends AbstractWeibo.ShareParams {
		public String titleUrl;
		public String comment;
		public String site;
		public String siteUrl;
	}

	@Override
	public String getName() {
		return NAME;
	}
}
