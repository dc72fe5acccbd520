/*
 * Holds the reply to a sign-in call as three strings: a result code, a token and a user value,
 * with getters, setters and toString.
 */
package com.galtaria.xiamen.jiekou.entity;

public class Login {
	String resultCode;
	String utoken;
	String cifit_user;
	public String getResultCode() {
		return resultCode;
	}
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public String getUtoken() {
		return utoken;
	}
	public void setUtoken(String utoken) {
		this.utoken = utoken;
	}
	public String getCifit_user() {
		return cifit_user;
	}
	public void setCifit_user(String cifit_user) {
		this.cifit_user = cifit_user;
	}
	@Override
	public String toString() {
		// Prints cifit_user before utoken, not in declaration order.
		return "Login [resultCode=" + resultCode + ", cifit_user="
				+ cifit_user + ", utoken=" + utoken + "]";
	}
}
