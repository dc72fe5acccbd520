/*
 * Loads one page of like records for a project, given an int project_id and Page. Global's raw
 * text is printed, then the first JSON array element supplies count, page_no and page_count as
 * strings. Its data array is mapped by Gson into QueryProjectLikeUse entries on a ProjectLikeUse.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.ProjectLikeUse;
import com.galtaria.xiamen.jiekou.entity.QueryProjectLikeUse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectLikeUseHttp {
	
	Global global = new Global();
    Gson gson = new Gson();

    public ProjectLikeUse queryProjectLikeUse(int project_id,int Page){
    	ProjectLikeUse use = new ProjectLikeUse();
    	try {
    		String result = global.queryProjectLikeUse(project_id,Page);
    		System.out.println("result ="+result);
    		// An empty array throws here, so the blank object is returned.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    					
    		// Reading every key before the setters means a missing key leaves use unchanged.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		use.setCount(count);
    		use.setPage_count(page_count);
    		use.setPage_no(page_no);
    		// A Gson failure still returns the counters already set.
    		List<QueryProjectLikeUse> list1 = gson.fromJson(data,new TypeToken<List<QueryProjectLikeUse>>(){}.getType());
    		use.setData(list1);
    		
    		 				
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
		return use;
    	
    	
    }
}
