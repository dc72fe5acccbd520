/*
 * Fetches the activities of one meeting type via Global and extracts the XML body. The body is
 * converted with XML.toJSONObject, and the NewDataSet.Table array is mapped onto MeetingsByType
 * items with Gson.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.XML;
import com.galtaria.xiamen.jiekou.entity.MeetingsByType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *  行业活动接口
 *
 */
public class MeetingsByTypeHttp {
	Global global=new Global();
	Gson gson=new Gson();
	
	/**
	 * If any step throws, including a missing NewDataSet or Table key, the empty list created
	 * below is returned.
	 */
	public List<MeetingsByType> news(int meetType){
		List<MeetingsByType> meetings=new ArrayList<MeetingsByType>();
		try {
			String result=global.GetMeetingsByType(meetType);
			String body=global.JiexiXmlGetBody(result);
			String dataSet=XML.toJSONObject(body).getString("NewDataSet");
			System.out.println("body ="+dataSet);
			String table=new JSONObject(dataSet).getString("Table");
			// throws if "Table" is not an array
			new JSONArray(table);
			List<MeetingsByType> list1=gson.fromJson(table, new TypeToken<List<MeetingsByType>>(){}.getType());
			meetings=list1;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return meetings;
	}
}
