/*
 * Same page shape as NewsListServiceBean, but its ContentBean has no picture list; Gson ignores
 * reply keys that match no field.
 */
package com.dorvevan.xiamen.entity;

import java.util.List;

/**
 * One page of newsListService.jhtml (typeId=2, the hot list), filled by Gson; the field names are
 * the wire names. Its rows carry no picture paths, so the "url" key of the reply is not read.
 */
public class NewsListServiceBean_Remen {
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
	 * One article: its id for the detail page, its summary and its creation time in epoch
	 * milliseconds.
	 */
	public static class ContentBean {
		private int id;
		private String seoDescription;
		/**
		 * Epoch milliseconds held in a long; ZiXunAdapter formats it with getDateToString.
		 */
		private long createDate;

		public int getId() {
			return id;
		}

		public String getSeoDescription() {
			return seoDescription;
		}

		public long getCreateDate() {
			return createDate;
		}
	}
}
