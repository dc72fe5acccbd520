/*
 * Sends a user's comment on a project, with a token, through Global and reads the reply as a JSON
 * array. The first object holds paging fields, a resultCode and a data list; the fields are copied
 * onto CommentProject and data is parsed into QueryCommentProject items.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.CommentProject;
import com.galtaria.xiamen.jiekou.entity.QueryCommentProject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 评论项目 接口
 *
 */
public class CommentProjectHttp {
	Global global=new Global();
	Gson gson=new Gson();
	public CommentProject commentProject(int project_id,int cifit_user,String commentContent,String utoken){
		CommentProject comment=new CommentProject();
		try {
			String result=global.commentProject(project_id, cifit_user, commentContent, utoken);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			String pagesize=jsonObject.getString("pagesize");
			// resultCode is read together with the paging keys, so a reply lacking any of these
			// six keys throws before a setter runs.
			String resultCode=jsonObject.getString("resultCode");
			comment.setCount(count);
			comment.setPage_count(page_count);
			comment.setPage_no(page_no);
			comment.setPagesize(pagesize);
			comment.setResultCode(resultCode);
			// Parsing data comes after the setters, so if Gson fails here the counts and
			// resultCode stay set while data is left unset.
			List<QueryCommentProject> list=gson.fromJson(data, new TypeToken<List<QueryCommentProject>>(){}.getType());
			comment.setData(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return comment;
	}
}
