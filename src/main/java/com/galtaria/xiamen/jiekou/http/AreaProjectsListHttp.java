/*
 * Fetches an area's project list for a city and page from Global, then maps the first element of
 * the returned JSON array straight onto AreaProjectsList with Gson.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.AreaProjectsList;

import org.json.JSONArray;

/**
 * 分区域找合作项目列表
 *
 */
public class AreaProjectsListHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	public AreaProjectsList queryAreaProjectsList(String city,String page){
		AreaProjectsList area=new AreaProjectsList();
		try {
			String result=global.queryAreaProjectsList(city, page);
			System.out.println("result ="+result);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			area=gson.fromJson(array, AreaProjectsList.class);
			System.out.println("area="+area);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any failure, such as an empty array or bad JSON, the error is printed and the blank
		// AreaProjectsList made at the start is returned.
		return area;
	}
}
