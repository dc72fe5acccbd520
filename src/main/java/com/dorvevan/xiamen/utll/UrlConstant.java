package com.dorvevan.xiamen.utll;

public class UrlConstant {

	/**
	 * Ends with "!", so each action name is appended directly after it.
	 */
	public static final String URL = "http://www.expo.example/app/mobileAction!";
	
	/* -------我的-------------------------------------------*/
	/*我的关注分页表*/
	public static final String WODEGUANZHU = URL.concat("queryMyFocusProjectsList.action"+"?Cifit_user=%s&page=%s");
	/*我点赞的分页表*/
	public static final String YIZAN = URL.concat("queryMyLileProjectsList.action"+"?Cifit_user=%s&page=%s");
	/*我发布的分页表*/
	public static final String WOFABU = URL.concat("queryMyPProjectsList.action"+"?Cifit_user=%s&page=%s");
	/*我获取的历史记录分页表*/
	public static final String LIULANJILU = URL.concat("queryMyHisViewProjectsList.action"+"?Cifit_user=%s&page=%s");

}
