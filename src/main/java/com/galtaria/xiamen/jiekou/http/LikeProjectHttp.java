/*
 * Likes a project for a user with a token and maps Global's reply onto LikeProject, whether it
 * arrives as a JSON array or as a single object.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.LikeProject;

import org.json.JSONArray;

/**
 * 点赞项目接口
 *
 *
 */
public class LikeProjectHttp {
	Global global=new Global();
	Gson gson=new Gson();
	public LikeProject likeProjects(int project_id,int cifit_user,String utoken){
		LikeProject like=new LikeProject();
		try {
			String result=global.likeProject(project_id, cifit_user, utoken);
			System.out.println("result ="+result);
			// An array reply is reduced to its first element; a null reply throws at contains, and
			// the blank LikeProject is returned.
			if (result.contains("[")) {
				JSONArray jsonArray=new JSONArray(result);
				String array=jsonArray.get(0).toString();
				like=gson.fromJson(array, LikeProject.class);
				
			}
			else {
				like=gson.fromJson(result, LikeProject.class);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return like;
	}
}
