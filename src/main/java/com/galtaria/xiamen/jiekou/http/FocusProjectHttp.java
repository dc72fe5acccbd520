/*
 * Follows a project for a user with a token and maps Global's reply onto FocusProject, accepting
 * either a JSON array or a single object.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.FocusProject;

import org.json.JSONArray;

/**
 * 关注项目 接口
 *
 *
 */
public class FocusProjectHttp {
	Global global=new Global();
	Gson gson=new Gson();
	public FocusProject focusProject(int project_id,int cifit_user,String utoken){
		FocusProject focus=new FocusProject();
		try {
			String result=global.focusProject(project_id, cifit_user, utoken);
			// A '[' anywhere in the text selects the array path, where only the first element is
			// mapped; otherwise the whole text is mapped.
			if(result.contains("[")){
				JSONArray jsonArray=new JSONArray(result);
				String array=jsonArray.get(0).toString();
				focus=gson.fromJson(array, FocusProject.class);
			}
			else {
				focus=gson.fromJson(result, FocusProject.class);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return focus;
	}
}
