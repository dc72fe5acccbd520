/*
 * Gets one page of a user's list from Global and takes the first element of the returned JSON
 * array. Its paging fields are copied onto CifitFocusUserPage, and its data value is parsed into a
 * list of QueryCifitFocusUserPage.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.CifitFocusUserPage;
import com.galtaria.xiamen.jiekou.entity.QueryCifitFocusUserPage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我的可用的眼睛列表
 *
 */
public class CifitFocusUserPageHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	public  CifitFocusUserPage getCifitFocusUserPage(int cifit_user,String page){
		CifitFocusUserPage cifit=new CifitFocusUserPage();
		try {
			String result=global.getcifitFocusUserPage(cifit_user,page);
			JSONArray jsonArray=new JSONArray(result);
			String ss=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(ss);
			// All five keys are read before any setter runs, so a missing key throws JSONException
			// and leaves the result blank rather than half filled.
			String pagesize=jsonObject.getString("pagesize");
			String count=jsonObject.getString("count");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			String data=jsonObject.getString("data");
			Gson gson=new Gson();
			List<QueryCifitFocusUserPage> list=gson.fromJson(data, new TypeToken<List<QueryCifitFocusUserPage>>(){}.getType());
			cifit.setPagesize(pagesize);
			cifit.setCount(count);
			// The setter names differ from the JSON keys: page_no goes to setPage and page_count
			// goes to setTotlepage.
			cifit.setPage(page_no);
			cifit.setTotlepage(page_count);
			cifit.setNews(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cifit;
	}
}
