/*
 * Wraps a mobile backend's HTTP actions and a second web service as blocking calls. Each call
 * returns the raw response body as a String, or null when anything inside its try block fails.
 * Every method joins the url or url1 base, an action name and a query string, sends the request
 * with a new DefaultHttpClient, reads the entity, unescapes JavaScript escape sequences and
 * re-decodes the text. Some queries first turn display names into codes through the province,
 * industry and cooperation lookup fields. No call changes the object's fields, so the methods can
 * run in any order, and JiexiXmlGetBody separately pulls the root text out of an XML response
 * string.
 */
package com.galtaria.xiamen.jiekou;

import java.io.StringReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.xml.sax.InputSource;

import com.dorvevan.xiamen.utll.UrlConstant;

public class Global {
	
	
	/**
	 * Action names are appended directly after this base, so queryCifitNews requests the base
	 * followed by queryCifitNews.action?news_type=...; the base must end exactly where an action
	 * name begins.
	 */
	String url = UrlConstant.server("http://service.example/app/mobileAction!");
	/**
	 * Only GetLatestNews and GetMeetingsByType use this base; both append a method name and send
	 * the password field as a query parameter.
	 */
	String url1 = UrlConstant.server("http://webservice.example/ProjectWebServer/ProIdService.asmx/");
	/**
	 * Sent as the password query parameter by the two url1 methods; nothing else in this class
	 * reads it.
	 */
	String password = "YOUR_SERVICE_PASSWORD";

	/**
	 * These lookup helpers are shared by every call on this instance and turn the names that
	 * callers pass into the codes placed in query strings.
	 */
	Sys_province province = new Sys_province();
	Sys_industry industry = new Sys_industry();
	Sys_Cooperation cooperation = new Sys_Cooperation();

	//按类型查询新闻 分页显示
	public String queryCifitNews(String type,String page){
		HttpGet httpget;
		String result = null;
		try {
			// Arguments are joined into the URL as given, without percent-encoding, so type and
			// page must already be valid query text; a null argument is sent as the text null.
			httpget = new HttpGet(url+"queryCifitNews.action?news_type="+type+"&page="+page);
            // A new client is built for every request, so no cookies or open connections carry
            // over from one call to the next.
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//新闻内容查询
	public String queryNewsContent(String entity_id){
		HttpGet httpget;
		String result = null;
		try {
			// Same request steps as queryCifitNews; entity_id goes into the URL unencoded.
			httpget = new HttpGet(url+"queryNewsContent.action?entity_id="+entity_id);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public String queryNewProjects(String page){
		HttpGet httpget;
		String result = null;
		try {
			// Only a page parameter is sent; page is a String and passes through unchanged.
			httpget = new HttpGet(url+"queryNewProjects.action?page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//关注最多 分页显示
	public String queryFocusProjects(String page){
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"queryFocusProjects.action?page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//评分最高
	public String queryRankProjects(String page){
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"queryRankProjects.action?page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	//1、按地区(省)查询项目
	public String queryAreaProjectsList(String city,String page){
		// The lookup runs before the try block, so any exception from getCity reaches the caller
		// instead of becoming a null result.
		String code = province.getCity(city);
		HttpGet httpget;
		String result = null;
		try {
			// The query carries the looked-up code, not the caller's city name.
			httpget = new HttpGet(url+"queryAreaProjectsList.action?city="+code+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	//2、按行业查询项目
	public String queryIndustryProjectsList(String industrys,String page){
		// As in queryAreaProjectsList, the industry lookup sits outside the try, so its exceptions
		// propagate.
		String code = industry.getIndustry(industrys);
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"queryIndustryProjectsList.action?industry="+code+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	//3、按合作方式查询项目
	public String queryCooperationMethodProjectsList(String cooperation_type,String page){
		// getCooperation calls toString on the map value, so a name outside its six keys throws
		// NullPointerException here, and this method does not catch it.
		String code = cooperation.getCooperation(cooperation_type);
		System.out.println("code ="+code);
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"queryCooperationMethodProjectsList.action?cooperation_type="+code+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//4、按融资额度查询项目
	public String queryFinancingAmountProjectsList(int project_total_range,String page){
		HttpGet httpget;
		String result = null;
		try {
			// The int range is appended as decimal text; for example 3 gives
			// project_total_range=3.
			httpget = new HttpGet(url+"queryFinancingAmountProjectsList.action?project_total_range="+project_total_range+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//项目内容查询接口
	public String queryProjectContent(int Project_id){
		HttpGet httpget;
		String result = null;
		try {
			// The id is sent under the key Project_id, with a capital P.
			httpget = new HttpGet(url+"queryProjectContent.action?Project_id="+Project_id);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//项目内容查询接口 -点赞用户 分页显示
	
	public String queryProjectLikeUse(int project_id,int Page){
		HttpGet httpget;
		String result = null;
		try {
			// The requested action is queryProjectLikeUser, and the page key is sent as Page with
			// a capital P, unlike the page key of the list queries.
			httpget = new HttpGet(url+"queryProjectLikeUser.action?project_id="+project_id+"&Page="+Page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//项目内容查询接口-留言分页显示
	
	public String queryProjectComment(int project_id,int Page){
		HttpGet httpget;
		String result = null;
		try {
			// Also sends the page under the capitalised key Page.
			httpget = new HttpGet(url+"queryProjectComment.action?project_id="+project_id+"&Page="+Page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//推荐项目给好友
	public String recommendProject(int project_id,int cifit_user,String recommandUsers){
		HttpGet httpget;
		String result = null;
		try {
			// recommandUsers is appended unchanged, so any separator between several users must
			// already be valid in a URL.
			httpget = new HttpGet(url+"recommendProject.action?project_id="+project_id+"&cifit_user="+cifit_user+"&recommandUsers="+recommandUsers);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	//关注项目
	public String focusProject(int project_id,int cifit_user,String utoken){
		HttpGet httpget;
		String result = null;
		try {
			// utoken travels in the query string next to the user id; likeProject and
			// saveOrUpdateUserHistory send the same three parameters.
			httpget = new HttpGet(url+"focusProject.action?project_id="+project_id+"&cifit_user="+cifit_user+"&utoken="+utoken);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//点赞项目
	public String likeProject(int project_id,int cifit_user,String utoken){
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"likeProject.action?project_id="+project_id+"&cifit_user="+cifit_user+"&utoken="+utoken);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	//对项目留言
	public String commentProject(int project_id,int cifit_user,String commentContent,String utoken){
		HttpGet httpget;
		String result = null;
		try {
			
			// Only the comment text is percent-encoded, using GBK bytes, so a Chinese character
			// becomes two %XX pairs and a space becomes +; a null comment throws inside the try,
			// and the method then returns null.
			String code = URLEncoder.encode(commentContent, "GBK");
			System.out.println("code ="+code);
			httpget = new HttpGet(url+"commentProject.action?project_id="+project_id+"&cifit_user="+cifit_user+"&commentContent="+code+"&utoken="+utoken);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
          
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//对项目评分
	public String rateProject(int project_id,int cifit_user,String projectRank,String utoken){
		HttpGet httpget;
		String result = null;
		try {
			// projectRank is a String placed in the URL unchanged, so no range check happens on
			// this side.
			httpget = new HttpGet(url+"rateProject.action?project_id="+project_id+"&cifit_user="+cifit_user+"&projectRank="+projectRank+"&utoken="+utoken);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	
	
	
	//查询本人关注的 项目
	public String queryMyFocusProjectsList(int Cifit_user,String page){
		HttpGet httpget;
		String result = null;
		try {
			// Cifit_user is sent with a capital C here and in the next three queries, while the
			// other actions use cifit_user.
			httpget = new HttpGet(url+"queryMyFocusProjectsList.action?Cifit_user="+Cifit_user+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//查询本人喜欢的项目
	
	public String queryMyLileProjectsList(int Cifit_user,String page){
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"queryMyLileProjectsList.action?Cifit_user="+Cifit_user+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//查询本人的上传的项目
	
	public String queryMyPProjectsList(int Cifit_user,String page){
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"queryMyPProjectsList.action?Cifit_user="+Cifit_user+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//查询本人的历史浏览的项目
	public String queryMyHisViewProjectsList(int Cifit_user,String page){
		HttpGet httpget;
		String result = null;
		try {
			httpget = new HttpGet(url+"queryMyHisViewProjectsList.action?Cifit_user="+Cifit_user+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	//注册用户 (POST: the passwords go in the GBK form body, not in the URL)
	public String regist(String user_name,String user_pwd,String user_rpwd){
		HttpPost httppost;
		String result = null;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("user_name", user_name));
			params.add(new BasicNameValuePair("user_pwd", user_pwd));
			params.add(new BasicNameValuePair("user_rpwd", user_rpwd));
			httppost = new HttpPost(url+"registerUser.action");
			// The form body is encoded as GBK, the same charset commentProject uses for its text;
			// the response is decoded the same way as in the GET methods.
			httppost.setEntity(new UrlEncodedFormEntity(params, "GBK"));
            HttpResponse response = new DefaultHttpClient().execute(httppost);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	//用户登陆 (POST: the password goes in the GBK form body, not in the URL)
	
	public String loginIn(String user_name,String user_pwd){
		HttpPost httppost;
		String result = null;
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("user_name", user_name));
			params.add(new BasicNameValuePair("user_pwd", user_pwd));
			httppost = new HttpPost(url+"loginIn.action");
			// Same GBK form body as regist, but with only the name and password fields.
			httppost.setEntity(new UrlEncodedFormEntity(params, "GBK"));
            
            HttpResponse response = new DefaultHttpClient().execute(httppost);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
          
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 多条件 关键词查询
	 */
	
	public String searchFilterCifitProjects(String city,String industrys,String project_total_range,String startdate,String enddate,String keyWord,String cooperation_type,String page){
		HttpGet httpget;
		String result;
		try {
			
			// keyWord is encoded before the checks below, and an empty keyword encodes to an empty
			// string, so it is skipped like the other empty filters; a null in any argument throws
			// inside the try and gives a null result.
			String code = URLEncoder.encode(keyWord, "GBK");
			// Each non-empty filter adds key=value plus a trailing &, in a fixed order, and page
			// comes last without one.
			String value = "";
			if(!city.equals("")){
				// The sent value is the looked-up code; here a failed lookup is caught by the
				// surrounding try.
				String codes = province.getCity(city);
				value = "city="+codes+"&";
			}
			if(!industrys.equals("")){
				String codes = industry.getIndustry(industrys);
				value = value+ "industry="+codes+"&";
			}
			if(!project_total_range.equals("")){
				value = value+"project_total_range="+project_total_range+"&";
			}
			if(!startdate.equals("")){
				value = value+"startdate="+startdate+"&";
			}
			if(!enddate.equals("")){
				value = value+"enddate="+enddate+"&";
			}
			if(!code.equals("")){
				value = value+"keyWord="+code+"&";
			}
			if(!cooperation_type.equals("")){
				String codes = cooperation.getCooperation(cooperation_type);
				value = value+"cooperation_type="+codes+"&";
			}
			
			if(!page.equals("")){
				value = value+"page="+page;
			}
			
			
			// Removes the single trailing & left when page is empty: with only project_total_range
			// set to 2, value is project_total_range=2& and lastValue becomes
			// project_total_range=2.
			String lastValue = "";
			// If every filter is empty, the request ends in a bare ? with no parameters.
			if(value.equals("")){
				lastValue = value;
			}else if(value.substring(value.length()-1,value.length()).equals("&")){
				lastValue = value.substring(0, value.length()-1);
			}else{
				lastValue = value;
			}
			httpget = new HttpGet(url+"searchFilterCifitProjects.action?"+lastValue);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
			// result has no initial value in this method, so the catch must assign one before the
			// return.
			result = null;
		}
		return result;
	}
	
	
	//按地区查询POI项目
	public String queryPOIProjectsList(String city,String page){
		// This lookup also runs before the try, so its exceptions reach the caller.
		String codes = province.getCity(city);
		System.out.println("codes="+codes);
		HttpGet httpget;
		String result;
		try {
			httpget = new HttpGet(url+"queryPOIProjectsList.action?city="+codes+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
	
	
	
	

	//查询本人的推荐的项目
	public String queryUserPushProjectsList(int cifit_user,String page){
		HttpGet httpget;
		String result = null;
		try {
			// Uses the lowercase key cifit_user, unlike the queryMy... methods.
			httpget = new HttpGet(url+"queryUserPushProjectsList.action?cifit_user="+cifit_user+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	public String queryIndustryTJProjectsList(String page,int cifit_user,String utoken){
		HttpGet httpget;
		String result = null;
		
		
		// The query tail is built before the try: a zero user id and an empty utoken are both left
		// out, and a null utoken throws NullPointerException to the caller.
		String value = "";
		if(cifit_user!=0){
			value = "cifit_user="+cifit_user+"&";
		}
		if(!utoken.equals("")){
			value = value+"utoken="+utoken;
		}
		
		
		// With cifit_user 5 and an empty utoken, value is cifit_user=5&, which is trimmed to
		// cifit_user=5; if both are left out, the URL still ends in page=...& with nothing after
		// it.
		String lastValue = "";
		if(value.equals("")){
			lastValue = value;
		}else if(value.substring(value.length()-1,value.length()).equals("&")){
			lastValue = value.substring(0, value.length()-1);
		}else{
			lastValue = value;
		}
		try {
			// The action name ends in byUser, which the method name does not.
			httpget = new HttpGet(url+"queryIndustryTJProjectsListbyUser.action?page="+page+"&"+lastValue);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
           
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	public String queryHOTFinancingAmountProjectsList(String page,int cifit_user,String utoken){
		HttpGet httpget;
		String result = null;
		
		
		String value = "";
		// The same test as cifit_user != 0, because String.valueOf of an int gives 0 only for
		// zero.
		if(!String.valueOf(cifit_user).equals("0")){
			value = "cifit_user="+cifit_user+"&";
		}
		if(!utoken.equals("")){
			value = value+"utoken="+utoken;
		}
		
		
		String lastValue = "";
		if(value.equals("")){
			lastValue = value;
		}else if(value.substring(value.length()-1,value.length()).equals("&")){
			lastValue = value.substring(0, value.length()-1);
		}else{
			lastValue = value;
		}
		try {
			// The tail is built as in queryIndustryTJProjectsList, and this action name also ends
			// in byUser.
			httpget = new HttpGet(url+"queryHOTFinancingAmountProjectsListbyUser.action?page="+page+"&"+lastValue);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
           
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	public String getcifitFocusUserPage(int cifit_user,String page){
		HttpGet httpget;
		String result = null;
		try {
			// cifit_user and page are sent unencoded under lowercase keys.
			httpget = new HttpGet(url+"getcifitFocusUserPage.action?cifit_user="+cifit_user+"&page="+page);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
          
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 保存用户的浏览历史
	 * @param project_id
	 * @param cifit_user
	 * @param utoken
	 */
	public String saveOrUpdateUserHistory(int project_id,int cifit_user,String utoken){
		HttpGet httpget;
		String result = null;
		try {
			// Sends the same three unencoded parameters as focusProject and likeProject, to
			// saveOrUpdateUserHistory.action.
			httpget = new HttpGet(url+"saveOrUpdateUserHistory.action?project_id="+project_id+"&cifit_user="+cifit_user+"&utoken="+utoken);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
          
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	
	/**
	 *获得最新的数据
	 * @param start
	 * @param end
	 */
	public String GetLatestNews(int start,int end){
		HttpGet httpget;
		String result = null;
		try {
			// Start and End use capitalised keys and are sent with the password field; charset
			// names match regardless of case, so UTF-8 here decodes the same as utf-8 elsewhere.
			httpget = new HttpGet(url1+"GetLatestNews?Start="+start+"&End="+end+"&password="+password);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"UTF-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	//按类型查询会议
	public String GetMeetingsByType(int MeetType){
		HttpGet httpget;
		String result = null;
		try {
			// MeetType is sent as decimal text together with the password field.
			httpget = new HttpGet(url1+"GetMeetingsByType?MeetType="+MeetType+"&password="+password);
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            HttpEntity entity = response.getEntity();
            String s = EntityUtils.toString(entity);
            result = new String(StringEscapeUtils.unescapeJavaScript(s).getBytes(),"utf-8");
            
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	//解析接口返回的XML 获取字符串节点的内容
	
	
	public String JiexiXmlGetBody(String result){
		
		// Stays null if parsing fails, including for a null result, since a null string makes the
		// StringReader constructor throw inside the try.
		String body = null;
		try {
			 
            SAXBuilder builder = new SAXBuilder();
            //不解析外部实体
            builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
            builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            StringReader sr = new StringReader(result);
            InputSource is = new InputSource(sr);
            Document document = builder.build(is);
 
            Element root = document.getRootElement();
            // getText returns only the text held directly under the root element, not the text
            // inside its child elements, so <string>abc</string> yields abc.
            body = root.getText();
 
        } catch (Exception e) {
            
            e.printStackTrace();
        }
		
		return body;
	}
}
