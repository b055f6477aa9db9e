package gifapi;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the GIF API server at DaoHelper.prefix_url, which can't be had here. It serves
 * /funnygif/ on a port of this machine from a data file (stubs/gifs.json):
 * act=list&page=N answers {"page":N,"gifs":[...]}, PAGE_SIZE gifs a page and none past the end,
 * with random=1 a page of gifs picked at random; act=hits&id=N counts one hit on that gif. An
 * unknown act or id gets an error answer.
 * Start: java gifapi.GifApiServer PORT DATA_FILE
 */
public class GifApiServer {

	public static final int PAGE_SIZE = 4;

	private final JsonArray gifs;

	private final HttpServer server;

	public GifApiServer(int port, File data) throws IOException {
		gifs = JsonParser.parseString(Files.readString(data.toPath())).getAsJsonArray();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/funnygif/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<String, String>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], "UTF-8"),
					kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
		}
		int code = 200;
		JsonObject answer = new JsonObject();
		String act = String.valueOf(params.get("act"));
		JsonObject gif = find(params.get("id"));
		if (act.equals("list") && params.get("page") != null && params.get("page").matches("\\d+")) {
			int page = Integer.parseInt(params.get("page"));
			List<JsonElement> all = new ArrayList<JsonElement>(gifs.asList());
			int from = Math.max(0, (page - 1) * PAGE_SIZE);
			if ("1".equals(params.get("random"))) {
				Collections.shuffle(all);
				from = 0;
			}
			JsonArray list = new JsonArray();
			all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size()))
					.forEach(list::add);
			answer.addProperty("page", page);
			answer.add("gifs", list);
		} else if (act.equals("hits") && gif != null) {
			gif.addProperty("hits", gif.get("hits").getAsInt() + 1);
			answer.addProperty("hits", gif.get("hits").getAsInt());
		} else {
			code = act.equals("hits") ? 404 : 400;
			answer.addProperty("error", "unknown act or id: " + query);
		}
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(code, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonObject find(String id) {
		for (JsonElement gif : gifs) {
			if (gif.getAsJsonObject().get("id").getAsString().equals(id)) {
				return gif.getAsJsonObject();
			}
		}
		return null;
	}

	public static void main(String[] args) throws IOException {
		GifApiServer server = new GifApiServer(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("GIF API stand-in: set DaoHelper.prefix_url to http://127.0.0.1:"
				+ server.getPort() + "/funnygif/");
	}
}
