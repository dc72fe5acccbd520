/*
 * Carries an int result code and two strings, utoken and uid, through plain accessors.
 */
package com.galtaria.xiamen.jiekou.entity;

public class Regist {

	int resultCode;
	String utoken;
	String uid;
	public int getResultCode() {
		return resultCode;
	}
	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}
	public String getUtoken() {
		return utoken;
	}
	public void setUtoken(String utoken) {
		this.utoken = utoken;
	}
	public String getUid() {
		return uid;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	@Override
	public String toString() {
		// The toString includes the utoken value, so logging this object writes that value out.
		return "Regist [resultCode=" + resultCode + ", utoken=" + utoken + ", uid=" + uid + "]";
	}
	
	
}
