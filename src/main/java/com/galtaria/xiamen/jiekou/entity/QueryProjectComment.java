/*
 * Three strings filled by Gson through field names; getters only, and absent keys leave null.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * One comment on a project, filled by Gson from a row of queryProjectComment's "data". The wire
 * names keep the server's spelling, commentConent included.
 */
public class QueryProjectComment {
	String commentUser;
	/**
	 * The field name must match the reply key letter for letter, or Gson leaves it null.
	 */
	String commentConent;
	String commentTime;

	public String getCommentUser() {
		return commentUser;
	}

	public String getCommentConent() {
		return commentConent;
	}

	public String getCommentTime() {
		return commentTime;
	}
}
