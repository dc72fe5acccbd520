/*
 * Turns Global's text for one Cifit_user and page into a MyPProjectsList. It unwraps the first
 * element of a JSON array and copies count, page_no and page_count as strings. The data value is
 * then turned into QueryMyPProjectsList entries by Gson.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.MyPProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyPProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyPProjectsListHttp {

	Global global = new Global();
    Gson gson = new Gson();
	
    
    public MyPProjectsList queryMyPProjectsList(int Cifit_user,String page){
    	MyPProjectsList my = new MyPProjectsList();
    	try {
    		
    		String result = global.queryMyPProjectsList(Cifit_user,page);
    		// Requires a non-empty array; otherwise the catch runs and the blank object is
    		// returned.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// The getString calls all come before the setters, so if any key is absent the object
    		// stays untouched.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		my.setCount(count);
    		my.setPage_count(page_count);
    		my.setPage_no(page_no);
    		// A failure here still returns the counters set just above.
    		List<QueryMyPProjectsList> list1 = gson.fromJson(data,new TypeToken<List<QueryMyPProjectsList>>(){}.getType());
    		my.setData(list1);
    	
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
    	return my;
    }
}
