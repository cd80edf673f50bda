package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own server, which can't be had: the content and configuration API that
 * the app's Retrofit services call (CategoryApi, ServerConfigApi: every endpoint a POST of JSON to
 * the path named after the service method, as the app's request classes send it), the file
 * download GET (FileDownloadService), the news RSS feed and the statistics uploads (POSTs under
 * /stats/, kept in statUploads). It answers from the files under its
 * data directory: categories.json holds each category's contents, paged by the request's page and
 * pageNumber; platformMessages.json holds the house-ad messages by the request's adid; the other
 * endpoints answer from the file named after them; download/ holds the files it serves. In every
 * answer "{server}" stands for this server's own address, so content URLs point back at it.
 * It listens on 127.0.0.1 on a free port.
 */
public final class Server {
    public static final String SERVER_PLACEHOLDER = "{server}";
    public static final String DOWNLOAD_PREFIX = "/download/";
    public static final String RSS_PATH = "/rss";
    /** Statistics uploads (the ad log and day-live batches) are POSTed under this path. */
    public static final String STATS_PREFIX = "/stats/";

    public final File dataDir;
    /** The statistics batches received, oldest first: each one the request body as sent. */
    public final List<String> statUploads = Collections.synchronizedList(new ArrayList<>());
    public HttpServer httpServer;
    public ExecutorService executor;

    public Server(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts listening and returns the port. */
    public int start() throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newFixedThreadPool(4);
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::handle);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /** The address the app's base URLs are set to; it ends in / as Retrofit requires. */
    public String baseUrl() {
        return origin() + "/";
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith(DOWNLOAD_PREFIX)) {
                download(exchange, path.substring(DOWNLOAD_PREFIX.length()));
            } else if ("GET".equals(method) && RSS_PATH.equals(path)) {
                sendFile(exchange, new File(dataDir, "news.rss"), "application/rss+xml; charset=UTF-8");
            } else if ("POST".equals(method) && path.startsWith(STATS_PREFIX)) {
                try (InputStream in = exchange.getRequestBody()) {
                    statUploads.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                send(exchange, 200, "application/json; charset=UTF-8", "{}".getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method)) {
                JsonObject body = readBody(exchange);
                JsonElement answer = answer(path.substring(path.lastIndexOf('/') + 1), body);
                if (answer == null) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    byte[] json = answer.toString().replace(SERVER_PLACEHOLDER, origin())
                            .getBytes(StandardCharsets.UTF_8);
                    send(exchange, 200, "application/json; charset=UTF-8", json);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            // A malformed request body or data file answers 400 rather than dropping the exchange.
            send(exchange, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The answer to one API call, or null when there is none (unknown endpoint or id). */
    public JsonElement answer(String endpoint, JsonObject body) throws IOException {
        switch (endpoint) {
            case "fetchCategoryContent":
                return categoryContent(body);
            case "fetchPlatformMessage": {
                JsonElement message = readJson("platformMessages.json").getAsJsonObject().get(string(body, "adid"));
                return message == null ? null : result(message);
            }
            case "fetchAppInfo": {
                // The app reads the server's clock from the answer.
                JsonObject answer = readJson("fetchAppInfo.json").getAsJsonObject();
                answer.getAsJsonObject("result").addProperty("currentTime", System.currentTimeMillis());
                return answer;
            }
            case "fetchDialogs":
            case "fetchAdRules":
            case "fetchAdMessages":
            case "fetchServerBeans":
            case "fetchSenseStatus":
            case "fetchFestival":
                return readJson(endpoint + ".json");
            default:
                return null;
        }
    }

    /**
     * One page of a category's contents: page counts from 1 and pageNumber is the page size; a
     * pageNumber of 0 or less asks for all of them. totalNumber is the size of the whole category.
     */
    public JsonObject categoryContent(JsonObject body) throws IOException {
        JsonElement stored = readJson("categories.json").getAsJsonObject()
                .get(String.valueOf(body.get("categoryId").getAsLong()));
        JsonArray contents = stored == null ? new JsonArray() : stored.getAsJsonArray();
        int page = body.has("page") ? body.get("page").getAsInt() : 1;
        int pageSize = body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 0;
        int from = pageSize > 0 ? Math.max(page - 1, 0) * pageSize : 0;
        int to = pageSize > 0 ? Math.min(from + pageSize, contents.size()) : contents.size();
        JsonArray results = new JsonArray();
        for (int i = from; i < to; i++) {
            results.add(contents.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 200);
        answer.addProperty("totalNumber", contents.size());
        answer.add("results", results);
        return answer;
    }

    public static JsonObject result(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("result", value);
        return answer;
    }

    public void download(HttpExchange exchange, String name) throws IOException {
        File file = new File(new File(dataDir, "download"), name);
        // Only plain file names inside download/ are served.
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".") || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        sendFile(exchange, file, contentType(name));
    }

    public static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".json")) return "application/json";
        return "application/octet-stream";
    }

    public void sendFile(HttpExchange exchange, File file, String contentType) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes = Files.readAllBytes(file.toPath());
        if (contentType.startsWith("application/rss+xml")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace(SERVER_PLACEHOLDER, origin())
                    .getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, contentType, bytes);
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    public static String string(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    public JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name).toPath()), StandardCharsets.UTF_8));
    }

    /** This server's address without the trailing /, as "{server}" is replaced. */
    public String origin() {
        return "http://127.0.0.1:" + httpServer.getAddress().getPort();
    }
}
