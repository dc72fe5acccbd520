/*
 * Runs a filtered project search on a worker thread, combining city, industry, amount, date range,
 * keyword, cooperation type and page, and passes the result to a listener. Every filter is a
 * String handed through unchanged.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.FilterCifitProjects;
import com.galtaria.xiamen.jiekou.http.FilterCifitProjectsHttp;

public class SearchHttp extends Thread {

	private FilterCifitProjectsHttp filterCifitProjectsHttp = new FilterCifitProjectsHttp();
	private SearchHttpListener searchHttpListener;
	private FilterCifitProjects filterCifitProjects;
	private String city;
	private String industry;
	private String total;
	private String startDate;
	private String endDate;
	private String keyWord;
	private String cooperation;
	private String page;

	public interface SearchHttpListener {
		public void getSearchResult(FilterCifitProjects filterCifitProjects);
	}

	/**
	 * Argument order matters: all eight values are Strings, so swapping two compiles but sends the
	 * wrong filter. Must be called before start().
	 */
	public void setParameter(String city, String industry, String total,
			String startDate, String endDate, String keyWord,
			String cooperation, String page,
			SearchHttpListener searchHttpListener) {
		this.city = city;
		this.industry = industry;
		this.total = total;
		this.startDate = startDate;
		this.endDate = endDate;
		this.keyWord = keyWord;
		this.cooperation = cooperation;
		this.page = page;
		this.searchHttpListener = searchHttpListener;
	}

	public void run() {
		super.run();
		filterCifitProjects = filterCifitProjectsHttp
				.searchFilterCifitProjects(city, industry, total, startDate,
						endDate, keyWord, cooperation, page);
		// The result reaches the listener on this worker thread, not the UI thread.
		searchHttpListener.getSearchResult(filterCifitProjects);
	}

}
