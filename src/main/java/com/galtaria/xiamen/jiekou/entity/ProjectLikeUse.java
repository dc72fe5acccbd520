/*
 * Holds one page of QueryProjectLikeUse rows plus paging figures. Every field is set and read
 * through plain accessors with no checks, so an unset field stays null.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class ProjectLikeUse {

	/**
	 * The count and page figures are strings, so callers must parse them before doing any
	 * arithmetic.
	 */
	String count;
	String page_no;
	String page_count;
	List<QueryProjectLikeUse> data;
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getPage_no() {
		return page_no;
	}
	public void setPage_no(String page_no) {
		this.page_no = page_no;
	}
	public String getPage_count() {
		return page_count;
	}
	public void setPage_count(String page_count) {
		this.page_count = page_count;
	}
	public List<QueryProjectLikeUse> getData() {
		return data;
	}
	public void setData(List<QueryProjectLikeUse> data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "ProjectLikeUse [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data="
				+ data + "]";
	}
}
