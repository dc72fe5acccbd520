/*
 * Queries projects by cooperation type and page via Global and takes the first object of the
 * returned JSON array. It fills CooperationMethodProjectsList with count, page_no, page_count and
 * a list parsed from data.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.CooperationMethodProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryCooperationMethodProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按合作方式查找的合作项目列表
 *
 *
 */
public class CooperationMethodProjectsListHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	public CooperationMethodProjectsList queryCooperationMethodProjectsList(String cooperation_type,String page){
		CooperationMethodProjectsList cooperate=new CooperationMethodProjectsList();
		try {
			String result=global.queryCooperationMethodProjectsList(cooperation_type, page);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			// Only four keys are read here, so pagesize is never set on this result.
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			cooperate.setCount(count);
			cooperate.setPage_count(page_count);
			cooperate.setPage_no(page_no);
			// Gson runs after the three setters, so a malformed data value leaves the counts
			// filled and the list unset.
			List<QueryCooperationMethodProjectsList> list=gson.fromJson(data, new TypeToken<List<QueryCooperationMethodProjectsList>>(){}.getType());
			cooperate.setData(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exceptions are printed and swallowed, so the caller always gets a non-null object.
		return cooperate;
	}
}
