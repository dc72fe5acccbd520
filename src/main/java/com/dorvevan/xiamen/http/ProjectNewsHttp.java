/*
 * Fetches one page of the newest projects on a worker thread and passes the result to a listener.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.NewProjects;
import com.galtaria.xiamen.jiekou.http.NewProjectsHttp;

public class ProjectNewsHttp extends Thread {

	private NewProjectsHttp newProjectsHttp = new NewProjectsHttp();
	private ProjectNewsHttpListener projectNewsHttpListener;
	private NewProjects newProjects;
	private String page;

	public interface ProjectNewsHttpListener {
		public void getProjectNewsResult(NewProjects newProjects);
	}

	public void setParameter(String page,
			ProjectNewsHttpListener projectNewsHttpListener) {
		this.page = page;
		this.projectNewsHttpListener = projectNewsHttpListener;
	}

	/**
	 * Needs setParameter before start(); the listener is invoked on this worker thread, not the UI
	 * thread.
	 */
	public void run() {
		super.run();
		newProjects = newProjectsHttp.queryNewProjects(page);
		projectNewsHttpListener.getProjectNewsResult(newProjects);
	}
}
