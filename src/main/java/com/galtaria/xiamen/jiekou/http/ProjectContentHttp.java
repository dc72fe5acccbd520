/*
 * Reads one project by Project_id: prints Global's raw text, takes the first JSON array element
 * and maps it onto QueryProjectContent with Gson.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.QueryProjectContent;

import org.json.JSONArray;

public class ProjectContentHttp {
	
	Global global = new Global();
    Gson gson = new Gson();

    public QueryProjectContent queryProjectContent(int Project_id){
    	QueryProjectContent content = new QueryProjectContent();
		try {
			String result = global.queryProjectContent(Project_id);
			System.out.println("result ="+result);
			String array = new JSONArray(result).get(0).toString();
			// The blank instance is replaced only when Gson succeeds; any earlier exception
			// returns it unchanged.
			content = gson.fromJson(array,QueryProjectContent.class);		
		} catch (Exception e) {
			e.printStackTrace();        
		}
		return content;
    	
    	
    }
}
