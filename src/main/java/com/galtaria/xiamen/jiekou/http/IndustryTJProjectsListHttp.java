/*
 * Fetches a page of recommended projects for a user and token from Global. It copies count,
 * page_no, page_count and pagesize from the first object of the returned JSON array onto
 * IndustryTJProjectsList and parses its data value into QueryIndustryTJProjectsList items.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.IndustryTJProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryIndustryTJProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *“项目推荐”列表
 *
 */
public class IndustryTJProjectsListHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	public IndustryTJProjectsList queryIndustryTJProjectsList(String page,int cifit_user,String utoken){
		IndustryTJProjectsList industryList=new IndustryTJProjectsList();
		try {
			String result=global.queryIndustryTJProjectsList(page, cifit_user, utoken);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			String pagesize=jsonObject.getString("pagesize");
			industryList.setCount(count);
			industryList.setPage_count(page_count);
			industryList.setPage_no(page_no);
			industryList.setPagesize(pagesize);
			// The data text is printed after the paging setters and before Gson runs, so it
			// appears in the output even if parsing then fails.
			System.out.println("data ="+data);
			List<QueryIndustryTJProjectsList> list1=gson.fromJson(data, new TypeToken<List<QueryIndustryTJProjectsList>>(){}.getType());
			// A bad data value leaves the four paging fields set and this one unset.
			industryList.setData(list1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return industryList;
	}
}
