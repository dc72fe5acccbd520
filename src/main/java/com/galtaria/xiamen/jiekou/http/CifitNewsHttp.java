/*
 * Loads one page of news of a given type from Global and unwraps the first object of the returned
 * JSON array. CifitNews is filled with its paging strings and a QueryCifitNews list parsed from
 * data.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.CifitNews;
import com.galtaria.xiamen.jiekou.entity.QueryCifitNews;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**创投动态列表
 *
 */
public class CifitNewsHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	public CifitNews cifitNews(String type,String page){
		CifitNews news=new CifitNews();
		try {
			String result=global.queryCifitNews(type, page);
			System.out.println("result ="+result);
			JSONArray jsonArray=new JSONArray(result);
			String ss=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(ss);
			String pagesize=jsonObject.getString("pagesize");
			String count=jsonObject.getString("count");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			String data=jsonObject.getString("data");
			Gson gson=new Gson();
			// The TypeToken subclass keeps the element type of List<QueryCifitNews>, which is lost
			// at runtime; with plain List.class, Gson would build maps instead of QueryCifitNews
			// objects.
			List<QueryCifitNews> list=gson.fromJson(data, new TypeToken<List<QueryCifitNews>>(){}.getType());
			news.setPagesize(pagesize);
			news.setCount(count);
			news.setPage(page_no);
			news.setPage_count(page_count);
			news.setNews(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any exception, including an empty array at get(0), the CifitNews created at the start
		// is returned with nothing set.
		return news;
	}
}
