/*
 * Gson targets with getters only; Gson fills the private fields by reflection, so the classes need
 * no setters.
 */
package com.dorvevan.xiamen.entity;

import java.util.List;

/**
 * Reply of newsDetaill.jhtml, filled by Gson; the field names are the wire names. data holds the
 * article as its first element.
 */
public class NewsDetailBean {
	/**
	 * Null when the reply has no data key, since Gson leaves absent fields at their defaults.
	 */
	private List<DataBean> data;

	public List<DataBean> getData() {
		return data;
	}

	/**
	 * The article: title, author, creation time in epoch milliseconds, HTML content, and the
	 * paths of its pictures on the news site (null when it has none).
	 */
	public static class DataBean {
		private List<String> imgUrl;
		private String title;
		/**
		 * A long, so millisecond values beyond int range fit; absent from the reply, it stays 0.
		 */
		private long createDate;
		private String author;
		private String content;

		public List<String> getImgUrl() {
			return imgUrl;
		}

		public String getTitle() {
			return title;
		}

		public long getCreateDate() {
			return createDate;
		}

		public String getAuthor() {
			return author;
		}

		public String getContent() {
			return content;
		}
	}
}
