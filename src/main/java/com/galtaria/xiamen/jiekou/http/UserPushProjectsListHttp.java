/*
 * Fetches one page of records for a cifit_user and page through Global into a
 * UserPushProjectsList, including pagesize. For example,
 * [{"count":"12","page_no":"2","page_count":"2","pagesize":"10","data":[...]}] sets count "12",
 * page_no "2", page_count "2" and pagesize "10", and Gson maps data to QueryUserPushProjectsList.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.QueryUserPushProjectsList;
import com.galtaria.xiamen.jiekou.entity.UserPushProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserPushProjectsListHttp {
	
	Global global = new Global();
    Gson gson = new Gson();

    public UserPushProjectsList queryUserPushProjectsList(int cifit_user,String page){
    	UserPushProjectsList user = new UserPushProjectsList();
	    try {
        
    		String result = global.queryUserPushProjectsList(cifit_user,page);
    		// Only element 0 is used; an empty array ends in the catch.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// All five keys are read before the setters, so one missing key leaves user as
    		// constructed.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		String pagesize = jsonObject.getString("pagesize");
    		user.setCount(count);
    		user.setPage_count(page_count);
    		user.setPage_no(page_no);
    		user.setPagesize(pagesize);
    		// A Gson failure still returns the four counters set above.
    		List<QueryUserPushProjectsList> list1 = gson.fromJson(data,new TypeToken<List<QueryUserPushProjectsList>>(){}.getType());
    		user.setData(list1);
    	
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
	return user;
}
}
