/*
 * Fetches one page of ranked projects on a worker thread and hands the result to a listener.
 * setParameter must precede start(), and the callback fires on the worker thread.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.RankProjects;
import com.galtaria.xiamen.jiekou.http.RankProjectsHttp;

public class RankMostHttp extends Thread {
	private RankProjectsHttp rankProjectsHttp = new RankProjectsHttp();
	private RankMostListener rankMostListener;
	private RankProjects rankProjects;
	private String page;

	public interface RankMostListener {
		public void getRankMostResult(RankProjects rankProjects);
	}

	public void setParameter(String page, RankMostListener rankMostListener) {
		this.page = page;
		this.rankMostListener = rankMostListener;
	}

	public void run() {
		super.run();
		rankProjects = rankProjectsHttp.queryRankProjects(page);
		rankMostListener.getRankMostResult(rankProjects);
	}
}
