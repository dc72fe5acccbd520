/*
 * Fetches one page of a user's project list as text from Global, for a given Cifit_user and page,
 * and turns it into a MyHisViewProjectsList. The text must be a JSON array whose first element
 * holds count, page_no, page_count and data. The three counters are copied as strings, and data
 * becomes a list of QueryMyHisViewProjectsList.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.MyHisViewProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyHisViewProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyHisViewProjectsListHttp {
	
	Global global = new Global();
    Gson gson = new Gson();
	
    
    public MyHisViewProjectsList queryMyHisViewProjectsList(int Cifit_user,String page){
    	MyHisViewProjectsList my = new MyHisViewProjectsList();
    	try {
    		
    		String result = global.queryMyHisViewProjectsList(Cifit_user,page);
    		// Only element 0 is used. An empty array throws here, so nothing is set.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// All four keys are read before any setter runs, so a missing key leaves the returned
    		// object as it was constructed.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		my.setCount(count);
    		my.setPage_count(page_count);
    		my.setPage_no(page_no);
    		// If Gson fails here, the counters are already set but data is not.
    		List<QueryMyHisViewProjectsList> list1 = gson.fromJson(data,new TypeToken<List<QueryMyHisViewProjectsList>>(){}.getType());
    		my.setData(list1);
    	
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
    	return my;
    }
}
