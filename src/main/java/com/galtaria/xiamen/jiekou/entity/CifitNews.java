/*
 * A page of news rows with its paging values, filled through setters and read through getters with
 * no conversion, so each getter returns exactly the text its setter got.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

/**
 * One page of queryCifitNews. The paging values stay text, as the server sent them; page holds
 * the reply's page_no. Every field is null until its setter runs.
 */
public class CifitNews {
	String pagesize;
	String count;
	String page;
	/**
	 * Named after the reply key, whereas CifitFocusUserPage stores the same value as totlepage.
	 */
	String page_count;
	/**
	 * Kept by reference, not copied, so changes the caller makes to the list afterwards show
	 * through getNews.
	 */
	List<QueryCifitNews> news;

	public String getPagesize() {
		return pagesize;
	}

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPage() {
		return page;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public String getPage_count() {
		return page_count;
	}

	public void setPage_count(String page_count) {
		this.page_count = page_count;
	}

	public List<QueryCifitNews> getNews() {
		return news;
	}

	public void setNews(List<QueryCifitNews> news) {
		this.news = news;
	}
}
