/*
 * Fetches one page of project records for a Cifit_user and page through Global and fills a
 * MyLileProjectsList. The text is expected to be a JSON array; its first element supplies the
 * count, page_no and page_count strings plus a data list parsed by Gson into
 * QueryMyLileProjectsList items.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.MyLileProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryMyLileProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyLileProjectsListHttp {
	
	Global global = new Global();
    Gson gson = new Gson();
	
    
    public MyLileProjectsList queryMyLileProjectsList(int Cifit_user,String page){
    	MyLileProjectsList my = new MyLileProjectsList();
    	try {
    		
    		String result = global.queryMyLileProjectsList(Cifit_user,page);
    		// Any element after the first is ignored. If the array is empty, get(0) throws and
    		// control goes to the catch.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// Every key is read before the first setter, so a missing key leaves my unchanged.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		my.setCount(count);
    		my.setPage_count(page_count);
    		my.setPage_no(page_no);
    		// Parsing data last means a Gson failure leaves a result with counters but no list.
    		List<QueryMyLileProjectsList> list1 = gson.fromJson(data,new TypeToken<List<QueryMyLileProjectsList>>(){}.getType());
    		my.setData(list1);
    	
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
    	return my;
    }
}
