// Replacement for the app's WordPress posts server: GET .../wp-json/wp/v2/posts from posts.json beside it.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for WordPress GET .../wp-json/wp/v2/posts?include=..&per_page=.. */
public class PostsServer {
    private static final Pattern LINE = Pattern.compile("^\\{\"id\":(\\d+),\"content\":\"(.*)\"\\},?$");
    private static final String NO_ROUTE = "{\"code\":\"rest_no_route\",\"message\":"
            + "\"No route was found matching the URL and request method.\",\"data\":{\"status\":404}}";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : "stubs/posts-server/posts.json");
        HttpServer s = start(port, file);
        System.out.println("PostsServer on port " + s.getAddress().getPort() + ", data " + file);
    }

    public static HttpServer start(int port, Path postsFile) throws IOException {
        Map<Long, String> posts = load(postsFile);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", ex -> handle(ex, posts));
        server.start();
        return server;
    }

    static Map<Long, String> load(Path file) throws IOException {
        Map<Long, String> posts = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            Matcher m = LINE.matcher(line.trim());
            if (m.matches()) posts.put(Long.parseLong(m.group(1)), m.group(2).replaceAll("\\\\([\"\\\\])", "$1"));
        }
        return posts;
    }

    static void handle(HttpExchange ex, Map<Long, String> posts) throws IOException {
        try (ex) {
            if (!"GET".equals(ex.getRequestMethod()) || !ex.getRequestURI().getPath().endsWith("/wp-json/wp/v2/posts")) {
                send(ex, 404, NO_ROUTE);
                return;
            }
            String include = "";
            int perPage = 10;
            String q = ex.getRequestURI().getRawQuery();
            for (String kv : q == null ? new String[0] : q.split("&")) {
                int eq = kv.indexOf('=');
                if (eq < 0) continue;
                String k = kv.substring(0, eq), v = URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
                if (k.equals("include")) include = v;
                // A non-numeric per_page is ignored and the default of 10 stays, whereas WordPress
                // answers such a value with a 400 error.
                if (k.equals("per_page")) try { perPage = Integer.parseInt(v.trim()); } catch (NumberFormatException e) { }
            }
            // Each item carries only id and content.rendered, whereas WordPress returns many more
            // fields. An empty or absent include gives an empty array here, where WordPress would
            // list its latest posts.
            StringBuilder sb = new StringBuilder("[");
            int n = 0;
            for (String id : include.split(",")) {
                if (n >= perPage) break;
                long key;
                try { key = Long.parseLong(id.trim()); } catch (NumberFormatException e) { continue; }
                String content = posts.get(key);
                if (content == null) continue;
                if (n++ > 0) sb.append(',');
                sb.append("{\"id\":").append(key).append(",\"content\":{\"rendered\":\"")
                  .append(esc("<p>" + content + "</p>\n")).append("\"}}");
            }
            send(ex, 200, sb.append(']').toString());
        }
    }

    static String esc(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }
}
