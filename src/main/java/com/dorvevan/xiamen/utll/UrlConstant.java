package com.dorvevan.xiamen.utll;

public class UrlConstant {

	/**
	 * Ends with "!", so each action name is appended directly after it.
	 */
	public static final String URL = server("http://www.expo.example/app/mobileAction!");
	
	/* -------我的-------------------------------------------*/
	/*我的关注分页表*/
	public static final String WODEGUANZHU = URL.concat("queryMyFocusProjectsList.action"+"?Cifit_user=%s&page=%s");
	/*我点赞的分页表*/
	public static final String YIZAN = URL.concat("queryMyLileProjectsList.action"+"?Cifit_user=%s&page=%s");
	/*我发布的分页表*/
	public static final String WOFABU = URL.concat("queryMyPProjectsList.action"+"?Cifit_user=%s&page=%s");
	/*我获取的历史记录分页表*/
	public static final String LIULANJILU = URL.concat("queryMyHisViewProjectsList.action"+"?Cifit_user=%s&page=%s");

	/** With the system property xiamen.server set (e.g. http://127.0.0.1:8123), the address's scheme and host become it. */
	public static String server(String address) {
		String server = System.getProperty("xiamen.server");
		if (address == null || server == null || server.length() == 0) {
			return address;
		}
		return address.replaceFirst("^[a-zA-Z]+://[^/]*", server);
	}

}
