/*
 * Loads one page of comments for a project: it takes an int project_id and Page, prints Global's
 * raw text, then unwraps the first JSON array element. The count, page_no and page_count values
 * are copied as strings, and data is mapped by Gson into QueryProjectComment items on a
 * ProjectComment.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.ProjectComment;
import com.galtaria.xiamen.jiekou.entity.QueryProjectComment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectCommentHttp {
	
	Global global = new Global();
    Gson gson = new Gson();

    public ProjectComment queryProjectComment(int project_id,int Page){
    	ProjectComment comments = new ProjectComment();
    	try {
    		String result = global.queryProjectComment(project_id,Page);
    		System.out.println("result ="+result);
    		// Only index 0 is used; an empty array sends control to the catch with nothing set.
    		String array = new JSONArray(result).get(0).toString();
    		JSONObject jsonObject = new JSONObject(array);
    		
    		// The keys are all read before any setter, so a missing one leaves comments as
    		// constructed.
    		String count = jsonObject.getString("count");
    		String data = jsonObject.getString("data");
    		String page_no = jsonObject.getString("page_no");
    		String page_count = jsonObject.getString("page_count");
    		comments.setCount(count);
    		comments.setPage_count(page_count);
    		comments.setPage_no(page_no);
    		// If this parse throws, the counters stay set but data does not.
    		List<QueryProjectComment> list1 = gson.fromJson(data,new TypeToken<List<QueryProjectComment>>(){}.getType());
    		comments.setData(list1);
    		
    		 				
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
		return comments;
    	
    	
    }
}
