/*
 * Fetches one page of a city's area projects on a worker thread and passes the result to a
 * listener. Call setParameter before start(): run() uses its values and calls the listener without
 * a null check, on the worker thread rather than the UI thread.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.AreaProjectsList;
import com.galtaria.xiamen.jiekou.http.AreaProjectsListHttp;

public class AreaHttp extends Thread {
	private AreaProjectsListHttp areaProjectsListHttp = new AreaProjectsListHttp();
	private AreaProjectsList areaProjectsList;
	private AreaHttpListener areaHttpListener;
	private String city;
	private String page;

	public interface AreaHttpListener {
		public void getAreaHttpResult(AreaProjectsList areaProjectsList);
	}

	public void setParameter(String city, String page,
			AreaHttpListener areaHttpListener) {
		this.city = city;
		this.page = page;
		this.areaHttpListener = areaHttpListener;
	}

	public void run() {
		super.run();
		areaProjectsList = areaProjectsListHttp.queryAreaProjectsList(city,
				page);
		areaHttpListener.getAreaHttpResult(areaProjectsList);
	}
}
