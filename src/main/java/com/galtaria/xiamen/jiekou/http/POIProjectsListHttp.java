/*
 * Fetches one page of records for a city through Global and fills a POIProjectsList. Unlike most
 * list readers here, it also copies pagesize. For example, text
 * [{"count":"25","page_no":"1","page_count":"3","pagesize":"10","data":[...]}] gives count "25",
 * page_no "1", page_count "3" and pagesize "10". Gson maps data to QueryPOIProjectsList.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.POIProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryPOIProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class POIProjectsListHttp {
	
	Global global = new Global();
    Gson gson = new Gson();

    public POIProjectsList queryPOIProjectsList(String city,String page){
    	POIProjectsList poe = new POIProjectsList();
	    try {
        
    		String result = global.queryPOIProjectsList(city,page);
    		// An empty array throws here and the blank object is returned.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// All five keys are read before any setter, so one missing key leaves poe as
    		// constructed.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		String pagesize = jsonObject.getString("pagesize");
    		poe.setCount(count);
    		poe.setPage_count(page_count);
    		poe.setPage_no(page_no);
    		poe.setPagesize(pagesize);
    		// A Gson failure still leaves the four counters set.
    		List<QueryPOIProjectsList> list1 = gson.fromJson(data,new TypeToken<List<QueryPOIProjectsList>>(){}.getType());
    		poe.setData(list1);
    	
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
	return poe;
}
}
