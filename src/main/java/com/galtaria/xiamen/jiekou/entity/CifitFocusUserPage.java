/*
 * A plain holder that a reply parser fills through the setters and readers query through the
 * getters; it parses and checks nothing, so every field stays null until its setter runs.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

/**
 * One page of the users the current user follows (getcifitFocusUserPage). The paging values are
 * kept as the text the server sent; page is the reply's page_no and totlepage its page_count.
 */
public class CifitFocusUserPage {
	String pagesize;
	String count;
	/**
	 * Text such as "2", not a number, so it must be parsed before it is compared with totlepage.
	 */
	String page;
	String totlepage;
	/**
	 * Rows in reply order; the list is stored as passed, not copied, so the caller's later changes
	 * show here.
	 */
	List<QueryCifitFocusUserPage> news;

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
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

	public String getTotlepage() {
		return totlepage;
	}

	public void setTotlepage(String totlepage) {
		this.totlepage = totlepage;
	}

	public List<QueryCifitFocusUserPage> getNews() {
		return news;
	}

	public void setNews(List<QueryCifitFocusUserPage> news) {
		this.news = news;
	}
}
