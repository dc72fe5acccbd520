/*
 * Queries one page of projects for an industry on a worker thread and passes the list to a
 * listener.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.IndustryProjectsList;
import com.galtaria.xiamen.jiekou.http.IndustryProjectsListHttp;

public class IndustryHttp extends Thread {
	private IndustryProjectsListHttp industryProjectsListHttp = new IndustryProjectsListHttp();
	private IndustryHttpListener industryHttpListener;
	private IndustryProjectsList industryProjectsList;
	private String industry;
	private String page;

	public interface IndustryHttpListener {
		public void getIndustryResult(IndustryProjectsList industryProjectsList);
	}

	public void setParameter(String industry, String page,
			IndustryHttpListener industryHttpListener) {
		this.industry = industry;
		this.page = page;
		this.industryHttpListener = industryHttpListener;
	}

	public void run() {
		super.run();
		// Uses the industry and page from setParameter, which must be called before start(); the
		// result reaches the listener on this worker thread.
		industryProjectsList = industryProjectsListHttp.queryIndustryProjectsList(industry, page);
		industryHttpListener.getIndustryResult(industryProjectsList);
	}
}
