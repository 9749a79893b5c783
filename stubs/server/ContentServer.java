// 替身：内容服务器。回答 HttpFactory 发出的每个 action，答案由请求参数和 data.json 算出；
// 收藏和评论保存在运行中的内存里。图片地址指向本服务器的 /img/，文件在 stubs/server/img。
// 启动：mvn -q compile exec:java -Dexec.mainClass=server.ContentServer（端口 8080）
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContentServer implements HttpHandler {
	private static final String DIR = "stubs/server/";
	private static final int PAGE_SIZE = 10;
	private JSONObject data;
	private Set<String> favorites = new HashSet<String>();
	private List<JSONObject> comments = new ArrayList<JSONObject>();
	private HttpServer server;

	public static void main(String[] args) throws IOException {
		ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("内容服务器：http://localhost:" + s.getPort() + "/");
	}

	/**
	 * 在本机的 port 端口启动，0 为任一空闲端口
	 */
	public static ContentServer start(int port) throws IOException {
		ContentServer s = new ContentServer();
		s.data = JSON.parseObject(new String(Files.readAllBytes(new File(DIR + "data.json").toPath()),
				StandardCharsets.UTF_8));
		s.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		s.server.createContext("/", s);
		s.server.start();
		return s;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		int status = 200;
		if (path.startsWith("/img/")) {
			File file = new File(DIR + "img/" + new File(path).getName());
			body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			status = file.isFile() ? 200 : 404;
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		} else {
			String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
			String answer;
			synchronized (this) {
				answer = answer(query(exchange.getRequestURI().getRawQuery()), base);
			}
			// 图片的相对地址换成本服务器的地址
			body = answer.replace("\"/img/", "\"" + base + "/img/").getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return q;
	}

	/**
	 * 六个字符以内的答案表示没有数据
	 */
	String answer(Map<String, String> q, String base) {
		String action = q.getOrDefault("action", "");
		String itemid = q.getOrDefault("itemid", "");
		switch (action) {
		case "sybt2":
			return data.getJSONArray("modules").toJSONString();
		case "articlelbt":
			return data.getJSONArray("slides").toJSONString();
		case "logo":
			// 斜杠转义的 JSON 字符串
			return ("\"" + base + data.getString("logo") + "\"").replace("/", "\\/");
		case "articlelist":
			return page(select("articles", "catid", q.get("mpid")), number(q.get("page")));
		case "header_search": {
			JSONArray found = new JSONArray();
			for (Object o : data.getJSONArray("items")) {
				JSONObject item = (JSONObject) o;
				String mpid = q.get("mpid");
				if ((mpid == null || mpid.isEmpty() || mpid.equals(item.getString("moduleid")))
						&& item.getString("title").contains(q.getOrDefault("keyword", ""))) {
					found.add(item);
				}
			}
			// 搜索的页码从 1 开始
			return page(found, Math.max(0, number(q.get("page")) - 1));
		}
		case "zxxq":
			return detail(find("articles", "itemid", itemid));
		case "jobxq":
			return detail(find("items", "itemid", itemid));
		case "goodsxiangqing": {
			JSONObject goods = find("items", "itemid", itemid);
			if (goods == null) {
				return "";
			}
			goods = (JSONObject) goods.clone();
			JSONObject shop = find("shops", "id", goods.getString("dianpuid"));
			goods.put("shopname", shop.getString("company"));
			goods.put("dianpumiaoshu", shop.getString("introduce"));
			goods.put("dianpulogo", shop.getString("thumb"));
			// img 是 JSON 文本
			goods.put("img", goods.getJSONObject("img").toJSONString());
			return goods.toJSONString();
		}
		case "cnxh": {
			JSONArray others = new JSONArray();
			for (Object o : select("items", "moduleid", "16")) {
				if (!itemid.equals(((JSONObject) o).getString("itemid"))) {
					others.add(o);
				}
			}
			return page(others, 0);
		}
		case "shangpucontent":
			return detail(find("shops", "id", itemid));
		case "shangpunews":
		case "honor": {
			JSONObject shop = find("shops", "id", itemid);
			return shop == null ? "" : shop.getJSONArray(action.equals("honor") ? "honors" : "news").toJSONString();
		}
		case "shangpugoods":
			return page(select("items", "dianpuid", itemid), 0);
		case "favorite": {
			if (find("users", "userid", q.get("userid")) == null || find("items", "itemid", itemid) == null) {
				return "-1";
			}
			return favorites.add(q.get("userid") + ":" + itemid) ? "1" : "-2";
		}
		case "login": {
			JSONObject user = find("users", "username", q.get("username"));
			if (user == null || !user.getString("password").equals(q.get("password"))) {
				return "-1";
			}
			JSONObject answer = new JSONObject();
			answer.put("userid", user.getString("userid"));
			answer.put("username", user.getString("username"));
			return answer.toJSONString();
		}
		case "comment": {
			String content = q.getOrDefault("content", "");
			if (find("users", "userid", q.get("userid")) == null || content.isEmpty()) {
				return "-1";
			}
			JSONObject comment = new JSONObject();
			comment.put("goodsid", q.get("goodsid"));
			comment.put("userid", q.get("userid"));
			comment.put("content", content);
			comments.add(comment);
			return "1";
		}
		default:
			return "";
		}
	}

	private static int number(String text) {
		try {
			return Integer.parseInt(text);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private JSONArray select(String table, String key, String value) {
		JSONArray found = new JSONArray();
		for (Object o : data.getJSONArray(table)) {
			if (value != null && value.equals(((JSONObject) o).getString(key))) {
				found.add(o);
			}
		}
		return found;
	}

	private JSONObject find(String table, String key, String value) {
		JSONArray found = select(table, key, value);
		return found.isEmpty() ? null : found.getJSONObject(0);
	}

	private static String page(JSONArray list, int index) {
		JSONArray page = new JSONArray();
		for (int i = index * PAGE_SIZE; i >= 0 && i < list.size() && i < (index + 1) * PAGE_SIZE; i++) {
			page.add(list.get(i));
		}
		return page.toJSONString();
	}

	/**
	 * 详情带上 id
	 */
	private static String detail(JSONObject record) {
		if (record == null) {
			return "";
		}
		JSONObject copy = (JSONObject) record.clone();
		copy.put("id", record.containsKey("id") ? record.get("id") : record.get("itemid"));
		return copy.toJSONString();
	}
}
