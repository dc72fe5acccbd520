/*
 * Defines shared constants: an id kept as a string, integer message codes described by their
 * trailing comments, and a text-size table. In the table each row is the row above plus 2 at every
 * position, so row 1's Medium entry is 18 and row 2's X-large entry is 26.
 */
package com.dorvevan.xiamen.utll;

public class Constant {
	
	public static final String EXHID = "71";
	
	public static final int ERROR = 0;// 失败
	/**
	 * Success has the same value 11 as UPDATE_TT_REFRESH. A single switch cannot use both as case
	 * labels, and a receiver cannot tell them apart by value alone.
	 */
	public static final int Success = 11;// 成功

	public static final int UPDATE_RATE = 10;// 评分数据更新

	public static final int UPDATE_COMMENT = 9;// 发布评论数据成功后数据更新

	public static final int UPDATE_FOCUS = 8;// 更新关注人数

	public static final int UPDATE_ZAN = 7;// 更新赞数

	public static final int PROJECT_DETAIL_UPDATEUI = 6;// 项目详情获取到数据后更新界面

	public static final int ZIXUNDETAIL_UPDATEUI = 5;// 资讯详情获取到数据后更新界面

	public static final int ZIXUNPROJECT_UPDATEUI = 4;// 资讯项目获取到数据后更新界面

	public static final int ZIXUNDT_UPDATEUI = 3;// 资讯动态获取到数据后更新界面

	public static final int ZIXUNRM_UPDATEUI = 2;// 资讯热门获取到数据后更新界面

	public static final int ZIXUN_UPDATEUI = 1;// 资讯主页获取到数据后更新界面

	public static final int UPDATE_TT_REFRESH = 11;// 下拉头条

	public static final int UPDATE_RM_REFRESH = 12;// 下拉热门

	public static final int UPDATE_PROJECT_REFRESH = 13;// 下拉项目

	public static final int UPDATE_DT_REFRESH = 14;// 下拉动态

	public static final int GET_FOUCS_PEOPLE = 15;// 获取关注他人

	public static final int UPDATE_TUIJIAN_REFREASH = 16;// 下拉推荐页面刷新

	public static final int LOGO_GOTO_MAIN = 17;// logo自动跳转到主页

	public static final int PUDATE_ZANINFO = 18;// 更新赞信息

	public static final int GET_MORECOMMENT_UPDATE = 19;//获取更多评论更新评论界面

	public static final int UPDATE_TOUTIAO_IMAGE = 20;//更新广告栏照片

	public static final int SAVE_USERHISTORY = 21;//保存资讯的历史浏览记录
	
	// Text Size management
	// Style Small,Medium,Large,X-large
	public static final float[][] sizeStrings = { { 14, 16, 18, 22 }, { 16, 18, 20, 24 }, { 18, 20, 22, 26 } };
	

}
