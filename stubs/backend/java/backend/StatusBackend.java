// Stand-in for the app's video status backend (not the real service): a small local HTTP server
// that answers the app's list requests from the data folder stubs/backend/data and serves the
// placeholder media itself.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Answers POSTs of the form fields category_name and string with {"data":[...]} for the list of
 * that name, and GETs of /media/thumb.png and /media/video/&lt;file&gt; with the placeholder files.
 */
public final class StatusBackend {
    /**
     * Request path -> the endpoint name used in the first column of catalogue.txt.
     */
    private static final Map<String, String> ENDPOINTS = Map.of(
            "/alex_morgan/api2.php", "full",
            "/alex_morgan/video/Vertical Video Status/api.php", "category",
            "/alex_morgan/video/Language/api.php", "language");

    private final HttpServer server;
    private final File thumb;
    private final File placeholder;
    /**
     * endpoint + ":" + normalized list name -> that list's video file names.
     */
    private final Map<String, List<String>> lists = new HashMap<>();
    /**
     * Video file name -> id: its position in the catalogue, counted from 1.
     */
    private final Map<String, Integer> ids = new HashMap<>();

    private StatusBackend(File dataDir) throws IOException {
        thumb = new File(dataDir, "media/thumb.png");
        placeholder = new File(dataDir, "media/placeholder.mp4");
        for (String line : Files.readAllLines(new File(dataDir, "catalogue.txt").toPath())) {
            if (line.isBlank() || line.startsWith("#")) {
                continue;
            }
            String[] columns = line.split("\\|");
            List<String> files = Arrays.asList(columns[2].trim().split("\\s+"));
            lists.put(columns[0].trim() + ":" + normalize(columns[1]), files);
            for (String file : files) {
                ids.putIfAbsent(file, ids.size() + 1);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::handle);
    }

    public static StatusBackend start(File dataDir) throws IOException {
        StatusBackend backend = new StatusBackend(dataDir);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Names match ignoring case, spaces and underscores: "Heart Broken" equals "heart_broken".
     */
    private static String normalize(String name) {
        return name.replaceAll("[\\s_]", "").toLowerCase();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String endpoint = ENDPOINTS.get(path);
        if (endpoint != null && exchange.getRequestMethod().equals("POST")) {
            answerList(exchange, endpoint);
        } else if (exchange.getRequestMethod().equals("GET") && path.equals("/media/thumb.png")) {
            send(exchange, 200, "image/png", Files.readAllBytes(thumb.toPath()));
        } else if (exchange.getRequestMethod().equals("GET") && path.startsWith("/media/video/") && ids.containsKey(path.substring(13))) {
            send(exchange, 200, "video/mp4", Files.readAllBytes(placeholder.toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void answerList(HttpExchange exchange, String endpoint) throws IOException {
        String categoryName = null;
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2 && URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8).equals("category_name")) {
                categoryName = URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8);
            }
        }
        if (categoryName == null) {
            send(exchange, 400, "text/plain", "category_name missing".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // URLs point back at this server under the host name the client used.
        String media = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/media/";
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (String file : lists.getOrDefault(endpoint + ":" + normalize(categoryName), List.of())) {
            if (json.charAt(json.length() - 1) == '}') {
                json.append(',');
            }
            json.append("{\"id\":").append(ids.get(file))
                    .append(",\"videourl\":\"").append(media).append("video/").append(file)
                    .append("\",\"thumburl\":\"").append(media).append("thumb.png")
                    .append("\",\"videosize\":\"").append(placeholder.length()).append("\"}");
        }
        json.append("]}");
        send(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(new File(args[0])).baseUrl());
    }
}
