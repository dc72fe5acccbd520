/*
 * Calls the HTTP client classes and entity parsers directly, with no screen involved, against the
 * server from AppHost.server() and its seed data. One test reads a range of news items. Another
 * registers a member and logs in, then uses the returned user id and token to like, follow and
 * view projects before checking that the member's own lists show those actions. The last test
 * serves images from a local socket to see how LoadPictureQueue orders downloads around
 * clearQueue.
 */
package com.dorvevan.xiamen.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dorvevan.xiamen.AppHost;
import com.galtaria.xiamen.jiekou.Global;
import com.galtaria.xiamen.jiekou.entity.LatestNews;
import com.galtaria.xiamen.jiekou.entity.Login;
import com.galtaria.xiamen.jiekou.entity.MyFocusProjectsList;
import com.galtaria.xiamen.jiekou.entity.MyHisViewProjectsList;
import com.galtaria.xiamen.jiekou.entity.MyLileProjectsList;
import com.galtaria.xiamen.jiekou.entity.MyPProjectsList;
import com.galtaria.xiamen.jiekou.http.FocusProjectHttp;
import com.galtaria.xiamen.jiekou.http.LatestNewsHttp;
import com.galtaria.xiamen.jiekou.http.LikeProjectHttp;
import com.galtaria.xiamen.jiekou.http.LoginHttp;
import com.galtaria.xiamen.jiekou.http.MyHisViewProjectsListHttp;
import com.galtaria.xiamen.jiekou.http.MyLileProjectsListHttp;
import com.galtaria.xiamen.jiekou.http.MyPProjectsListHttp;
import com.galtaria.xiamen.jiekou.http.RegistHttp;

/** Job 38: the client calls that no screen makes, against the fair's stand-in server and its seed data. */
@RunWith(RobolectricTestRunner.class)
public class UnreachedClientCallsTest {

	private String server;

	@Before
	public void setUp() {
		// Kept to build the expected news URL, which the client derives from the same server.
		server = AppHost.server();
	}

	@Test
	public void latestNews() {
		// rows 2..4 of all news, newest first (seed: 401 at 09-08 12:00, 202 at 11:00, 101 at 10:00)
		List<LatestNews> news = new LatestNewsHttp().news(2, 4);
		assertEquals(3, news.size());
		assertEquals(2, news.get(0).getRowNum());
		assertEquals("智慧物联网平台项目介绍", news.get(0).getTitle());
		assertEquals("人工智能芯片项目吸引多家基金", news.get(1).getTitle());
		assertEquals("大会组委会", news.get(2).getWhereFrom());
		assertEquals(server + "/web/news/101.html", news.get(2).getUrl());
	}

	@Test
	public void membersOwnListsFollowWhatTheyDo() throws Exception {
		assertEquals(1, new RegistHttp().regist("项目观察员", "pw38", "pw38").getResultCode());
		Login login = new LoginHttp().login("项目观察员", "pw38");
		assertEquals("1", login.getResultCode());
		// The login reply carries the user id as a string together with a token; every later
		// member call needs both.
		int me = Integer.parseInt(login.getCifit_user());
		String token = login.getUtoken();

		assertEquals(1, new LikeProjectHttp().likeProjects(1002, me, token).getResultCode());
		assertEquals(1, new FocusProjectHttp().focusProject(1003, me, token).getResultCode());
		int followers = new FocusProjectHttp().focusProject(1018, me, token).getFocusNum(); // 4 in the seed, others' tests may add
		assertTrue(followers >= 5);
		assertEquals("1", new Global().saveOrUpdateUserHistory(1004, me, token));

		final List<MyFocusProjectsList> cared = new ArrayList<MyFocusProjectsList>();
		MyCareHttp care = new MyCareHttp();
		// MyCareHttp runs as a thread and reports through its listener; if no result arrives
		// within the join timeout, cared.get(0) fails.
		care.setParameter(me, "1", new MyCareHttp.MyCareHttpListener() {
			public void getMyCareResult(MyFocusProjectsList list) {
				cared.add(list);
			}
		});
		care.start();
		care.join(60000);
		assertEquals("2", cared.get(0).getCount());
		assertEquals(1003, cared.get(0).getData().get(0).getId());
		assertEquals("深圳人工智能芯片设计", cared.get(0).getData().get(1).getProject_name_cn());
		// The followed list shows the same follower count that the follow call returned.
		assertEquals(followers, cared.get(0).getData().get(1).getFocus_num());

		MyLileProjectsList liked = new MyLileProjectsListHttp().queryMyLileProjectsList(me, "1");
		assertEquals(1, liked.getData().size());
		assertEquals("2016-08-10 09:00:00", liked.getData().get(0).getCreate_time());
		// the entity's own parse, as the circle screen uses it (its Gson field no longer breaks it on JDK 17)
		assertEquals(1002, new MyLileProjectsList().queryMyLileProjectsList(new Global().queryMyLileProjectsList(me, "1"))
				.getData().get(0).getId());

		MyHisViewProjectsList seen = new MyHisViewProjectsListHttp().queryMyHisViewProjectsList(me, "1");
		assertEquals(1004, seen.getData().get(0).getId());
		assertEquals("2", new MyHisViewProjectsListHttp().queryMyHisViewProjectsList(me, "2").getPage_no());

		// seed member 1 published 13 projects: page 2 holds the oldest three
		MyPProjectsList published = new MyPProjectsListHttp().queryMyPProjectsList(1, "2");
		assertEquals("13", published.getCount());
		// 13 projects across 2 pages leaves 3 on the second page, which is consistent with 10 per
		// page.
		assertEquals("2", published.getPage_count());
		assertEquals(3, published.getData().size());
		assertEquals("美国有机农场投资", published.getData().get(2).getProject_name_cn());
	}

	/** LoadPictureQueue: an image added after clearQueue waits for the download still running, as all do. */
	@Test
	public void clearedPictureQueueStillLoadsOneAtATime() throws Exception {
		// Port 0 picks a free loopback port, and the backlog of 10 lets the queue's connections
		// wait until they are accepted.
		try (ServerSocket images = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
			String url = "http://127.0.0.1:" + images.getLocalPort() + "/a.png";
			LoadPictureQueue queue = new LoadPictureQueue(RuntimeEnvironment.getApplication());
			images.setSoTimeout(60000);
			queue.addTask(url);
			Socket first = images.accept(); // held unanswered: the first download is still running
			queue.clearQueue();
			queue.addTask(url);
			images.setSoTimeout(2000);
			try {
				// While the first connection stays unanswered, an accept within 2 seconds would
				// mean the queue ran two downloads at once.
				images.accept();
				fail("a second download started alongside the first");
			} catch (SocketTimeoutException expected) {
			}
			// A 404 with an empty body ends the first download, which lets the queue move on to
			// the next.
			first.getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
			first.close();
			images.setSoTimeout(60000);
			images.accept().close(); // the second starts once the first is done
		}
	}
}
