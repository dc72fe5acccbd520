// Stand-in for ShareSDK's (old generation) cn.sharesdk.framework.WeiboActionListener: the result callback of a share.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface WeiboActionListener {

	void onComplete(AbstractWeibo weibo, int action, HashMap<String, Object> res);

	void onError(AbstractWeibo weibo, int action, Throwable t);

	void onCancel(AbstractWeibo weibo, int action);
}
