/*
 * Lists projects for a financing amount range and page, using the JSON array that Global returns.
 * Its first object supplies count, page_no and page_count, and its data value is parsed into
 * QueryFinancingAmountProjectsList items on the result.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.FinancingAmountProjectsList;
import com.galtaria.xiamen.jiekou.entity.QueryFinancingAmountProjectsList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 按融资金额找的项目列表
 *
 */
public class FinancingAmountProjectsListHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	/**
	 * project_total_range is an int here, while the filtered search in FilterCifitProjectsHttp
	 * takes it as a String.
	 */
	public FinancingAmountProjectsList queryFinancingAmountProjectsList(int project_total_range,String page){
		FinancingAmountProjectsList list=new FinancingAmountProjectsList();
		try {
			String result=global.queryFinancingAmountProjectsList(project_total_range, page);
			// The raw reply is printed to standard output before parsing, so it shows even when
			// parsing later fails.
			System.out.println("result ="+result);
			JSONArray jsonArray=new JSONArray(result);
			String array=jsonArray.get(0).toString();
			JSONObject jsonObject=new JSONObject(array);
			String count=jsonObject.getString("count");
			String data=jsonObject.getString("data");
			String page_no=jsonObject.getString("page_no");
			String page_count=jsonObject.getString("page_count");
			list.setCount(count);
			list.setPage_count(page_count);
			list.setPage_no(page_no);
			List<QueryFinancingAmountProjectsList> list1=gson.fromJson(data, new TypeToken<List<QueryFinancingAmountProjectsList>>(){}.getType());
			list.setData(list1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
