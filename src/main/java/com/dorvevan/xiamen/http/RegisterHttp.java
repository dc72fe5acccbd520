/*
 * Passes the name and both password values from setParameter to the registration call and hands
 * the Regist result to a listener.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.Regist;
import com.galtaria.xiamen.jiekou.http.RegistHttp;

/**
 * Registers a user on a worker thread.
 */
public class RegisterHttp extends Thread {

	private RegistHttp registHttp = new RegistHttp();
	private String name;
	private String password;
	private String passwords;
	private RegisterHttpListener registerHttpListener;

	public static interface RegisterHttpListener {
		public void registerResult(Regist regist);
	}

	public void setParameter(String name, String password, String passwords,
			RegisterHttpListener registerHttpListener) {
		this.name = name;
		this.password = password;
		this.passwords = passwords;
		this.registerHttpListener = registerHttpListener;
	}

	/**
	 * setParameter must run before start(); the callback fires on this worker thread, so UI work
	 * in it needs a handoff to the UI thread.
	 */
	public void run() {
		super.run();
		Regist regist = registHttp.regist(name, password, passwords);
		registerHttpListener.registerResult(regist);
	}
}
