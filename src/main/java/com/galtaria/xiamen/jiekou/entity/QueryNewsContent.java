/*
 * Gson fills both strings by field name, and each stays null when its key is absent.
 */
package com.galtaria.xiamen.jiekou.entity;

/**
 * The first element of queryNewsContent's reply, filled by Gson: the article's web address and
 * its picture's address.
 */
public class QueryNewsContent {
	String url;
	String news_img;

	public String getUrl() {
		return url;
	}

	public String getNews_img() {
		return news_img;
	}
}
