/*
 * Fetches one page of the most-followed projects on a worker thread and passes the result to a
 * listener.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.FocusProjects;
import com.galtaria.xiamen.jiekou.http.FocusProjectsHttp;

public class ProjectMostHttp extends Thread {

	private FocusProjectsHttp focusProjectsHttp = new FocusProjectsHttp();
	private ProjectMostHttpListener projectMostHttpListener;
	private FocusProjects focusProjects;
	private String page;

	public interface ProjectMostHttpListener {
		public void getProjectMostResult(FocusProjects focusProjects);
	}

	public void setParameter(String page,
			ProjectMostHttpListener projectMostHttpListener) {
		this.page = page;
		this.projectMostHttpListener = projectMostHttpListener;
	}

	/**
	 * setParameter must be called before start(); the listener is called unguarded, on the worker
	 * thread.
	 */
	public void run() {
		super.run();
		focusProjects = focusProjectsHttp.queryFocusProjects(page);
		projectMostHttpListener.getProjectMostResult(focusProjects);
	}
}
