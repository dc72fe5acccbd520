/*
 * Carries one news entry: an int identifier and four text fields, read and written through plain
 * accessors with no validation or conversion.
 */
package com.galtaria.xiamen.jiekou.entity;

public class QueryCifitNews {

	/**
	 * Because this is a primitive int, an unset identifier reads as 0 rather than null, so 0
	 * cannot be told apart from a missing value.
	 */
	int entity_id;
	String news_title;
	String news_img;
	/**
	 * The post time is kept as an unparsed string.
	 */
	String news_post_time;
	String news_abstract;

	public int getEntity_id() {
		return entity_id;
	}

	public void setEntity_id(int entity_id) {
		this.entity_id = entity_id;
	}

	public String getNews_title() {
		return news_title;
	}

	public void setNews_title(String news_title) {
		this.news_title = news_title;
	}

	public String getNews_img() {
		return news_img;
	}

	public void setNews_img(String news_img) {
		this.news_img = news_img;
	}

	public String getNews_post_time() {
		return news_post_time;
	}

	public void setNews_post_time(String news_post_time) {
		this.news_post_time = news_post_time;
	}

	public String getNews_abstract() {
		return news_abstract;
	}

	public void setNews_abstract(String news_abstract) {
		this.news_abstract = news_abstract;
	}

	@Override
	public String toString() {
		return "QueryCifitNews [entity_id=" + entity_id + ", news_title=" + news_title + ", news_img=" + news_img
				+ ", news_post_time=" + news_post_time + ", news_abstract=" + news_abstract + "]";
	}
}
