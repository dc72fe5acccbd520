/*
 * Queries one page of projects by financing amount on a worker thread and passes the list to a
 * listener; the amount is an int and the page a String, as the query method takes them.
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.FinancingAmountProjectsList;
import com.galtaria.xiamen.jiekou.http.FinancingAmountProjectsListHttp;

public class FinancingHttp extends Thread {
	private FinancingAmountProjectsListHttp financingAmountProjectsListHttp = new FinancingAmountProjectsListHttp();
	private FinancingHttpListener financingHttpListener;
	private FinancingAmountProjectsList financingAmountProjectsList;
	private int total;
	private String page;

	public interface FinancingHttpListener {
		public void getFinancingResult(
				FinancingAmountProjectsList financingAmountProjectsList);
	}

	/**
	 * Call before start(): run() reads total, page and the listener set here.
	 */
	public void setParameter(int total, String page,
			FinancingHttpListener financingHttpListener) {
		this.total = total;
		this.page = page;
		this.financingHttpListener = financingHttpListener;
	}

	public void run() {
		super.run();
		financingAmountProjectsList = financingAmountProjectsListHttp
				.queryFinancingAmountProjectsList(total, page);
		// Delivered on the worker thread, not the UI thread.
		financingHttpListener.getFinancingResult(financingAmountProjectsList);
	}
}
