/*
 * A holder for one filtered search page, set field by field; only the rows are read back, through
 * getData.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

/**
 * One page of searchFilterCifitProjects. The paging values stay text, as the server sent them.
 */
public class FilterCifitProjects {
	String count;
	String page_count;
	/**
	 * Text such as "1", not a number; Integer.parseInt throws on null or "".
	 */
	String page_no;
	String pagesize;
	/**
	 * Null until setData runs, so test it before iterating; the list is kept as passed.
	 */
	List<SearchFilterCifitProjects> data;

	public void setCount(String count) {
		this.count = count;
	}

	public void setPage_count(String page_count) {
		this.page_count = page_count;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}

	public List<SearchFilterCifitProjects> getData() {
		return data;
	}

	public void setData(List<SearchFilterCifitProjects> data) {
		this.data = data;
	}
}
