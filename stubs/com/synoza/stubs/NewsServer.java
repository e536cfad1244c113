/*
 * One handler reads only the raw query, so a query with extra parameters or another order gets
 * 404; an empty body is sent with length -1.
 */
package com.synoza.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the news server that notif/News asks (News.UPDATE_URL, http://game-news.example/news?lang=xx),
 * which is not rebuilt. GET /news?lang=xx answers two lines: the news number, then the text, for that
 * language; a language it has no news for gets 404. Runs and tests reach it by pointing the URL's
 * host at 127.0.0.1 (the JVM's jdk.net.hosts.file), so it listens on the URL's port, 80.
 */
public class NewsServer
{
  private final HttpServer server;

  /**
   * news: per language code, the number and the text, e.g. "en" -> {"7", "New games!"}.
   */
  public NewsServer(int port, final Map<String, String[]> news) throws IOException
  {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/news", new HttpHandler() {
      public void handle(HttpExchange exchange) throws IOException
      {
        String query = exchange.getRequestURI().getQuery();
        String[] item = query != null && query.startsWith("lang=") ? news.get(query.substring(5)) : null;
        byte[] body = item == null ? new byte[0] : (item[0] + "\n" + item[1] + "\n").getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(item == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
          out.write(body);
        }
      }
    });
    server.start();
  }

  public void Stop()
  {
    server.stop(0);
  }
}
