/*
 * Gets a page of the hot-investment project list for a user and token from Global and reads the
 * first object of the returned JSON array. It fills HOTFinancingAmountProjectsList with count,
 * page_no, page_count, pagesize and a parsed data list.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.HOTFinancingAmountProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryHOTFinancingAmountProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热投项目列表
 *
 */
public class HOTFinancingAmountProjectsListHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	public HOTFinancingAmountProjectsList queryHOTFinancingAmountProjectsList(String page,int cifit_user,String utoken){
		HOTFinancingAmountProjectsList hot=new HOTFinancingAmountProjectsList();
		try {
			// Here the page comes first, then the user and token, unlike the comment and follow
			// calls, which start with the project id.
			String result=global.queryHOTFinancingAmountProjectsList(page, cifit_user, utoken);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			String pagesize=jsonObject.getString("pagesize");
			hot.setCount(count);
			hot.setPage_count(page_count);
			hot.setPage_no(page_no);
			hot.setPagesize(pagesize);
			List<QueryHOTFinancingAmountProjectsList> list1=gson.fromJson(data, new TypeToken<List<QueryHOTFinancingAmountProjectsList>>(){}.getType());
			hot.setData(list1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failure at any step returns the object made at the start, possibly with paging fields
		// set but no data.
		return hot;
	}
}
