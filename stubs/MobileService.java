/*
 * Stand-in for MobileService, the app's server, which can't be reached from here. It needs only the JDK:
 *
 *     java stubs/MobileService.java PORT      (from the project's root; PORT 0 takes a free one)
 *
 * It serves under /aday_tanitim/MobileService the endpoints the app calls (getModules, getVideos,
 * getEventDetails by id) from the data below, for each aday_id, and placeholder.png, the one image every
 * image URL points at. Parameters come from the query or a url-encoded form body. A request without
 * api_key, or whose x_hash is not the MD5 hex of today's date as yyyyMMdd (as ServiceUtil sends it), is
 * refused with 401 and a {"code","message"} body. It prints its base URL once it listens.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

public class MobileService {
    static final String PATH = "/aday_tanitim/MobileService";

    // aday_id -> endpoint -> rows, each a JSON object; {base} stands for this server's base URL.
    static final Map<String, Map<String, List<String>>> DATA = Map.of("2", Map.of(
        "getModules", List.of(
            "{\"id\":\"1\",\"name\":\"Videolar\",\"type\":\"video\",\"icon_url\":\"{base}/placeholder.png\"}",
            "{\"id\":\"2\",\"name\":\"Projeler\",\"type\":\"project\",\"icon_url\":\"{base}/placeholder.png\"}",
            "{\"id\":\"3\",\"name\":\"Haberler\",\"type\":\"news\",\"icon_url\":\"{base}/placeholder.png\"}",
            "{\"id\":\"4\",\"name\":\"Etkinlikler\",\"type\":\"event\",\"icon_url\":\"{base}/placeholder.png\"}"),
        "getVideos", List.of(
            "{\"id\":\"1\",\"baslik\":\"Tanitim filmi\",\"url\":\"{base}/videos/tanitim.mp4\",\"imageurl\":\"{base}/placeholder.png\"}",
            "{\"id\":\"2\",\"baslik\":\"Miting konusmasi\",\"url\":\"{base}/videos/miting.mp4\",\"imageurl\":\"{base}/placeholder.png\"}"),
        "getEventDetails", List.of(
            "{\"id\":\"1\",\"baslik\":\"Halk bulusmasi\",\"detay\":\"Cumartesi 14:00, belediye meydani.\"}")));

    public static void main(String[] args) throws IOException {
        byte[] image = Files.readAllBytes(Path.of("stubs", "placeholder.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(PATH + "/placeholder.png")) {
                send(exchange, 200, "image/png", image);
                return;
            }
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            String endpoint = path.startsWith(PATH + "/") ? path.substring(PATH.length() + 1) : "";
            List<String> rows = DATA.getOrDefault(params.getOrDefault("aday_id", ""), Map.of()).get(endpoint);
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + PATH;
            if (params.getOrDefault("api_key", "").isEmpty()) {
                error(exchange, 401, "api_key eksik");
            } else if (!todaysHash().equals(params.get("x_hash"))) {
                error(exchange, 401, "x_hash gecersiz");
            } else if (!DATA.get("2").containsKey(endpoint)) {
                error(exchange, 404, "Bilinmeyen istek: " + endpoint);
            } else if (endpoint.equals("getEventDetails")) {
                String id = "\"id\":\"" + params.get("id") + "\"";
                String row = rows == null ? null : rows.stream().filter(r -> r.contains(id)).findFirst().orElse(null);
                if (row == null) {
                    error(exchange, 404, "Etkinlik bulunamadi");
                } else {
                    send(exchange, 200, "application/json", row.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                String list = "[" + String.join(",", rows == null ? List.of() : rows) + "]";
                send(exchange, 200, "application/json", list.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println("MobileService stand-in: http://127.0.0.1:" + server.getAddress().getPort() + PATH);
    }

    static void parse(String encoded, Map<String, String> params) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static String todaysHash() {
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(date.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void error(HttpExchange exchange, int status, String message) throws IOException {
        String body = "{\"code\":\"" + status + "\",\"message\":\"" + message + "\"}";
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
