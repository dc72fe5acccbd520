/*
 * Stand-in for the fair's web services (the mobile JSON actions, the ASMX/SOAP services, the news portal, images and
 * the two web pages). Not part of the app: a small loopback HTTP server for tests and the start, answering from
 * stubs/server/seed.json and from what members do (register, log in, like, follow, comment, rate, recommend, history).
 */
package com.dorvevan.xiamen.stub;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class FairServer {

	private static final Charset GBK = Charset.forName("GBK");
	/** The parameters that the client URL-encodes in GBK (the passwords in the login and register form bodies). */
	private static final Set<String> GBK_PARAMS = new HashSet<String>(Arrays.asList("user_name", "keyWord", "commentContent", "user_pwd", "user_rpwd"));
	/** Financing bands of the mobile actions (project_total_range 1..6), upper bounds in yuan. */
	private static final double[] BANDS = { 0, 1e6, 5e6, 1e7, 5e7, 1e8, Double.MAX_VALUE };
	/** Investment bands of the CRM's ProjectQuery (InvestmentType 1..6), upper bounds in yuan. */
	private static final double[] CRM_BANDS = { 0, 1e6, 5e6, 1e7, 3e7, 1e8, Double.MAX_VALUE };
	private static final int PAGE = 10;

	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Seed data;
	private final Map<String, Integer> tokens = new HashMap<String, Integer>();
	private final Set<String> images = new HashSet<String>();
	private final HttpServer http;
	private volatile boolean down;

	// ---------------------------------------------------------------- seed data (field names are the seed's keys)
	static class Seed {
		String servicePassword, exhId;
		Map<String, String> industries, cooperations, meetingTypes;
		List<Province> provinces;
		List<Named> countries, trades, regions;
		List<Member> members;
		List<Project> projects;
		List<Comment> comments;
		List<Visit> history;
		List<Push> pushes;
		List<News> news;
		List<Exhibitor> exhibitors;
		List<Map<String, String>> activities;
		List<Map<String, Object>> meetings;
	}

	static class Named {
		String name, en, code;
	}

	static class Province extends Named {
		List<Named> cities;
	}

	static class Member {
		int id;
		String name, pwd, company, job, logo;
		List<Integer> follows = new ArrayList<Integer>();
	}

	static class Project {
		int id, owner;
		String name, en, type, province, city, country, industry, trade, coop, date, img, desc;
		double total;
		/** Members in the order they liked / followed. */
		List<Integer> likes = new ArrayList<Integer>(), focus = new ArrayList<Integer>();
		Map<Integer, Integer> ranks = new LinkedHashMap<Integer, Integer>();
	}

	static class Comment {
		int project, user;
		String text, time;
	}

	static class Visit {
		int user, project;
		String time;
	}

	static class Push {
		int from, to, project;
		String time;
	}

	static class News {
		int id, type;
		String title, date, source, summary, img;
	}

	static class Exhibitor {
		String id, name, en, country, region, booth, area, intro, items;
	}

	/** Request parameters (decoded) and the address the client used for this server. */
	static class Req {
		final Map<String, String> p = new HashMap<String, String>();
		String base;

		String get(String key) {
			String v = p.get(key);
			return v == null ? "" : v.trim();
		}

		int num(String key, int dflt) {
			try {
				return Integer.parseInt(get(key));
			} catch (NumberFormatException e) {
				return dflt;
			}
		}
	}

	// ---------------------------------------------------------------- start

	private FairServer(int port) throws IOException {
		try (Reader in = Files.newBufferedReader(Paths.get("stubs", "server", "seed.json"), StandardCharsets.UTF_8)) {
			data = gson.fromJson(in, Seed.class);
		}
		for (Project p : data.projects) {
			images.add(p.img);
		}
		for (Member m : data.members) {
			images.add(m.logo);
		}
		for (News n : data.news) {
			images.add(n.img);
		}
		images.remove("");
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		ExecutorService pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "fair-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::exchange);
		http.start();
	}

	/** Starts the server on 127.0.0.1; port 0 picks a free port. */
	public static FairServer start(int port) {
		try {
			return new FairServer(port);
		} catch (IOException e) {
			throw new IllegalStateException("fair server: " + e, e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** While down, every request gets 503 and no body, as when the fair's server is unreachable (for tests). */
	public void down(boolean down) {
		this.down = down;
	}

	// ---------------------------------------------------------------- routing

	private void exchange(HttpExchange ex) throws IOException {
		try {
			Req req = new Req();
			String host = ex.getRequestHeaders().getFirst("Host");
			req.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
			parseQuery(ex.getRequestURI().getRawQuery(), req.p);
			String path = ex.getRequestURI().getPath();
			byte[] body = ex.getRequestBody().readAllBytes();
			if (down) {
				send(ex, 503, "text/plain; charset=UTF-8", new byte[0]);
				return;
			}
			synchronized (this) {
				route(ex, path, req, body);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(ex, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	private void route(HttpExchange ex, String path, Req req, byte[] body) throws IOException {
		News article = path.matches("/web/news/\\d+\\.html") ? news(Integer.parseInt(path.replaceAll("\\D", ""))) : null;
		if (path.startsWith("/app/mobileAction!") && path.endsWith(".action")) {
			String action = path.substring("/app/mobileAction!".length(), path.length() - ".action".length());
			if ("POST".equals(ex.getRequestMethod())) {
				parseQuery(new String(body, StandardCharsets.ISO_8859_1), req.p); // a form body, as login and register send
			}
			Object reply = action(action, req);
			if (reply == null) {
				send(ex, 404, "text/plain; charset=UTF-8", ("no action " + action).getBytes(StandardCharsets.UTF_8));
			} else if (reply instanceof String) {
				send(ex, 200, "text/plain; charset=UTF-8", ((String) reply).getBytes(StandardCharsets.UTF_8));
			} else {
				JsonElement json = clean((JsonElement) reply);
				send(ex, 200, "application/json; charset=UTF-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
			}
		} else if (path.startsWith("/ProjectWebServer/ProIdService.asmx/")) {
			String xml = dataSet(path.substring(path.lastIndexOf('/') + 1), req);
			if (xml == null) {
				send(ex, 500, "text/plain; charset=UTF-8", "Invalid request".getBytes(StandardCharsets.UTF_8));
			} else {
				String out = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">" + esc(xml) + "</string>";
				send(ex, 200, "text/xml; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
			}
		} else if (path.endsWith(".asmx") && "POST".equals(ex.getRequestMethod())) {
			soap(ex, path, body);
		} else if (path.equals("/web/news/newsListService.jhtml")) {
			send(ex, 200, "application/json; charset=UTF-8", gson.toJson(newsList(req)).getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/web/news/newsDetaill.jhtml")) {
			News n = news(req.num("newsId", -1));
			JsonObject out = new JsonObject();
			JsonArray list = new JsonArray();
			if (n != null) {
				JsonObject row = new JsonObject();
				row.addProperty("title", n.title);
				row.addProperty("createDate", millis(n.date));
				row.addProperty("author", n.source);
				row.addProperty("content", newsHtml(n));
				if (!n.img.isEmpty()) {
					JsonArray img = new JsonArray();
					img.add(n.img);
					row.add("imgUrl", img);
				}
				list.add(row);
			}
			out.add("data", list);
			send(ex, n == null ? 404 : 200, "application/json; charset=UTF-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
		} else if (article != null) {
			page(ex, article.title, "<p>" + article.date + " " + article.source + "</p>" + newsHtml(article));
		} else if (path.equals("/self/index.html")) {
			page(ex, "投洽会推荐", portal());
		} else if (path.equals("/china/search/so.aspx")) {
			page(ex, "项目搜索", search(req));
		} else if (images.contains(path)) {
			send(ex, 200, "image/png", png(path));
		} else {
			send(ex, 404, "text/plain; charset=UTF-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
		}
	}

	// ---------------------------------------------------------------- mobileAction!<action>.action (JSON)

	private Object action(String action, Req r) {
		switch (action) {
		case "queryCifitNews": {
			int type = r.num("news_type", 0);
			return array(page(rowsOfNews(n -> n.type == type, r.base), r.num("page", 1)));
		}
		case "queryNewsContent": {
			News n = news(r.num("entity_id", -1));
			JsonArray out = new JsonArray();
			if (n != null) {
				JsonObject row = cifitNews(n, r.base);
				row.addProperty("news_content", newsHtml(n));
				row.addProperty("url", r.base + "/web/news/" + n.id + ".html");
				out.add(row);
			}
			return out;
		}
		case "queryNewProjects":
			return array(page(rows(projects(p -> true, NEWEST), null), r.num("page", 1)));
		case "queryFocusProjects":
			return array(page(rows(projects(p -> true, byCount(p -> p.focus.size())), "focusnum"), r.num("page", 1)));
		case "queryRankProjects":
			return array(page(rows(projects(p -> true, byCount(FairServer::rank)), "projectRank"), r.num("page", 1)));
		case "queryAreaProjectsList":
		case "queryPOIProjectsList": {
			String code = r.get("city");
			return array(page(rows(projects(p -> inArea(p, code), NEWEST), "city_name"), r.num("page", 1)));
		}
		case "queryIndustryProjectsList": {
			String code = r.get("industry");
			return array(page(rows(projects(p -> p.industry.equals(code), NEWEST), "Industry_name"), r.num("page", 1)));
		}
		case "queryCooperationMethodProjectsList": {
			String code = r.get("cooperation_type");
			return array(page(rows(projects(p -> p.coop.equals(code), NEWEST), "cooperation_name"), r.num("page", 1)));
		}
		case "queryFinancingAmountProjectsList": {
			int band = r.num("project_total_range", 0);
			return array(page(rows(projects(p -> inBand(p.total, band, BANDS), NEWEST), "project_total"), r.num("page", 1)));
		}
		case "searchFilterCifitProjects":
			return array(page(rows(projects(filter(r), NEWEST), null), r.num("page", 1)));
		case "queryProjectContent": {
			Project p = project(r.num("Project_id", -1));
			JsonArray out = new JsonArray();
			if (p != null) {
				JsonObject o = new JsonObject();
				o.addProperty("id", p.id);
				o.addProperty("project_name_cn", p.name);
				o.addProperty("project_user", member(p.owner).name);
				o.addProperty("focus_num", p.focus.size());
				o.addProperty("like_num", p.likes.size());
				o.addProperty("comment_num", comments(p.id).size());
				o.addProperty("rank_num", p.ranks.size());
				o.addProperty("project_default_img", r.base + p.img);
				o.addProperty("desc_cn", p.desc);
				o.addProperty("url", r.base + "/china/search/so.aspx?id=" + p.id);
				o.addProperty("synthesizeRank", rank(p));
				out.add(o);
			}
			return out;
		}
		case "queryProjectLikeUser": {
			Project p = project(r.num("project_id", -1));
			List<JsonObject> rows = new ArrayList<JsonObject>();
			if (p != null) {
				for (int i = p.likes.size() - 1; i >= 0; i--) {
					JsonObject o = new JsonObject();
					o.addProperty("user_id", p.likes.get(i));
					o.addProperty("likeUser", member(p.likes.get(i)).name);
					rows.add(o);
				}
			}
			return array(page(rows, r.num("Page", 1)));
		}
		case "queryProjectComment":
			return array(page(commentRows(r.num("project_id", -1), false), r.num("Page", 1)));
		case "commentProject": {
			int pid = r.num("project_id", -1);
			String text = r.get("commentContent");
			String code = "1";
			if (!signedIn(r, "cifit_user") || project(pid) == null) {
				code = "-1";
			} else if (text.isEmpty()) {
				code = "-2";
			} else {
				Comment c = new Comment();
				c.project = pid;
				c.user = r.num("cifit_user", 0);
				c.text = text;
				c.time = now();
				data.comments.add(c);
			}
			JsonObject page = page(commentRows(pid, true), 1);
			page.addProperty("resultCode", code);
			return array(page);
		}
		case "likeProject":
		case "focusProject": {
			Project p = project(r.num("project_id", -1));
			boolean like = action.equals("likeProject");
			JsonObject o = new JsonObject();
			int count = 0;
			if (p != null && signedIn(r, "cifit_user")) {
				List<Integer> who = like ? p.likes : p.focus;
				if (!who.contains(r.num("cifit_user", 0))) {
					who.add(r.num("cifit_user", 0));
					count = who.size();
				}
				o.addProperty("resultCode", 1);
			} else {
				o.addProperty("resultCode", -1);
			}
			o.addProperty(like ? "likeNum" : "focusNum", count);
			return o;
		}
		case "rateProject": {
			Project p = project(r.num("project_id", -1));
			int stars = r.num("projectRank", 0);
			JsonObject o = new JsonObject();
			if (p == null || !signedIn(r, "cifit_user")) {
				o.addProperty("resultCode", -1);
			} else if (stars < 1 || stars > 5) {
				o.addProperty("resultCode", -2);
			} else {
				p.ranks.put(r.num("cifit_user", 0), stars);
				o.addProperty("resultCode", 1);
			}
			o.addProperty("projectRank", p == null ? 0 : rank(p));
			return o;
		}
		case "recommendProject": {
			Project p = project(r.num("project_id", -1));
			Member from = member(r.num("cifit_user", 0));
			int sent = 0;
			for (String id : r.get("recommandUsers").split(",")) {
				Member to = member(parse(id));
				if (p != null && from != null && to != null && to != from) {
					Push push = new Push();
					push.from = from.id;
					push.to = to.id;
					push.project = p.id;
					push.time = now();
					data.pushes.add(push);
					sent++;
				}
			}
			JsonObject o = new JsonObject();
			o.addProperty("resultCode", sent > 0 ? "1" : "-1");
			return o;
		}
		case "saveOrUpdateUserHistory": {
			Project p = project(r.num("project_id", -1));
			if (p == null || !signedIn(r, "cifit_user")) {
				return "-1";
			}
			int user = r.num("cifit_user", 0);
			data.history.removeIf(v -> v.user == user && v.project == p.id);
			Visit v = new Visit();
			v.user = user;
			v.project = p.id;
			v.time = now();
			data.history.add(v);
			return "1";
		}
		case "queryMyFocusProjectsList":
		case "queryMyLileProjectsList":
		case "queryMyPProjectsList":
		case "queryMyHisViewProjectsList":
			return array(page(rows(mine(action, r.num("Cifit_user", 0)), "focus_num"), r.num("page", 1)));
		case "registerUser": {
			String name = r.get("user_name");
			String pwd = r.get("user_pwd");
			JsonObject o = new JsonObject();
			if (memberNamed(name) != null) {
				o.addProperty("resultCode", -1);
			} else if (name.isEmpty() || pwd.isEmpty() || !pwd.equals(r.get("user_rpwd"))) {
				o.addProperty("resultCode", -2);
			} else {
				Member m = new Member();
				m.id = data.members.get(data.members.size() - 1).id + 1;
				m.name = name;
				m.pwd = pwd;
				m.company = m.job = m.logo = "";
				data.members.add(m);
				o.addProperty("resultCode", 1);
				o.addProperty("utoken", token(m));
				o.addProperty("uid", String.valueOf(m.id));
			}
			return o;
		}
		case "loginIn": {
			Member m = memberNamed(r.get("user_name"));
			JsonObject o = new JsonObject();
			if (m == null) {
				o.addProperty("resultCode", "-1");
			} else if (!m.pwd.equals(r.get("user_pwd"))) {
				o.addProperty("resultCode", "-2");
			} else {
				o.addProperty("resultCode", "1");
				o.addProperty("utoken", token(m));
				o.addProperty("cifit_user", String.valueOf(m.id));
			}
			return o;
		}
		case "queryUserPushProjectsList": {
			int user = r.num("cifit_user", 0);
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (int i = data.pushes.size() - 1; i >= 0; i--) {
				Push push = data.pushes.get(i);
				if (push.to == user) {
					JsonObject o = row(project(push.project), null);
					o.addProperty("recommendUser", member(push.from).name);
					rows.add(o);
				}
			}
			return array(page(rows, r.num("page", 1)));
		}
		case "queryIndustryTJProjectsListbyUser":
		case "queryHOTFinancingAmountProjectsListbyUser": {
			boolean industry = action.startsWith("queryIndustry");
			if (r.p.containsKey("cifit_user") && !signedIn(r, "cifit_user")) {
				return array(page(new ArrayList<JsonObject>(), 1)); // a member id with a wrong token: nothing
			}
			// Signed in: only the industries / financing bands of what the member follows or likes (if any).
			Function<Project, String> key = p -> industry ? p.industry : String.valueOf(band(p.total, BANDS));
			Set<String> liked = new HashSet<String>();
			int user = r.num("cifit_user", 0);
			for (Project p : data.projects) {
				if (p.focus.contains(user) || p.likes.contains(user)) {
					liked.add(key.apply(p));
				}
			}
			List<Project> list = projects(p -> liked.isEmpty() || liked.contains(key.apply(p)),
					industry ? NEWEST : byCount(p -> p.focus.size()));
			return array(page(rows(list, industry ? "Industry_name" : "project_total"), r.num("page", 1)));
		}
		case "getcifitFocusUserPage": {
			Member me = member(r.num("cifit_user", 0));
			List<JsonObject> rows = new ArrayList<JsonObject>();
			for (int id : me == null ? Collections.<Integer>emptyList() : me.follows) {
				Member m = member(id);
				JsonObject o = new JsonObject();
				o.addProperty("user_id", m.id);
				o.addProperty("user_name", m.name);
				o.addProperty("user_company", m.company);
				o.addProperty("user_jobtitle", m.job);
				o.addProperty("user_logo", m.logo.isEmpty() ? "" : r.base + m.logo);
				rows.add(o);
			}
			return array(page(rows, r.num("page", 1)));
		}
		default:
			return null;
		}
	}

	/** The member's own lists: followed, liked, published (newest projects first) and viewed (last viewed first). */
	private List<Project> mine(String action, int user) {
		List<Project> out = new ArrayList<Project>();
		if (action.equals("queryMyHisViewProjectsList")) {
			for (int i = data.history.size() - 1; i >= 0; i--) {
				if (data.history.get(i).user == user) {
					out.add(project(data.history.get(i).project));
				}
			}
			return out;
		}
		if (action.equals("queryMyPProjectsList")) {
			return projects(p -> p.owner == user, NEWEST);
		}
		boolean focus = action.equals("queryMyFocusProjectsList");
		return projects(p -> (focus ? p.focus : p.likes).contains(user), NEWEST);
	}

	/** searchFilterCifitProjects: every filter that is present must hold. */
	private Predicate<Project> filter(Req r) {
		String city = r.get("city"), industry = r.get("industry"), range = r.get("project_total_range");
		String start = r.get("startdate"), end = r.get("enddate"), key = r.get("keyWord"), coop = r.get("cooperation_type");
		int band = range.isEmpty() ? 0 : bandOf(range);
		return p -> (city.isEmpty() || inArea(p, city)) && (industry.isEmpty() || p.industry.equals(industry))
				&& (range.isEmpty() || inBand(p.total, band, BANDS)) && (coop.isEmpty() || p.coop.equals(coop))
				&& inDates(p, start, end) && (key.isEmpty() || p.name.contains(key) || p.desc.contains(key));
	}

	/** A band given as its number (1..6) or as a label such as "100万以下", "101万-500万", "1亿以上"; -1 if neither. */
	private static int bandOf(String text) {
		if (text.matches("\\d")) {
			return Integer.parseInt(text);
		}
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d+)(万|亿)").matcher(text);
		if (!m.find()) {
			return -1;
		}
		double low = Double.parseDouble(m.group(1)) * (m.group(2).equals("亿") ? 1e8 : 1e4);
		return text.contains("以下") ? band(low, BANDS) : band(low + 1, BANDS);
	}

	// ---------------------------------------------------------------- XML data sets (ProIdService.asmx, HTTP GET)

	private String dataSet(String method, Req r) {
		if (!data.servicePassword.equals(r.get("password"))) {
			return null;
		}
		StringBuilder xml = new StringBuilder("<NewDataSet>");
		if (method.equals("GetMeetingsByType")) {
			String type = String.valueOf(r.num("MeetType", 0));
			String[] keys = { "Meeting", "Date", "Time", "Address", "Scale", "MeetingType", "Content", "Sponsor", "Join", "UnderTaker",
					"Coopertion", "Subject", "Speaker", "LinkMan", "Company", "Tel", "Fax", "Email", "Remark" };
			for (Map<String, Object> m : data.meetings) {
				if (type.equals(String.valueOf(((Number) m.get("type")).intValue()))) {
					xml.append("<Table>");
					for (String k : keys) {
						Object v = k.equals("MeetingType") ? data.meetingTypes.get(type) : m.get(k);
						xml.append('<').append(k).append('>').append(esc(v == null ? "" : v.toString())).append("</").append(k).append('>');
					}
					xml.append("</Table>");
				}
			}
		} else if (method.equals("GetLatestNews")) {
			List<News> all = sortedNews(n -> true);
			for (int i = Math.max(1, r.num("Start", 1)); i <= Math.min(all.size(), r.num("End", 0)); i++) {
				News n = all.get(i - 1);
				xml.append("<Table><RowNum>").append(i).append("</RowNum><Title>").append(esc(n.title)).append("</Title><InputDate>")
						.append(esc(n.date)).append("</InputDate><WhereFrom>").append(esc(n.source)).append("</WhereFrom><Content>")
						.append(esc(n.summary)).append("</Content><Url>").append(esc(r.base + "/web/news/" + n.id + ".html"))
						.append("</Url></Table>");
			}
		} else {
			return null;
		}
		return xml.append("</NewDataSet>").toString();
	}

	// ---------------------------------------------------------------- SOAP 1.1 services

	private void soap(HttpExchange ex, String path, byte[] body) throws IOException {
		String method = null;
		Req in = new Req();
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setExpandEntityReferences(false);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Element env = f.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
			// The operation is chosen by the local name of the first element inside the SOAP Body,
			// and the SOAPAction header is never read. By default, ASP.NET .asmx services route
			// SOAP 1.1 requests by that header instead.
			Element call = firstChild(firstChild(env, "Body"), null);
			method = call.getLocalName();
			for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					in.p.put(n.getLocalName(), n.getTextContent().trim());
				}
			}
		} catch (Exception e) {
			fault(ex, "Bad request: " + e);
			return;
		}
		boolean news = path.endsWith("/web/interface/webservice.asmx");
		boolean crm = path.equals("/web.asmx");
		Object result = news ? newsService(method, in) : crm ? crmService(method, in) : null;
		if (result == null) {
			fault(ex, "Unknown method " + method + " at " + path);
			return;
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><"
				+ method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + esc(gson.toJson(result)) + "</" + method
				+ "Result></" + method + "Response></soap:Body></soap:Envelope>";
		send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private Object newsService(String method, Req in) {
		if (method.equals("GetLastNewsData")) {
			List<News> all = sortedNews(n -> n.type == 3);
			int size = Math.max(1, in.num("pageSize", 0)), index = Math.max(1, in.num("pageIndex", 0));
			List<Map<String, String>> out = new ArrayList<Map<String, String>>();
			int row = (index - 1) * size;
			for (News n : slice(all, index, size)) {
				out.add(map("I_Title", n.title, "InputDate", n.date, "newid", String.valueOf(n.id), "rowNum", String.valueOf(++row)));
			}
			return out;
		}
		if (method.equals("GetLastNewsDetail")) {
			News n = news(in.num("ID", 0));
			List<Map<String, String>> out = new ArrayList<Map<String, String>>();
			if (n != null) {
				out.add(map("newid", String.valueOf(n.id), "i_title", n.title, "InputDate", n.date, "I_WhereFrom", n.source,
						"i_content", esc(newsHtml(n)), "i_pic", n.img));
			}
			return out;
		}
		return null;
	}

	private Object crmService(String method, Req in) {
		String exh = in.p.containsKey("ExhID") ? in.p.get("ExhID") : in.p.get("Exhid");
		boolean fair = exh == null || exh.equals(data.exhId);
		List<Map<String, String>> out = new ArrayList<Map<String, String>>();
		switch (method) {
		case "GetProvince":
			for (Province p : data.provinces) {
				out.add(map("Province", p.name, "ProvinceEn", p.en));
			}
			return out;
		case "GetCity":
			for (Province p : data.provinces) {
				if (p.name.equals(in.get("Province"))) {
					for (Named c : p.cities) {
						out.add(map("City", c.name, "CityEn", c.en));
					}
				}
			}
			return out;
		case "GetCountry":
			for (Named c : data.countries) {
				out.add(map("Country", c.name, "CountryEn", c.en));
			}
			return out;
		case "GetActorTrade":
			for (Named t : fair ? data.trades : Collections.<Named>emptyList()) {
				out.add(map("Trade", t.name, "TradeEn", t.en));
			}
			return out;
		case "GetRegionInfo":
			for (Named t : fair ? data.regions : Collections.<Named>emptyList()) {
				out.add(map("RegionName", t.name, "RegionEName", t.en));
			}
			return out;
		case "ProjectQuery": {
			String type = in.get("ProjectType"), place = in.get("Country"), trade = in.get("ProjectTrade");
			String title = in.get("ProjectTitle"), start = in.get("StartDate"), end = in.get("EndDate");
			int band = in.num("InvestmentType", 0), size = Math.max(1, in.num("PageSize", 0)), no = Math.max(1, in.num("PageNo", 0));
			List<Project> found = projects(p -> fair && (type.isEmpty() || p.type.equals(type))
					&& (place.isEmpty() || place.equals(p.province) || place.equals(p.city) || place.equals(p.country))
					&& (trade.isEmpty() || p.trade.equals(trade)) && (title.isEmpty() || p.name.contains(title) || p.en.contains(title))
					&& inDates(p, start, end) && (band <= 0 || inBand(p.total, band, CRM_BANDS)), NEWEST);
			for (Project p : slice(found, no, size)) {
				String tradeEn = named(data.trades, p.trade).en;
				out.add(map("ProjectID", String.valueOf(p.id), "ProjectCode", "XM" + p.id, "ProjectName", p.name, "ProjectEName", p.en,
						"ProjectFullEName", p.en, "ProjectTrade", p.trade, "ProjectTradeEn", tradeEn, "ProjectFullTrade", p.trade,
						"ProjectFullTradeEn", tradeEn, "CreateDateTime", p.date, "ProjectArea", area(p)));
			}
			return out;
		}
		case "GetProjectInfo": {
			Project p = project(in.num("ProjectID", 0));
			if (p == null) {
				return new HashMap<String, String>();
			}
			Member owner = member(p.owner);
			String en = p.country != null ? named(data.countries, p.country).en
					: named(data.provinces, p.province).en + (p.city.equals(p.province) ? "" : " " + named(cities(p.province), p.city).en);
			return map("ProjectName", p.name, "ProjectEName", p.en, "ProjectStyle", p.type, "Ownership", owner.company, "ProjectType",
					data.industries.get(p.industry), "FormOfCooperation", data.cooperations.get(p.coop), "ProjectArea", area(p),
					"ProjectAreaEn", en, "ProjectTrade", p.trade, "ProjectTradeEn", named(data.trades, p.trade).en, "MainInfo",
					"<p>" + p.desc + "</p>", "MainInfoEn", p.en, "BasicInfo", owner.company, "BasicInfoEn", "", "TeamInfo",
					owner.name + " " + owner.job, "TeamInfoEn", "", "ProjectDocument", "", "ConstructionTime", "", "PaybackPeriod", "",
					"InvestAmount", wan(p.total), "FirstInvestment", "", "StageCount", "", "ProjectOwnerInvestment", "",
					"InvestorInvestment", "", "OtherInvestment", "", "ProjectOwnerShare", "", "InvestorShare", "", "OtherShare", "",
					"AnnualSales1", "", "AnnualSales2", "", "AnnualSales3", "", "ProfitAfterTax1", "", "ProfitAfterTax2", "",
					"ProfitAfterTax3", "");
		}
		case "GetActivityInfo": {
			for (Map<String, String> a : fair ? data.activities : Collections.<Map<String, String>>emptyList()) {
				out.add(map("ID", a.get("id"), "DescribeCn", a.get("theme"), "DescribeEg", a.get("en"), "MeetingType", a.get("type"),
						"MeetingEType", "", "MeetingName", a.get("name"), "MeetingEName", a.get("en"), "MeetingTime", a.get("time"),
						"PlaceName", a.get("place"), "PlaceEName", a.get("placeEn"), "JoinCount", a.get("join"), "OwnerCn", a.get("owner"),
						"OwnerEg", "", "ObjectScopeCn", a.get("scope"), "ObjectScopeEg", "", "UnionCn", a.get("union"), "UnionEg", "",
						"UnderTakeCn", a.get("undertake"), "UnderTakeEg", "", "SupportCn", a.get("support"), "SupportEg", "", "ThemeCn",
						a.get("theme"), "ThemeEg", "", "SpeakerCn", a.get("speaker"), "SpeakerEg", "", "AgendaCn", a.get("agenda"),
						"AgendaEg", ""));
			}
			return out;
		}
		case "ActorQuery": {
			String country = in.get("Country"), booth = in.get("BoothNo"), name = in.get("ActorName");
			String region = in.get("Area");
			int size = Math.max(1, in.num("PageSize", 0)), no = Math.max(1, in.num("PageNo", 0));
			List<Exhibitor> found = new ArrayList<Exhibitor>();
			for (Exhibitor e : fair ? data.exhibitors : Collections.<Exhibitor>emptyList()) {
				if ((country.isEmpty() || e.country.equals(country)) && (booth.isEmpty() || e.booth.contains(booth))
						&& (name.isEmpty() || e.name.contains(name) || e.en.toLowerCase().contains(name.toLowerCase()))
						&& (region.isEmpty() || e.region.equals(region))) {
					found.add(e);
				}
			}
			for (Exhibitor e : slice(found, no, size)) {
				out.add(map("ActorID", e.id, "ActorName", e.name, "ActorEName", e.en, "BoothArea", e.area, "BoothCode", e.booth,
						"Country", e.country));
			}
			return out;
		}
		case "GetActorInfo":
			for (Exhibitor e : data.exhibitors) {
				if (e.id.equals(in.get("ActorID"))) {
					return map("ActorID", e.id, "ActorName", e.name, "ActorEName", e.en, "Area", e.area, "BoothCode", e.booth,
							"ItemIntro", e.items, "ItemEIntro", "", "ActorIntro", e.intro, "ActorEIntro", "");
				}
			}
			return new HashMap<String, String>();
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- news portal (JSON and pages)

	private JsonObject newsList(Req r) {
		int type = r.num("typeId", 0), size = Math.max(1, r.num("pageSize", PAGE)), no = Math.max(1, r.num("pageNumber", 1));
		List<News> all = sortedNews(n -> n.type == type);
		JsonArray content = new JsonArray();
		for (News n : slice(all, no, size)) {
			JsonObject o = new JsonObject();
			o.addProperty("id", n.id);
			o.addProperty("title", n.title);
			o.addProperty("seoDescription", n.title);
			o.addProperty("createDate", millis(n.date));
			if (n.img.isEmpty()) {
				o.addProperty("url", ""); // the portal's way of saying "no picture"
			} else {
				JsonArray url = new JsonArray();
				url.add(n.img);
				o.add("url", url);
			}
			content.add(o);
		}
		JsonObject out = new JsonObject();
		out.addProperty("pageNumber", no);
		out.addProperty("pageSize", size);
		out.addProperty("total", all.size());
		out.add("content", content);
		return out;
	}

	private String portal() {
		StringBuilder b = new StringBuilder("<h3>推荐项目</h3><ul>");
		List<Project> top = projects(p -> true, byCount(p -> p.focus.size()));
		for (Project p : top.subList(0, Math.min(5, top.size()))) {
			b.append("<li><a href='/china/search/so.aspx?id=").append(p.id).append("'>").append(esc(p.name)).append("</a> 关注 ")
					.append(p.focus.size()).append("</li>");
		}
		b.append("</ul><h3>最新资讯</h3><ul>");
		List<News> latest = sortedNews(n -> true);
		for (News n : latest.subList(0, Math.min(5, latest.size()))) {
			b.append("<li><a href='/web/news/").append(n.id).append(".html'>").append(esc(n.title)).append("</a></li>");
		}
		return b.append("</ul>").toString();
	}

	private String search(Req r) {
		String q = r.get("q");
		int id = r.num("id", 0);
		List<Project> found = projects(p -> (id == 0 || p.id == id) && (q.isEmpty() || p.name.contains(q) || p.desc.contains(q)), NEWEST);
		StringBuilder b = new StringBuilder("<form action='/china/search/so.aspx'><input name='q' value='").append(esc(q))
				.append("'/><input type='submit' value='搜索'/></form><p>共 ").append(found.size()).append(" 个项目</p><ul>");
		for (Project p : found) {
			b.append("<li>").append(esc(p.name)).append(" (").append(esc(area(p))).append(", ").append(esc(p.trade)).append(", ")
					.append(wan(p.total)).append(")").append(id == 0 ? "" : "<p>" + esc(p.desc) + "</p>").append("</li>");
		}
		return b.append("</ul>").toString();
	}

	private String newsHtml(News n) {
		return "<p>" + n.summary + "</p>" + (n.img.isEmpty() ? "" : "<p><img src='" + n.img + "'/></p>");
	}

	// ---------------------------------------------------------------- rows, paging, lookups

	private static final Comparator<Project> NEWEST = Comparator.comparing((Project p) -> p.date).reversed();

	private static Comparator<Project> byCount(java.util.function.ToIntFunction<Project> count) {
		return Comparator.comparingInt(count).reversed().thenComparing(NEWEST);
	}

	private List<Project> projects(Predicate<Project> which, Comparator<Project> order) {
		List<Project> out = new ArrayList<Project>();
		for (Project p : data.projects) {
			if (which.test(p)) {
				out.add(p);
			}
		}
		out.sort(order);
		return out;
	}

	private List<JsonObject> rows(List<Project> list, String extra) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (Project p : list) {
			out.add(row(p, extra));
		}
		return out;
	}

	/** A project row of the mobile lists: id, project_name_cn, create_time and the list's own column. */
	private JsonObject row(Project p, String extra) {
		JsonObject o = new JsonObject();
		o.addProperty("id", p.id);
		o.addProperty("project_name_cn", p.name);
		o.addProperty("create_time", p.date);
		if ("focusnum".equals(extra) || "focus_num".equals(extra)) {
			o.addProperty(extra, p.focus.size());
		} else if ("projectRank".equals(extra)) {
			o.addProperty(extra, rank(p));
		} else if ("Industry_name".equals(extra)) {
			o.addProperty(extra, data.industries.get(p.industry));
		} else if ("cooperation_name".equals(extra)) {
			o.addProperty(extra, Integer.parseInt(p.coop));
		} else if ("project_total".equals(extra)) {
			o.addProperty(extra, (long) p.total); // whole yuan, written without an exponent
		} else if ("city_name".equals(extra)) {
			o.addProperty(extra, area(p));
		}
		return o;
	}

	/** One page of rows with the paging keys every list reply carries (numbers as text). */
	private JsonObject page(List<JsonObject> rows, int page) {
		page = Math.max(1, page);
		JsonObject o = new JsonObject();
		JsonArray list = new JsonArray();
		for (JsonObject row : slice(rows, page, PAGE)) {
			list.add(row);
		}
		o.addProperty("count", String.valueOf(rows.size()));
		o.addProperty("pagesize", String.valueOf(PAGE));
		o.addProperty("page_no", String.valueOf(page));
		o.addProperty("page_count", String.valueOf((rows.size() + PAGE - 1) / PAGE));
		o.add("data", list);
		return o;
	}

	/** Page no (from 1) of the given size: the part of the list it covers, empty past the end. */
	private static <T> List<T> slice(List<T> all, int no, int size) {
		return all.subList((int) Math.min(all.size(), (long) (no - 1) * size), (int) Math.min(all.size(), (long) no * size));
	}

	private static JsonArray array(JsonElement first) {
		JsonArray a = new JsonArray();
		a.add(first);
		return a;
	}

	/** Comments of a project, newest first; the comment reply uses other key names than the comment list. */
	private List<JsonObject> commentRows(int project, boolean posted) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		List<Comment> list = comments(project);
		for (int i = list.size() - 1; i >= 0; i--) {
			Comment c = list.get(i);
			JsonObject o = new JsonObject();
			if (posted) {
				o.addProperty("userName", member(c.user).name);
				o.addProperty("comment_Content", c.text);
			} else {
				o.addProperty("commentUser", member(c.user).name);
				o.addProperty("commentConent", c.text);
				o.addProperty("commentTime", c.time);
			}
			out.add(o);
		}
		return out;
	}

	private List<Comment> comments(int project) {
		List<Comment> out = new ArrayList<Comment>();
		for (Comment c : data.comments) {
			if (c.project == project) {
				out.add(c);
			}
		}
		return out;
	}

	private List<JsonObject> rowsOfNews(Predicate<News> which, String base) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (News n : sortedNews(which)) {
			out.add(cifitNews(n, base));
		}
		return out;
	}

	private JsonObject cifitNews(News n, String base) {
		JsonObject o = new JsonObject();
		o.addProperty("entity_id", n.id);
		o.addProperty("news_title", n.title);
		o.addProperty("news_img", n.img.isEmpty() ? "" : base + n.img);
		o.addProperty("news_post_time", n.date);
		o.addProperty("news_abstract", n.summary);
		return o;
	}

	private List<News> sortedNews(Predicate<News> which) {
		List<News> out = new ArrayList<News>();
		for (News n : data.news) {
			if (which.test(n)) {
				out.add(n);
			}
		}
		out.sort(Comparator.comparing((News n) -> n.date).reversed());
		return out;
	}

	private News news(int id) {
		for (News n : data.news) {
			if (n.id == id) {
				return n;
			}
		}
		return null;
	}

	private Project project(int id) {
		for (Project p : data.projects) {
			if (p.id == id) {
				return p;
			}
		}
		return null;
	}

	private Member member(int id) {
		for (Member m : data.members) {
			if (m.id == id) {
				return m;
			}
		}
		return null;
	}

	private Member memberNamed(String name) {
		for (Member m : data.members) {
			if (m.name.equals(name)) {
				return m;
			}
		}
		return null;
	}

	private String token(Member m) {
		String t = UUID.randomUUID().toString().replace("-", "");
		tokens.put(t, m.id);
		return t;
	}

	/** True when utoken was issued to the member named by the given parameter. */
	private boolean signedIn(Req r, String userParam) {
		Integer owner = tokens.get(r.get("utoken"));
		return owner != null && owner == r.num(userParam, -1);
	}

	/** Average of the members' stars, rounded (0..5). */
	private static int rank(Project p) {
		if (p.ranks.isEmpty()) {
			return 0;
		}
		double sum = 0;
		for (int stars : p.ranks.values()) {
			sum += stars;
		}
		return (int) Math.round(sum / p.ranks.size());
	}

	/** Sys_province codes: a project lies in its province's code and, if its city has one, the city's. */
	private boolean inArea(Project p, String code) {
		if (p.province == null) {
			return false;
		}
		Province prov = named(data.provinces, p.province);
		Named city = named(prov.cities, p.city);
		return code.equals(prov.code) || (city != null && code.equals(city.code));
	}

	/** The project's day (yyyy-MM-dd) lies within start..end; an empty bound is open. */
	private static boolean inDates(Project p, String start, String end) {
		String day = p.date.substring(0, 10);
		return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
	}

	private static int band(double total, double[] bands) {
		for (int i = 1; i < bands.length; i++) {
			if (total <= bands[i]) {
				return i;
			}
		}
		return bands.length - 1;
	}

	private static boolean inBand(double total, int band, double[] bands) {
		return band >= 1 && band < bands.length && total > bands[band - 1] && total <= bands[band];
	}

	private String area(Project p) {
		return p.country != null ? p.country : p.province.equals(p.city) ? p.city : p.province + p.city;
	}

	private List<Named> cities(String province) {
		return named(data.provinces, province).cities;
	}

	private static <T extends Named> T named(List<T> list, String name) {
		for (T n : list) {
			if (n.name.equals(name)) {
				return n;
			}
		}
		return null;
	}

	private static String wan(double yuan) {
		return String.valueOf(Math.round(yuan / 1e4)) + "万元";
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static long millis(String date) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
		} catch (java.text.ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
	}

	private static int parse(String s) {
		try {
			return Integer.parseInt(s == null ? "" : s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		}
		return m;
	}

	// ---------------------------------------------------------------- wire helpers

	/**
	 * The mobile client JavaScript-unescapes the whole body before parsing it, so no value may hold a quote, a backslash or
	 * a control character: they are replaced by their full-width forms / a space.
	 */
	private static JsonElement clean(JsonElement e) {
		if (e.isJsonArray()) {
			JsonArray out = new JsonArray();
			for (JsonElement x : e.getAsJsonArray()) {
				out.add(clean(x));
			}
			return out;
		}
		if (e.isJsonObject()) {
			JsonObject out = new JsonObject();
			for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
				out.add(x.getKey(), clean(x.getValue()));
			}
			return out;
		}
		if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
			return new JsonPrimitive(e.getAsString().replace('"', '＂').replace('\\', '＼').replaceAll("[\\x00-\\x1f]", " "));
		}
		return e;
	}

	private static void parseQuery(String raw, Map<String, String> out) {
		if (raw == null) {
			return;
		}
		for (String part : raw.split("&")) {
			if (part.isEmpty()) {
				continue;
			}
			int eq = part.indexOf('=');
			String key = eq < 0 ? part : part.substring(0, eq);
			String value = eq < 0 ? "" : part.substring(eq + 1);
			out.put(key, decode(value, GBK_PARAMS.contains(key)));
		}
	}

	/** Percent-decoding: GBK for the client's three GBK parameters, else UTF-8 (GBK if the bytes are no UTF-8). */
	private static String decode(String s, boolean gbk) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '%' && i + 2 < s.length() && s.substring(i + 1, i + 3).matches("[0-9a-fA-F]{2}")) {
				bytes.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c == '+') {
				bytes.write(' ');
			} else {
				byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
				bytes.write(b, 0, b.length);
			}
		}
		byte[] b = bytes.toByteArray();
		if (gbk) {
			return new String(b, GBK);
		}
		try {
			return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(b)).toString();
		} catch (CharacterCodingException e) {
			return new String(b, GBK);
		}
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
	}

	private static Element firstChild(Node parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("no element " + (localName == null ? "" : localName));
	}

	private void fault(HttpExchange ex, String why) throws IOException {
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(why)
				+ "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
		send(ex, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private void page(HttpExchange ex, String title, String body) throws IOException {
		String html = "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + esc(title) + "</title></head><body><h2>" + esc(title)
				+ "</h2>" + body + "</body></html>";
		send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
	}

	/** A small solid-colour PNG whose colour follows from the path. */
	private static byte[] png(String path) throws IOException {
		BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
		Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
		for (int y = 0; y < 16; y++) {
			for (int x = 0; x < 16; x++) {
				img.setRGB(x, y, c.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
