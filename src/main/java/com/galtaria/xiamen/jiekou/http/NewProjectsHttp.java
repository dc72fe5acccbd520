/*
 * Loads one page of project records, selected only by page, from Global into a NewProjects object.
 * The first element of the returned JSON array carries count, page_no and page_count as strings
 * and a data array that Gson maps to QueryNewProjects.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.NewProjects;
import com.galtaria.xiamen.jiekou.entity.QueryNewProjects;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewProjectsHttp {
	Global global = new Global();
	Gson gson = new Gson();
	
	public NewProjects queryNewProjects(String page){
		NewProjects projects = new NewProjects();
    	try {
    		String result = global.queryNewProjects(page);
    		// Only index 0 is read; an empty array throws before any field is set.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// A missing key throws before the setters, so projects stays as constructed.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		projects.setCount(count);
    		projects.setPage_count(page_count);
    		projects.setPage_no(page_no);
    		// If this parse throws, the returned object has counters but no data list.
    		List<QueryNewProjects> list = gson.fromJson(data,new TypeToken<List<QueryNewProjects>>(){}.getType());
    		projects.setData(list);
    	
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
		return projects;
		
	}
}
