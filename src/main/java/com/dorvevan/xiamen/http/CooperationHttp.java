/*
 * Queries one page of projects for a cooperation type on a worker thread and reports the list to a
 * listener.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.CooperationMethodProjectsList;
import com.galtaria.xiamen.jiekou.http.CooperationMethodProjectsListHttp;

public class CooperationHttp extends Thread {
	private CooperationMethodProjectsListHttp cooperationMethodProjectsListHttp = new CooperationMethodProjectsListHttp();
	private CooperationHttpListener cooperationHttpListener;
	private CooperationMethodProjectsList cooperationMethodProjectsList;
	private String cooperation_type;
	private String page;

	public interface CooperationHttpListener {
		public void getCooperationResult(
				CooperationMethodProjectsList cooperationMethodProjectsList);
	}

	/**
	 * Stores the query and callback that run() reads without checks, so it must be called before
	 * start().
	 */
	public void setParameter(String cooperation_type, String page,
			CooperationHttpListener cooperationHttpListener) {
		this.cooperation_type = cooperation_type;
		this.page = page;
		this.cooperationHttpListener = cooperationHttpListener;
	}

	public void run() {
		super.run();
		cooperationMethodProjectsList = cooperationMethodProjectsListHttp
				.queryCooperationMethodProjectsList(cooperation_type, page);
		// The callback runs on this worker thread, not the UI thread, so a listener that updates
		// views must hand the work to the UI thread.
		cooperationHttpListener
				.getCooperationResult(cooperationMethodProjectsList);
	}

}
