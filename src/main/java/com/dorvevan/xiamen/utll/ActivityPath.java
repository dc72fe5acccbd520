/*
 * Gathers the fully qualified class names of the app's ui screens into public static strings,
 * grouped by blank lines into sets of related screens. The fields are not final, so any code can
 * reassign them at run time, and every later reader then sees the new value. Each value is a plain
 * string, so the compiler does not check it. Renaming or moving a ui class therefore needs the
 * matching string here edited by hand.
 */
package com.dorvevan.xiamen.utll;

/**
 * Has no instances or methods; only its static fields are read.
 */
public class ActivityPath {
	public static String ZHANHUI = "com.dorvevan.xiamen.ui.Zhanhui_Menu";
	public static String ZIXUN = "com.dorvevan.xiamen.ui.Zixun_Menu";
	public static String XIANGMU = "com.dorvevan.xiamen.ui.Xiangmu_Menu2";
	public static String TUIJIAN = "com.dorvevan.xiamen.ui.Tuijian_Menu2";
	public static String QUANZI = "com.dorvevan.xiamen.ui.Quanzhi_Menu";
	public static String GUANYUTOUQIAHUI = "com.dorvevan.xiamen.ui.Exhibition";
	public static String HUIYIANPEI = "com.dorvevan.xiamen.ui.ConferenceActivity";
	public static String CANHUIZHINAN = "com.dorvevan.xiamen.ui.Cankaozhinan";
	public static String ZHANSHANGZHINAN = "com.dorvevan.xiamen.ui.Zhanshang";
	public static String DAHUIFUWU = "com.dorvevan.xiamen.ui.Services";
	public static String ZHANSHANGZHANPIN = "com.dorvevan.xiamen.ui.ZhanshangzhanpinActivity";
	public static String ZHANWEITU = "com.dorvevan.xiamen.ui.ZhanweiTu";
	public static String INTRODUCE = "com.dorvevan.xiamen.ui.Introduce";
	public static String RETROSPECT = "com.dorvevan.xiamen.ui.Retrospect";

	/**
	 * The next four entries all point at classes whose names begin with ZiXun.
	 */
	public static String TOUTIAO = "com.dorvevan.xiamen.ui.ZiXunTouTiaoActivity";
	public static String REMEN = "com.dorvevan.xiamen.ui.ZiXunRemenActivity";
	public static String DONGTAI = "com.dorvevan.xiamen.ui.ZiXunDongtaiActivity";
	public static String XIANGMU_Z = "com.dorvevan.xiamen.ui.ZiXunProjectActivity";

	public static String ZUIXIN = "com.dorvevan.xiamen.ui.TheNew";
	public static String GUANZHUGENGDUO = "com.dorvevan.xiamen.ui.MostAttention";
	public static String PINGFENZUIGAO = "com.dorvevan.xiamen.ui.MostGrade";
	public static String FENLEI = "com.dorvevan.xiamen.ui.Classify";
	
	public static String FENLEI_1 = "com.dorvevan.xiamen.ui.ClassiflyArea";
	public static String FENLEI_2 = "com.dorvevan.xiamen.ui.ClassifyHangye";
	public static String FENLEI_3 = "com.dorvevan.xiamen.ui.ClassifyJinrong";
	public static String FENLEI_4 = "com.dorvevan.xiamen.ui.ClassifyFangshi";
	

	public static String WODEGUANZHU="com.dorvevan.xiamen.ui.MyCare";
	public static String YIZAN="com.dorvevan.xiamen.ui.YiZan";
	public static String WOFABU="com.dorvevan.xiamen.ui.MyPublish";
	public static String LIULANJILU="com.dorvevan.xiamen.ui.MyHasLookActivity";


	/**
	 * These strings keep the spelling Acitivity exactly as the class names are written. A string
	 * that differs in any letter would not match its class.
	 */
	public static String DINGWEI = "com.dorvevan.xiamen.ui.TuijianDingweiAcitivity";
	public static String HAOYOUTUIJIAN = "com.dorvevan.xiamen.ui.TuijianHaoyoutuijianAcitivity";
	public static String HANGYETUIJIAN = "com.dorvevan.xiamen.ui.TuijianHangyetuijianAcitivity";
	public static String REMENEDU = "com.dorvevan.xiamen.ui.TuijianRemeneduAcitivity";
	public static String AREACONTENT = "com.dorvevan.xiamen.ui.AreaContent"; 



}
