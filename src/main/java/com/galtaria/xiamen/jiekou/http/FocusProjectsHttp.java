/*
 * Fetches a page of followed projects from Global. The first object of the returned JSON array
 * provides count, page_no and page_count, and its data value becomes a QueryFocusProjects list on
 * FocusProjects.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.FocusProjects;
import com.galtaria.xiamen.jiekou.entity.QueryFocusProjects;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 我关注的创投项目列表
 *
 */
public class FocusProjectsHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	public FocusProjects queryFocusProjects(String page){
		FocusProjects focus=new FocusProjects();
		try {
			// Only the page is sent; no user id or token is passed here.
			String result=global.queryFocusProjects(page);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			focus.setCount(count);
			focus.setPage_count(page_count);
			focus.setPage_no(page_no);
			List<QueryFocusProjects> list=gson.fromJson(data, new TypeToken<List<QueryFocusProjects>>(){}.getType());
			// data is set last, so a Gson failure leaves the three counts filled and the list
			// unset.
			focus.setData(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return focus;
	}
}
