/*
 * Sends a share through a Platform by building its parameters reflectively. getShareParams loads
 * the nested class named after the platform's runtime class plus "$ShareParams", creates it with
 * its no-argument constructor, and copies each map entry into the public field whose name matches
 * the key. share ignores any failure in that step and calls platform.share only when an object was
 * built.
 */
package com.dorvevan.xiamen.sharesdk;

import cn.sharesdk.framework.Platform;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 分享实现类
 *
 */
public class ShareCore {

	/**
	 * 执行分享
	 * 
	 * @param platform
	 *            要分享的平台对象
	 * @param data
	 *            分享数据
	 * @return 平台与数据均不为空时为true
	 */
	public boolean share(Platform platform, HashMap<String, Object> data) {
		boolean isSuccess = false;
		if (platform != null && data != null) {
			Platform.ShareParams shareParams = null;
			try {
				shareParams = getShareParams(platform, data);
			} catch (Throwable e) {
			}
			if (shareParams != null) {
				platform.share(shareParams);
			}
			isSuccess = true;
		}
		return isSuccess;
	}

	private Platform.ShareParams getShareParams(Platform platform,
			HashMap<String, Object> data) throws Throwable {
		Platform.ShareParams shareParams = null;
		String clsName = platform.getClass().getName() + "$ShareParams";
		Class<?> cls = Class.forName(clsName);
		if (cls == null) {
			return null;
		}
		Object p = cls.newInstance();
		if (p != null) {
			for (Map.Entry<String, Object> ent : data.entrySet()) {
				try {
					// A key with no matching public field, or a value the field cannot hold,
					// throws here and is skipped, so the remaining entries are still applied.
					Field f = cls.getField(ent.getKey());
					if (f != null) {
						f.setAccessible(true);
						Object v = ent.getValue();
						f.set(p, v);
					}
				} catch (Throwable e) {
				}
			}
			shareParams = (Platform.ShareParams) p;
		}
		return shareParams;
	}
}
