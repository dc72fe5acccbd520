/*
 * Logs in with a name and password on a worker thread and hands the Login result to a listener.
 * setParameter must precede start(), and loginResult is called on the worker thread.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.Login;
import com.galtaria.xiamen.jiekou.http.LoginHttp;

public class LoginHttps extends Thread {

	private LoginHttp loginHttp = new LoginHttp();
	private String name;
	private String password;
	private Login login;
	private LoginListener loginListener;

	public static interface LoginListener {
		public void loginResult(Login login);
	}

	public void setParameter(String name, String password,
			LoginListener loginListener) {
		this.name = name;
		this.password = password;
		this.loginListener = loginListener;
	}

	public void run() {
		super.run();
		login = loginHttp.login(name, password);
		loginListener.loginResult(login);
	}
}
