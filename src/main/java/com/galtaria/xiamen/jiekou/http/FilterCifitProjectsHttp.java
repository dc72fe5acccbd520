/*
 * Runs a conditional project search by passing the eight filter strings unchanged to Global and
 * unpacking the first object of the returned JSON array. FilterCifitProjects receives count,
 * page_no, page_count, pagesize and a SearchFilterCifitProjects list built from data.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.FilterCifitProjects;
import com.galtaria.xiamen.jiekou.entity.SearchFilterCifitProjects;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 创投项目条件搜索
 *
 *
 */
public class FilterCifitProjectsHttp {
	Global global=new Global();
	Gson gson=new Gson();
	public FilterCifitProjects searchFilterCifitProjects(String city,String industry,String project_total_range,String startdate,String enddate,String keyWord,String cooperation_type,String page){
		FilterCifitProjects filter=new FilterCifitProjects();
		try {
			// The argument order must match Global's method exactly: all eight are Strings, so a
			// swap would compile without error.
			String result=global.searchFilterCifitProjects(city, industry, project_total_range, startdate, enddate, keyWord, cooperation_type, page);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			String pagesize=jsonObject.getString("pagesize");
			filter.setCount(count);
			filter.setPage_count(page_count);
			filter.setPage_no(page_no);
			filter.setPagesize(pagesize);
			// If this parse fails, the four paging fields have already been set but data has not.
			List<SearchFilterCifitProjects> list=gson.fromJson(data, new TypeToken<List<SearchFilterCifitProjects>>(){}.getType());
			filter.setData(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return filter;
	}
}
