/*
 * Logs in with a name and password through Global and maps the reply straight onto Login with
 * Gson; on failure the blank Login is returned.
 */
package com.galtaria.xiamen.jiekou.http;

import com.google.gson.Gson;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.Login;

/**
 * 登录接口
 *
 */
public class LoginHttp {
	Global global=new Global();
	Gson gson=new Gson();
	public Login login(String user_name,String user_pwd){
		Login log=new Login();
		try {
			String result=global.loginIn(user_name, user_pwd);
			log=gson.fromJson(result, Login.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return log;
	}
}
