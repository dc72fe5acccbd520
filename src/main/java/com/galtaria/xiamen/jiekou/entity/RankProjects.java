/*
 * Wraps one page of QueryRankProjects rows with count and page figures, laid out exactly like
 * ProjectLikeUse but for ranked rows.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

public class RankProjects {
	String count;
	String page_no;
	String page_count;
	List<QueryRankProjects> data;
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
	public List<QueryRankProjects> getData() {
		return data;
	}
	public void setData(List<QueryRankProjects> data) {
		this.data = data;
	}
	/**
	 * Relies on the list's own toString, so each row prints through QueryRankProjects.toString and
	 * a null list prints as null.
	 */
	@Override
	public String toString() {
		return "RankProjects [count=" + count + ", page_no=" + page_no + ", page_count=" + page_count + ", data=" + data
				+ "]";
	}

}
