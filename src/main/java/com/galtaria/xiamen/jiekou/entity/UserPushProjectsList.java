/*
 * Holds one page of QueryUserPushProjectsList rows with its paging text; setters store and getters
 * hand back the same values, unparsed and unchecked.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

/**
 * One page of the projects friends recommended to the user. The paging values stay text, as the
 * server sent them; callers parse them.
 */
public class UserPushProjectsList {
	String count;
	String page_count;
	/**
	 * Text such as "1"; Integer.parseInt throws on null or "", so check it before parsing.
	 */
	String page_no;
	String pagesize;
	/**
	 * Null until setData runs; the list passed in is kept itself, not a copy.
	 */
	List<QueryUserPushProjectsList> data;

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

	public List<QueryUserPushProjectsList> getData() {
		return data;
	}

	public void setData(List<QueryUserPushProjectsList> data) {
		this.data = data;
	}
}
