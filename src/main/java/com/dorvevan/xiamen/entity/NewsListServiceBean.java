/*
 * Data classes that Gson fills by field name and that are read only through getters: a page header
 * and its list of ContentBean articles.
 */
package com.dorvevan.xiamen.entity;

import java.util.List;

/**
 * One page of newsListService.jhtml (typeId=1, the headlines), filled by Gson; the field names
 * are the wire names. pageNumber counts from 1 and total is the number of articles.
 */
public class NewsListServiceBean {
	/**
	 * Keys missing from the reply leave these ints at 0.
	 */
	private int pageNumber;
	private int pageSize;
	private int total;
	/**
	 * Null when the reply has no content key.
	 */
	private List<ContentBean> content;

	public int getPageNumber() {
		return pageNumber;
	}

	public int getPageSize() {
		return pageSize;
	}

	public int getTotal() {
		return total;
	}

	public List<ContentBean> getContent() {
		return content;
	}

	/**
	 * One article: its id for the detail page, its picture paths on the news site (url), its
	 * summary and its creation time in epoch milliseconds.
	 */
	public static class ContentBean {
		private int id;
		/**
		 * One entry per picture path; null when the article has no url key.
		 */
		private List<String> url;
		private String seoDescription;
		private long createDate;

		public int getId() {
			return id;
		}

		public List<String> getUrl() {
			return url;
		}

		public String getSeoDescription() {
			return seoDescription;
		}

		public long getCreateDate() {
			return createDate;
		}
	}
}
