/*
 * Holds one page of QueryPOIProjectsList rows with its paging text; the setters store and the
 * getters return the values unchanged and unchecked.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

/**
 * One page of the projects near a city (queryPOIProjectsList). The paging values stay text, as the
 * server sent them.
 */
public class POIProjectsList {
	String count;
	String page_count;
	/**
	 * Text such as "3"; Integer.parseInt throws on null or "", so check it before parsing.
	 */
	String page_no;
	String pagesize;
	/**
	 * Null until setData runs; the list is stored by reference, not copied.
	 */
	List<QueryPOIProjectsList> data;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setPage_count(String page_count) {
		this.page_count = page_count;
	}

	public String getPage_no() {
		return page_no;
	}

	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}

	public String getPagesize() {
		return pagesize;
	}

	public void setPagesize(String pagesize) {
		this.pagesize = pagesize;
	}

	public List<QueryPOIProjectsList> getData() {
		return data;
	}

	public void setData(List<QueryPOIProjectsList> data) {
		this.data = data;
	}
}
