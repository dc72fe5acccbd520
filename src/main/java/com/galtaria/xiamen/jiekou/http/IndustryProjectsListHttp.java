/*
 * Looks up projects by industry and page via Global. The reply is a JSON array whose first object
 * gives count, page_no and page_count and whose data value is parsed into
 * QueryIndustryProjectsList items.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.IndustryProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryIndustryProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按行业查找的项目列表
 *
 */
public class IndustryProjectsListHttp {
	Global global=new Global();
	Gson gson=new Gson();
	public IndustryProjectsList queryIndustryProjectsList(String industry,String page){
		IndustryProjectsList industrys=new IndustryProjectsList();
		try {
			String result=global.queryIndustryProjectsList(industry, page);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			// A missing key here throws JSONException, which is caught below, so nothing is set on
			// the result.
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			industrys.setCount(count);
			industrys.setPage_count(page_count);
			industrys.setPage_no(page_no);
			List<QueryIndustryProjectsList> list=gson.fromJson(data, new TypeToken<List<QueryIndustryProjectsList>>(){}.getType());
			industrys.setData(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The returned object is never null; an empty or failed reply yields the blank
		// IndustryProjectsList.
		return industrys;
	}
}
