// Stand-in for the app's backend and the YouTube Data API v3: a loopback HTTP server answering from stubs/server/catalogue.json.
package com.alrozo.videotube.stubserver;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StandInServer {
	private static final String PUBLISHED = "2013-05-01T10:00:00.000Z";
	private final JSONObject catalogue;
	private final HttpServer http;
	private final String base;

	private StandInServer(JSONObject catalogue, HttpServer http) {
		this.catalogue = catalogue;
		this.http = http;
		String host = http.getAddress().getAddress().getHostAddress();
		base = "http://" + (host.contains(":") ? "[" + host + "]" : host) + ":" + http.getAddress().getPort() + "/";
	}

	public static StandInServer start() throws IOException {
		StandInServer server;
		try {
			server = new StandInServer(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), UTF_8)),
					HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		server.http.createContext("/", server::handle);
		server.http.start();
		return server;
	}

	public String backendUrl() { return base + "backend/"; }

	public String youtubeUrl() { return base + "youtube/v3/"; }

	public String feedUrl() { return base + "feeds/"; }

	public JSONObject catalogue() { return catalogue; }

	public void stop() { http.stop(0); }

	/** An HTTP error answer: its status and message. */
	private static final class Fail extends RuntimeException {
		final int code;

		Fail(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		int code = HTTP_OK;
		byte[] body;
		try {
			Map<String, String> p = new HashMap<>();
			params(p, ex.getRequestURI().getRawQuery());
			params(p, new String(ex.getRequestBody().readAllBytes(), UTF_8));
			// Any path under /img/ ending .png gets a generated one-colour PNG, its colour taken
			// from the path's hash, never a real thumbnail.
			body = path.startsWith("/img/") && path.endsWith(".png") ? png(path.hashCode() & 0xffffff) : route(path, p).getBytes(UTF_8);
		} catch (Exception e) {
			// Errors other than Fail, such as a non-numeric maxResults, answer 500 where the
			// YouTube API answers 400, and the body lacks the API's errors array.
			code = e instanceof Fail ? ((Fail) e).code : HTTP_INTERNAL_ERROR;
			body = ("{\"error\":{\"code\":" + code + ",\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}}").getBytes(UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", path.startsWith("/img/") && code == HTTP_OK ? "image/png"
				: path.startsWith("/backend/") && code == HTTP_OK ? "text/plain; charset=UTF-8" : "application/json; charset=UTF-8");
		ex.sendResponseHeaders(code, body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static void params(Map<String, String> p, String s) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
		}
	}

	/**
	 * The key and part parameters are never checked: every answer carries all parts, unlike the
	 * YouTube API, which returns only the parts asked for.
	 */
	private String route(String path, Map<String, String> p) throws Exception {
		switch (path) {
		case "/backend/top": return encrypt(top(p));
		case "/backend/otherapps": return encrypt(otherApps());
		case "/youtube/v3/search": return search(p);
		case "/youtube/v3/videos": return videos(p);
		case "/youtube/v3/channels": return channels(p);
		case "/feeds/charts": return feed(p);
		default: throw new Fail(HTTP_NOT_FOUND, "Not found: " + path);
		}
	}

	private List<JSONObject> list(String key) throws JSONException {
		JSONArray a = catalogue.getJSONArray(key);
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < a.length(); i++) out.add(a.getJSONObject(i));
		return out;
	}

	private JSONObject find(String key, String id) throws JSONException {
		for (JSONObject o : list(key)) if (o.getString("id").equals(id)) return o;
		return null;
	}

	private static boolean inRegion(JSONObject o, String region) throws JSONException {
		return region == null || o.getJSONArray("regions").toString().contains("\"" + region + "\"");
	}

	private static void sortBy(List<JSONObject> l, String key) {
		l.sort(Comparator.comparingLong((JSONObject o) -> o.optLong(key)).reversed());
	}

	private static int num(Map<String, String> p, String key, int dflt) {
		String v = p.get(key);
		return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
	}

	private String img(String id) { return base + "img/" + id + ".png"; }

	private String top(Map<String, String> p) throws Exception {
		List<JSONObject> vs = new ArrayList<>();
		for (JSONObject v : list("videos")) if (inRegion(v, p.get("region"))) vs.add(v);
		sortBy(vs, "viewCount");
		int from = num(p, "offset", 0);
		JSONArray top = new JSONArray();
		for (int i = from; i < Math.min(vs.size(), from + num(p, "count", 10)); i++) {
			JSONObject v = vs.get(i);
			long likes = v.getLong("likeCount"), votes = likes + v.getLong("dislikeCount");
			top.put(new JSONObject().put("video", new JSONObject().put("idVideo", v.getString("id"))
					.put("name", URLEncoder.encode(v.getString("title"), UTF_8))
					.put("author", URLEncoder.encode(find("channels", v.getString("channelId")).getString("title"), UTF_8))
					.put("duration", Duration.parse(v.getString("duration")).getSeconds()).put("currentTimePlaying", 0)
					.put("numberView", String.valueOf(v.getLong("viewCount"))).put("numberRate", String.valueOf(votes))
					.put("rate", String.format(Locale.US, "%.1f", 5f * likes / votes)).put("valuePoint", likes)
					.put("channel", v.getString("channelId")).put("linkComment", "https://www.youtube.com/all_comments?v=" + v.getString("id"))
					.put("linkVideo", "https://www.youtube.com/watch?v=" + v.getString("id")).put("linkImage", img(v.getString("id")))));
		}
		return new JSONObject().put("top", top).toString();
	}

	private String otherApps() throws JSONException {
		JSONArray apps = new JSONArray();
		for (JSONObject a : list("apps")) {
			JSONObject app = new JSONObject(catalogue.getJSONObject("appDefaults").toString());
			for (Iterator<String> k = a.keys(); k.hasNext();) {
				String key = k.next();
				app.put(key, a.get(key));
			}
			app.put("rate", String.valueOf(app.optDouble("rate"))).put("linkIcon", img(app.getString("appId")));
			apps.put(new JSONObject().put("app", app));
		}
		return new JSONObject().put("otherapps", apps).toString();
	}

	/** Keeps the videos of the request's regionCode and videoCategoryId, when given. */
	private static boolean kept(JSONObject v, Map<String, String> p) throws JSONException {
		String cat = p.get("videoCategoryId");
		return inRegion(v, p.get("regionCode")) && (cat == null || cat.equals(v.getString("categoryId")));
	}

	private String search(Map<String, String> p) throws JSONException {
		String q = p.get("q"), ch = p.get("channelId"), rel = p.get("relatedToVideoId");
		if (q == null && ch == null && rel == null && p.get("videoCategoryId") == null) throw new Fail(HTTP_BAD_REQUEST, "No filter given");
		if (ch != null && find("channels", ch) == null) throw new Fail(HTTP_NOT_FOUND, "Channel not found: " + ch);
		JSONObject r = rel == null ? null : find("videos", rel);
		if (rel != null && r == null) throw new Fail(HTTP_NOT_FOUND, "Video not found: " + rel);
		List<JSONObject> vs = new ArrayList<>();
		for (JSONObject v : list("videos")) {
			String text = (v.getString("title") + " " + find("channels", v.getString("channelId")).getString("title")).toLowerCase(Locale.ROOT);
			// Relatedness here means only sharing the channel or the category with the given
			// video.
			boolean match = kept(v, p) && (ch == null || ch.equals(v.getString("channelId")))
					&& (r == null || !rel.equals(v.getString("id")) && (r.getString("channelId").equals(v.getString("channelId"))
							|| r.getString("categoryId").equals(v.getString("categoryId"))));
			if (q != null) for (String w : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) match &= text.contains(w);
			if (match) vs.add(v);
		}
		// Only order=viewCount is honoured; any other order, relevance included, leaves catalogue
		// order.
		if ("viewCount".equals(p.get("order"))) sortBy(vs, "viewCount");
		return page(vs, true, p.get("pageToken"), num(p, "maxResults", 5));
	}

	private String videos(Map<String, String> p) throws JSONException {
		List<JSONObject> vs = new ArrayList<>();
		if (p.get("id") != null) {
			for (String id : p.get("id").split(",")) if (find("videos", id) != null) vs.add(find("videos", id));
			return page(vs, false, null, vs.size());
		}
		if (p.get("chart") == null) throw new Fail(HTTP_BAD_REQUEST, "Neither chart nor id given");
		for (JSONObject v : list("videos")) if (kept(v, p)) vs.add(v);
		sortBy(vs, "viewCount");
		return page(vs, false, p.get("pageToken"), num(p, "maxResults", 5));
	}

	private String page(List<JSONObject> vs, boolean search, String token, int max) throws JSONException {
		// Page tokens are a readable "p" plus an offset, such as p5 for the second page of five,
		// where the YouTube API's tokens are opaque.
		if (token != null && !token.isEmpty() && !token.matches("p\\d{1,6}")) throw new Fail(HTTP_BAD_REQUEST, "Bad pageToken: " + token);
		int from = token == null || token.isEmpty() ? 0 : Integer.parseInt(token.substring(1));
		JSONObject res = new JSONObject().put("kind", search ? "youtube#searchListResponse" : "youtube#videoListResponse")
				.put("pageInfo", new JSONObject().put("totalResults", vs.size()).put("resultsPerPage", max));
		if (from + max < vs.size()) res.put("nextPageToken", "p" + (from + max));
		JSONArray items = new JSONArray();
		// maxResults has no upper limit here, while the YouTube API rejects values above 50.
		for (int i = from; i < Math.min(vs.size(), from + max); i++) {
			JSONObject v = vs.get(i);
			String id = v.getString("id");
			// Search results here also carry contentDetails, statistics and snippet.categoryId,
			// which the API's search results lack.
			items.put(new JSONObject().put("kind", search ? "youtube#searchResult" : "youtube#video").put("etag", "etag-" + id)
					.put("id", search ? new JSONObject().put("kind", "youtube#video").put("videoId", id) : id)
					.put("snippet", new JSONObject().put("title", v.getString("title")).put("channelId", v.getString("channelId"))
							.put("channelTitle", find("channels", v.getString("channelId")).getString("title"))
							.put("description", v.getString("description")).put("publishedAt", v.getString("publishedAt"))
							.put("categoryId", v.getString("categoryId"))
							.put("thumbnails", new JSONObject().put("medium", new JSONObject().put("url", img(id)))))
					.put("contentDetails", new JSONObject().put("duration", v.getString("duration")))
					.put("statistics", counts(v, "viewCount", "likeCount", "dislikeCount")));
		}
		return res.put("items", items).toString();
	}

	private static JSONObject counts(JSONObject o, String... keys) throws JSONException {
		JSONObject c = new JSONObject();
		for (String k : keys) c.put(k, String.valueOf(o.getLong(k)));
		return c;
	}

	private String channels(Map<String, String> p) throws JSONException {
		if (p.get("id") == null) throw new Fail(HTTP_BAD_REQUEST, "No id given");
		JSONArray items = new JSONArray();
		for (String id : p.get("id").split(",")) {
			JSONObject c = find("channels", id);
			// Every channel reports the same fixed publishedAt.
			if (c != null) items.put(new JSONObject().put("kind", "youtube#channel").put("etag", "etag-" + id).put("id", id)
					.put("snippet", new JSONObject().put("title", c.getString("title")).put("description", c.getString("description"))
							.put("publishedAt", PUBLISHED).put("thumbnails", new JSONObject().put("medium", new JSONObject().put("url", img(id)))))
					.put("statistics", counts(c, "viewCount", "commentCount", "subscriberCount", "videoCount")));
		}
		// Ids that match no channel give 404 here; the YouTube API answers 200 with no items.
		if (items.length() == 0) throw new Fail(HTTP_NOT_FOUND, "Channel not found: " + p.get("id"));
		return new JSONObject().put("kind", "youtube#channelListResponse").put("items", items).toString();
	}

	private String feed(Map<String, String> p) throws JSONException {
		List<JSONObject> cs = new ArrayList<>();
		for (JSONObject c : list("channels")) if (inRegion(c, p.get("region"))) cs.add(c);
		sortBy(cs, Arrays.asList("17", "19").contains(p.get("type")) ? "viewCount" : "subscriberCount");
		int from = Math.max(0, num(p, "start-index", 1) - 1);
		JSONArray entries = new JSONArray();
		for (int i = from; i < Math.min(cs.size(), from + num(p, "max-results", 10)); i++) {
			JSONObject c = cs.get(i);
			String id = c.getString("id"), user = id.substring(2);
			entries.put(new JSONObject().put("id", t(feedUrl() + "users/" + user)).put("updated", t(PUBLISHED))
					.put("title", t(c.getString("title"))).put("content", t(c.getString("description")))
					.put("author", new JSONArray().put(new JSONObject().put("name", t(c.getString("title")))
							.put("uri", t(feedUrl() + "users/" + user)).put("yt$userId", t(user))))
					.put("yt$channelId", t(id))
					.put("yt$channelStatistics", counts(c, "commentCount", "subscriberCount", "videoCount", "viewCount")
							.put("totalUploadViewCount", String.valueOf(c.getLong("viewCount"))))
					.put("media$group", new JSONObject().put("media$thumbnail", new JSONArray()
							.put(new JSONObject().put("url", img(id))).put(new JSONObject().put("url", img(id)))))
					.put("link", new JSONArray().put(new JSONObject().put("rel", "alternate").put("href", "https://www.youtube.com/channel/" + id))));
		}
		return new JSONObject().put("version", "1.0").put("feed", new JSONObject().put("title", t("Channel chart " + p.get("type")))
				.put("openSearch$totalResults", t(String.valueOf(cs.size()))).put("entry", entries)).toString();
	}

	private static JSONObject t(String text) throws JSONException { return new JSONObject().put("$t", text); }

	/** The backend's wire format: hex of AES/CBC/NoPadding over the JSON padded with spaces to 16 bytes. */
	static String encrypt(String json) throws Exception {
		byte[] plain = json.getBytes(UTF_8), padded = Arrays.copyOf(plain, (plain.length + 15) / 16 * 16);
		Arrays.fill(padded, plain.length, padded.length, (byte) ' ');
		Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec("AES_KEY_16_BYTES".getBytes(UTF_8), "AES"),
				new IvParameterSpec("AES_IV__16_BYTES".getBytes(UTF_8)));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(padded)) hex.append(String.format("%02x", b));
		return hex.toString();
	}

	/** A tiny 8x8 PNG of one colour. */
	static byte[] png(int rgb) throws IOException {
		byte[] raw = new byte[8 * 25];
		for (int i = 0; i < raw.length; i++) raw[i] = i % 25 == 0 ? 0 : (byte) (rgb >> (16 - 8 * ((i % 25 - 1) % 3)));
		ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
		try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
			d.write(raw);
		}
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(8).putInt(8).put(new byte[] { 8, 2, 0, 0, 0 }).array());
		chunk(out, "IDAT", z.toByteArray());
		chunk(out, "IEND", new byte[0]);
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(UTF_8));
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(type.getBytes(UTF_8));
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
