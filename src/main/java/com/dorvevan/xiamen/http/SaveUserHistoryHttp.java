/*
 * Saves the current project to the logged-in user's history on a worker thread, reading the user
 * id, project id and token from ActivityCache, and sends Constant.SAVE_USERHISTORY to the handler
 * only when the server replies "1".
 */
package com.dorvevan.xiamen.http;

import android.os.Handler;

import com.galtaria.xiamen.jiekou.Global;
import com.dorvevan.xiamen.activitydata.ActivityCache;
import com.dorvevan.xiamen.utll.Constant;

public class SaveUserHistoryHttp extends Thread{
	Global golobal = new Global();
	public Handler handler;
	
	public SaveUserHistoryHttp(Handler h){
		handler = h;
	}
	
	public void run() {
		// 发送请求
		String issave = saveHistory();
		System.out.println("issave===" + issave);
		if (issave != null) {
			if (issave.equals("1")) {
				// 保存成功
				handler.sendEmptyMessage(Constant.SAVE_USERHISTORY);
			}
		}
	}
	
	public String saveHistory(){
		String result = null;
		// With no user id nothing is sent and no message is posted; the id must be a decimal
		// integer string or parseInt throws NumberFormatException.
		if(ActivityCache.UserId != null){
			int userid = Integer.parseInt(ActivityCache.UserId);
			result = golobal.saveOrUpdateUserHistory(ActivityCache.projectId, userid, ActivityCache.Token);
		}
		return result;
	}
}
