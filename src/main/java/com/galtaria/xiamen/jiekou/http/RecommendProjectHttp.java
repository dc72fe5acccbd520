/*
 * Sends a recommendation through Global and returns only the resultCode string from the reply.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;

import org.json.JSONObject;

public class RecommendProjectHttp {
	Global global = new Global();
    Gson gson = new Gson();

    public String recommend(int project_id,int cifit_user,String recommandUsers){
    	String  resultCode = null;
	    try {
        
    		String result = global.recommendProject(project_id, cifit_user, recommandUsers);
    		// The reply must be a bare JSON object. Any parse error or missing resultCode leaves
    		// the method returning null.
    		JSONObject jsonObject = new JSONObject(result);
			
    		resultCode = jsonObject.getString("resultCode");
			
    				
    	} catch (Exception e) {
    		e.printStackTrace();        
    	}
	return resultCode;
		
	
}
}
