/*
 * Pairs a user name with comment text; both are plain strings with unchecked accessors.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryCommentProject {

	String userName;
	/**
	 * JavaBeans naming from getComment_Content gives the property name comment_Content, keeping
	 * the capital C.
	 */
	String comment_Content;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getComment_Content() {
		return comment_Content;
	}
	public void setComment_Content(String comment_Content) {
		this.comment_Content = comment_Content;
	}
	
	@Override
	public String toString() {
		return "QueryCommentProject [userName=" + userName + ", comment_Content=" + comment_Content + "]";
	}

}
