/*
 * Reads one news entry by entity_id: prints Global's raw text, unwraps the first array element and
 * maps it straight onto QueryNewsContent with Gson.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.QueryNewsContent;

import org.json.JSONArray;

public class NewsContentHttp {
	
	Global global = new Global();
    Gson gson = new Gson();

    public QueryNewsContent queryNewsContent(String entity_id){
    	QueryNewsContent content = new QueryNewsContent();
    	try {
    		String result = global.queryNewsContent(entity_id);
    		System.out.println("result="+result);
    		String array = new JSONArray(result).get(0).toString();
    		// Gson replaces the blank instance only if parsing succeeds; on any exception the
    		// blank one is returned.
    		content = gson.fromJson(array, QueryNewsContent.class);			
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
		return content;
    	
    	
    }
}
