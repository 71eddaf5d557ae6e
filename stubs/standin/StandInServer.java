/*
 * Stand-in for the maker's score server and recommendation (cross-promotion) server, which can't
 * be had here: a small JDK-only HTTP server that keeps the submitted scores while it runs.
 *   /score      GET: the top entries, "name TAB score" a line, highest score first;
 *               POST of the form fields name and score: keeps the entry and answers its rank.
 *   /recommend  GET: the recommendation given at start, title, description and store link a
 *               line each (404 when none was given).
 * Start: java stubs/standin/StandInServer.java PORT [TITLE DESCRIPTION LINK]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {
	private static final int TOP = 10;

	/** Entries as {name, score}, highest score first; equal scores keep their arrival order. */
	private final List<String[]> scores = new ArrayList<>();
	private final String recommendation;
	private final HttpServer http;

	private StandInServer(int port, String[] recommendation) throws IOException {
		this.recommendation = recommendation.length < 3 ? null
				: String.join("\n", Arrays.copyOf(recommendation, 3)) + "\n";
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/score", this::score);
		http.createContext("/recommend", this::recommend);
		http.start();
	}

	/** Starts on the loopback address; port 0 takes a free one. */
	public static StandInServer start(int port, String... recommendation) throws IOException {
		return new StandInServer(port, recommendation);
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void score(HttpExchange exchange) throws IOException {
		if ("POST".equals(exchange.getRequestMethod())) {
			Map<String, String> form = parseForm(exchange.getRequestBody());
			int score;
			try {
				score = Integer.parseInt(form.get("score"));
			} catch (NumberFormatException e) {
				answer(exchange, 400, "bad score\n");
				return;
			}
			String name = String.valueOf(form.get("name")).replaceAll("[\t\r\n]", " ");
			int rank = 0;
			while (rank < scores.size() && Integer.parseInt(scores.get(rank)[1]) >= score) {
				rank++;
			}
			scores.add(rank, new String[] { name, String.valueOf(score) });
			answer(exchange, 200, (rank + 1) + "\n");
		} else {
			StringBuilder top = new StringBuilder();
			for (String[] entry : scores.subList(0, Math.min(TOP, scores.size()))) {
				top.append(entry[0]).append('\t').append(entry[1]).append('\n');
			}
			answer(exchange, 200, top.toString());
		}
	}

	private void recommend(HttpExchange exchange) throws IOException {
		if (recommendation == null) {
			answer(exchange, 404, "no recommendation\n");
		} else {
			answer(exchange, 200, recommendation);
		}
	}

	private static Map<String, String> parseForm(InputStream body) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		body.transferTo(bytes);
		Map<String, String> form = new HashMap<>();
		for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, int status, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
		System.out.println("stand-in server on 127.0.0.1:" + server.getPort());
	}
}
