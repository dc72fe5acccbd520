/*
 * Fetches a page of a user's usable followed projects from Global and takes the first object of
 * the returned JSON array. It fills MyFocusProjectsList with count, page_no, page_count, pagesize
 * and a QueryMyFocusProjectsList list parsed from data.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.MyFocusProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyFocusProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *我可用的关注项目列表
 *
 */
public class MyFocusProjectsListHttp {
	Global global=new Global();
	Gson gson=new Gson();
	public MyFocusProjectsList queryMyFocusProjectsList(int cifitUser,String page){
		MyFocusProjectsList my=new MyFocusProjectsList();
		try {
			String result=global.queryMyFocusProjectsList(cifitUser, page);
			
			// An empty reply array makes get(0) throw, and a non-array reply fails here; both end
			// in the catch below with a blank result.
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			String pagesize=jsonObject.getString("pagesize");
			my.setCount(count);
			my.setPage_count(page_count);
			my.setPage_no(page_no);
			my.setPagesize(pagesize);
			List<QueryMyFocusProjectsList> list=gson.fromJson(data, new TypeToken<List<QueryMyFocusProjectsList>>(){}.getType());
			// data is set last, so when Gson rejects it the paging fields stay filled but the list
			// does not.
			my.setData(list);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return my;
		
	}
}
