/*
 * Loads one page of the projects a user follows, by user id, on a worker thread and passes the
 * list to a listener set through setParameter, which must be called before start().
 */
package com.dorvevan.xiamen.http;

import com.galtaria.xiamen.jiekou.entity.MyFocusProjectsList;
import com.galtaria.xiamen.jiekou.http.MyFocusProjectsListHttp;

public class MyCareHttp extends Thread {
	private MyCareHttpListener myCareHttpListener;
	private MyFocusProjectsListHttp myFocusProjectsListHttp = new MyFocusProjectsListHttp();
	private MyFocusProjectsList myFocusProjectsList;
	private int userId;
	private String page;

	public interface MyCareHttpListener {
		public void getMyCareResult(MyFocusProjectsList myFocusProjectsList);
	}

	public void setParameter(int userId, String page,
			MyCareHttpListener myCareHttpListener) {
		this.userId = userId;
		this.page = page;
		this.myCareHttpListener = myCareHttpListener;
	}

	public void run() {
		myFocusProjectsList = myFocusProjectsListHttp.queryMyFocusProjectsList(
				userId, page);
		myCareHttpListener.getMyCareResult(myFocusProjectsList);
		// Runs after the callback here; Thread.run() does nothing for a thread built without a
		// Runnable, so the order changes nothing.
		super.run();
	}
}
