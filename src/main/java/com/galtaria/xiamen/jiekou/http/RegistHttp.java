/*
 * Registers a user through Global and maps the JSON reply onto a Regist with Gson.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.Regist;

import org.json.JSONObject;

public class RegistHttp {
	Global global = new Global();
    Gson gson = new Gson();

    public Regist regist(String user_name,String user_pwd,String user_rpwd){
		Regist reg = new Regist();
	    try {
	    	String value = global.regist(user_name, user_pwd, user_rpwd);
	    	// throws if the response is not a JSON object
	    	new JSONObject(value);
	    	
	    	// Reached only when the check above passes. On any failure, the blank Regist created
	    	// first is returned.
	    	reg = gson.fromJson(value, Regist.class); 	
	    }catch(Exception e){
	    	e.printStackTrace();
	    }
		return reg;
	}
}
