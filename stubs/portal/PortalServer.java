/*
 * Stand-in for the news portal's HTTP API, which can't be had here. It serves api_pages, api_tabs,
 * api_catagory_pages (also the tabs' api_urls) and api_single_page from stubs/portal-data.json,
 * filtering the content by the posted parameters. The app keeps its own URLs: pointHostsHere() sets
 * the JVM's http.proxyHost and http.proxyPort to this server, which HttpURLConnection honours.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class PortalServer {

    /** Posted parameter and the content field that it filters. */
    private static final String[][] FILTERS = {
            {"content_types", "content_type"}, {"pages", "pages"},
            {"content_tags", "content_tags"}, {"special_filter", "special_filter"}};

    private final JSONObject data;
    private final HttpServer server;

    /** Starts serving the data file on the given port of this machine (0 picks a free one). */
    public PortalServer(int port, String dataFile) throws Exception {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void pointHostsHere() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws java.io.IOException {
        byte[] body;
        int status = 200;
        try {
            Map<String, String> params = readParams(exchange);
            JSONObject answer = new JSONObject();
            switch (exchange.getRequestURI().getPath()) {
                case "/api/api_pages":
                    answer.put("mainMenu", data.getJSONArray("mainMenu"));
                    break;
                case "/api/api_tabs":
                    answer.put("tabs", data.getJSONArray("tabs"));
                    break;
                case "/api/api_catagory_pages":
                    answer.put("content", filterContent(params));
                    break;
                case "/api/api_single_page":
                    answer = findContent(params.get("content_id"));
                    break;
                default:
                    answer = null;
            }
            if (answer == null) {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else {
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream output = exchange.getResponseBody();
        output.write(body);
        output.close();
    }

    private JSONArray filterContent(Map<String, String> params) throws Exception {
        JSONArray all = data.getJSONArray("content");
        JSONArray matching = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject item = all.getJSONObject(i);
            boolean keep = true;
            for (String[] filter : FILTERS) {
                String wanted = params.get(filter[0]);
                if (wanted != null && !wanted.isEmpty()) {
                    keep &= ("," + item.optString(filter[1]) + ",").contains("," + wanted + ",");
                }
            }
            if (keep) matching.put(item);
        }
        return matching;
    }

    private JSONObject findContent(String contentId) throws Exception {
        JSONArray all = data.getJSONArray("content");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("content_id").equals(contentId)) {
                return new JSONObject().put("contentDetails", all.getJSONObject(i));
            }
        }
        return null;
    }

    /** The form-encoded body. */
    private static Map<String, String> readParams(HttpExchange exchange) throws Exception {
        InputStream input = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int count; (count = input.read(buffer)) != -1; ) body.write(buffer, 0, count);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            if (pair.isEmpty()) continue;
            String[] keyValue = pair.split("=", 2);
            params.put(URLDecoder.decode(keyValue[0], "UTF-8"),
                    keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        return params;
    }

    /** Runs the stub alone: PortalServer [port] [data file]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new PortalServer(port, args.length > 1 ? args[1] : "stubs/portal-data.json");
        System.out.println("Stub portal server on 127.0.0.1:" + port);
    }
}
