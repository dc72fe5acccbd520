/*
 * Holds the reply to a posted comment: its paging values and rows are set but only resultCode is
 * read back.
 */
package com.galtaria.xiamen.jiekou.entity;

import java.util.List;

/**
 * Reply to commentProject: a page of comments plus resultCode, where "1" means the comment was
 * saved. All values are text as the server sent them.
 */
public class CommentProject {
	String count;
	String page_count;
	String page_no;
	String pagesize;
	/**
	 * Text, so test it with "1".equals(...); comparing it with the number 1 would never match.
	 */
	String resultCode;
	/**
	 * The comment rows in reply order, stored as passed; null until setData runs.
	 */
	List<QueryCommentProject> data;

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

	public String getResultCode() {
		return resultCode;
	}

	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}

	public void setData(List<QueryCommentProject> data) {
		this.data = data;
	}
}
