/*
 * Sends a project rating through Global with project_id, cifit_user, projectRank and utoken. The
 * reply is mapped onto a RateProject with Gson.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.RateProject;

import org.json.JSONArray;

public class RateProjectHttp {
	Global global = new Global();
    Gson gson = new Gson();

    public RateProject rateProject(int project_id,int cifit_user,String projectRank,String utoken){
    	RateProject  rate = new RateProject();
    	 try {
     		// A null result makes trim() throw, so the blank RateProject is returned.
     		String result = global.rateProject(project_id,cifit_user,projectRank,utoken);
     		// the response is either a JSON array wrapping the object or the bare object
     		if (result.trim().startsWith("[")) {
     			String array = new JSONArray(result).get(0).toString();
     			// For an array reply, only element 0 is mapped.
     			rate = gson.fromJson(array, RateProject.class);
			} else {
				rate = gson.fromJson(result, RateProject.class);
			}
     		
			
     	} catch (Exception e) {
     		e.printStackTrace();        
     	}
		return rate;
    	
    	
    }	

}
