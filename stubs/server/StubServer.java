// Stand-in for the app's server, which can't be had here: a small HTTP server on 127.0.0.1 that
// answers the two requests the app makes, computed from the query and the data files beside this
// one (articles.tsv, videos.tsv). Start it with: java -cp target/classes server.StubServer PORT
// from the project folder, and point the app at it with -Dserver.url=http://127.0.0.1:PORT.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    private static final String DATA = "stubs/server/";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    // Port 0 takes a free port; the returned server tells which.
    public static HttpServer start(int port) throws IOException {
        final List<String[]> articles = read("articles.tsv");
        final List<String[]> videos = read("videos.tsv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/rest/app/api/article/getRadomList", new Answer() {
            @Override
            String json(Map<String, String> query) {
                return articleList(articles, query.get("w"), number(query, "n"), number(query, "p"));
            }
        });
        server.createContext("/rest/chongbeihuabi/api/video/getRadomSingle", new Answer() {
            @Override
            String json(Map<String, String> query) {
                return video(videos, number(query, "paintingType"), number(query, "categoryId"),
                        number(query, "categorySubId"), Long.parseLong(query.get("videoShowId")));
            }
        });
        server.start();
        return server;
    }

    // articles.tsv: id, name, info, selected (1 or 0). Page p (from 1) of n of those whose name or
    // info holds w.
    static String articleList(List<String[]> articles, String w, int n, int p) {
        List<String> page = new ArrayList<>();
        int matched = 0;
        for (String[] a : articles) {
            if (w == null || a[1].contains(w) || a[2].contains(w)) {
                matched++;
                if (matched > (p - 1) * n && matched <= p * n) {
                    page.add("{\"id\":" + a[0] + ",\"name\":" + quote(a[1]) + ",\"info\":" + quote(a[2])
                            + ",\"selected\":" + a[3].equals("1") + "}");
                }
            }
        }
        return "{\"curnum\":" + page.size() + ",\"result\":[" + String.join(",", page) + "]}";
    }

    // videos.tsv: id, paintingType, categoryId, categorySubId, name, url, in id order. The next
    // matching video after videoShowId, going round; categoryId or categorySubId 0 matches any.
    static String video(List<String[]> videos, int paintingType, int categoryId, int categorySubId, long videoShowId) {
        String[] first = null;
        for (String[] v : videos) {
            if (Integer.parseInt(v[1]) == paintingType
                    && (categoryId == 0 || Integer.parseInt(v[2]) == categoryId)
                    && (categorySubId == 0 || Integer.parseInt(v[3]) == categorySubId)) {
                if (Long.parseLong(v[0]) > videoShowId) {
                    return videoJson(v);
                }
                if (first == null) {
                    first = v;
                }
            }
        }
        return first == null ? "{\"code\":1}" : videoJson(first);
    }

    private static String videoJson(String[] v) {
        return "{\"code\":0,\"videoShowId\":" + v[0] + ",\"name\":" + quote(v[4]) + ",\"videoURL\":" + quote(v[5]) + "}";
    }

    private static List<String[]> read(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(DATA + name), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    private static int number(Map<String, String> query, String name) {
        return Integer.parseInt(query.get(name));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    // Answers with the JSON computed from the query; a missing or malformed parameter gets 400.
    abstract static class Answer implements HttpHandler {

        abstract String json(Map<String, String> query);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> query = new HashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (eq > 0 && !value.isEmpty()) {
                    query.put(pair.substring(0, eq), value);
                }
            }
            int status = 200;
            String json;
            try {
                json = json(query);
            } catch (RuntimeException e) {
                status = 400;
                json = "{}";
            }
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
