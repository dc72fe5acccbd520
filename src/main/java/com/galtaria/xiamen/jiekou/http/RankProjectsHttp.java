/*
 * Loads one page of ranked projects, selected only by page, from Global into a RankProjects. The
 * first element of the JSON array gives count, page_no and page_count as strings and a data array
 * that Gson maps to QueryRankProjects.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.QueryRankProjects;
import com.galtaria.xiamen.jiekou.entity.RankProjects;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RankProjectsHttp {
	
	Global global = new Global();
    Gson gson = new Gson();

    public RankProjects queryRankProjects(String page){
    	RankProjects rank = new RankProjects();
	    try {
        
    		String result = global.queryRankProjects(page);
    		// An empty array throws before any field is set.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// All keys are read first, so a missing one leaves rank as constructed.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		rank.setCount(count);
    		rank.setPage_count(page_count);
    		rank.setPage_no(page_no);
    		// If parsing data fails, rank keeps the counters but no list.
    		List<QueryRankProjects> list = gson.fromJson(data,new TypeToken<List<QueryRankProjects>>(){}.getType());
    		rank.setData(list);
    	
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
	return rank;
}
}
