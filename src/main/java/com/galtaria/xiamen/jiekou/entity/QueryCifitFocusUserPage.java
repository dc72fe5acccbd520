/*
 * A row with getters only, so Gson fills the fields directly: a missing user_id reads as 0 and
 * missing strings as null.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * One followed user, filled by Gson from a row of getcifitFocusUserPage's "data". user_logo is an
 * image address, or empty when the user has none.
 */
public class QueryCifitFocusUserPage {
	int user_id;
	String user_name;
	String user_company;
	String user_jobtitle;
	/**
	 * Test it for "" as well as null before loading it as an image.
	 */
	String user_logo;

	public int getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_company() {
		return user_company;
	}

	public String getUser_jobtitle() {
		return user_jobtitle;
	}

	public String getUser_logo() {
		return user_logo;
	}
}
