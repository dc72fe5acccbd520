/*
 * Holds mutable state shared between screens in public static fields: a selected meeting type, a
 * project id, session values, search filter strings, and titles, positions and flags for various
 * lists. Any class can read or write these fields directly. Nothing synchronizes them, so the last
 * writer wins, and values last only while the class stays loaded. The search filters start as
 * empty strings, UserId starts as null, and the other string fields default to null.
 */
package com.dorvevan.xiamen.activitydata;

import com.galtaria.xiamen.jiekou.entity.MeetingsByType;

public class ActivityCache {	
	
	public static MeetingsByType meettype;	
	public static int projectId;
	public static String UserId=null;
	public static String Token;
	public static String UserName;
	public static String SearchActivity_city = "";
	public static String SearchActivity_hezuo = "";
	public static String SearchActivity_rongzi = "";
	public static String SearchActivity_hangye = "";
	public static String SearchActivity_keyword = "";
	
	
	public static String Services_title;
	
	public static String classifyDetial_title;
	public static String ClassifyHangye_type;
	public static String ClassifyFangshi_type;
	public static String ClassifyJinrong_title;
	public static int ClassifyJinrong_type;
	public static String ClassiflyArea_city;
	public static String ClassiflyArea_title;
	public static int ClassifyDetial_position;
	public static int ClassifyDetial_flag;
	public static String Classify_title;
	public static int Classify_position;
	public static String Cankaozhinan_title;
	public static int Cankaozhinan_position;
	public static String Retrospect_title;
	public static int Retrospect_position;
	public static int Services_position;
	
	public static boolean Setting_flag = true;
	public static int islogin = 0;//0未登录   1登录
	public static boolean isfirst = false;//判断首次进入  
	public static String meetingTile = "";
	
}
