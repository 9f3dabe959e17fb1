package com.quarelia.app.yizhi.stubserver;

import com.google.protobuf.ByteString;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stands in for the app's own servers, which can't be had: the API server the app reaches at
 * server_base_url (ApiClient, UserApi: protobuf Protos.Request/Response POSTs, see ApiHandler),
 * the download files it links to (GET files/...), and the remote config server at
 * config_server_url (ConfigApi: oauth/token and client/config, see ConfigHandler). Both are
 * served from one port on 127.0.0.1; point the app at it with -Dserver.base.url and
 * -Dconfig.server.url = http://127.0.0.1:&lt;port&gt;/.
 * Run alone: java ... com.quarelia.app.yizhi.stubserver.StubServer [port] (default 8089).
 */
public final class StubServer {

    private static final Logger LOG = Logger.getLogger("stubserver");
    public static final int DEFAULT_PORT = 8089;

    private HttpServer server;
    private ExecutorService executor;
    private ApiHandler api;
    private ConfigHandler config;
    private final Map<String, Integer> fileRequests = new HashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer stub = new StubServer();
        stub.start(port);
        System.out.println("stub server on " + stub.baseUrl()
                + " (server.base.url and config.server.url); stop with Ctrl-C");
    }

    /** Starts on 127.0.0.1:port (0 picks a free port; see port()). */
    public synchronized void start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started");
        }
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        Catalog catalog = new Catalog();
        try {
            api = new ApiHandler(catalog, new BiDecoder(), base);
        } catch (Exception e) {
            http.stop(0);
            throw new IOException("cannot read the BI private keys", e);
        }
        config = new ConfigHandler(catalog.config);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        server = http;
        LOG.info("stub server listening on " + base);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:&lt;port&gt;/, the value for server.base.url and config.server.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to this number (what the SMS gateway delivered), or null. */
    public String lastSmsCode(String phone) {
        return api.lastCode(phone);
    }

    /** The session token the last login of this number got, or null. */
    public String sessionToken(String phone) {
        return api.tokenOf(phone);
    }

    /** How many likes the article has now. */
    public int likeCount(long articleId) {
        synchronized (api) {
            java.util.Set<String> who = api.likes.get(String.valueOf(articleId));
            return who == null ? 0 : who.size();
        }
    }

    /** The favourites of this number's account: article id → its labels (a copy). */
    public java.util.Map<Long, java.util.List<String>> favourites(String phone) {
        synchronized (api) {
            return new java.util.LinkedHashMap<>(api.favouritesOf(phone));
        }
    }

    /** The comments posted on the article, oldest first. */
    public java.util.List<String> comments(long articleId) {
        synchronized (api) {
            java.util.List<String> list = new java.util.ArrayList<>();
            for (ApiHandler.Comment c : api.comments) {
                if (c.feedId == articleId) {
                    list.add(c.content);
                }
            }
            return list;
        }
    }

    /** The feedback entries received so far (text | contact | email | image count), oldest first. */
    public java.util.List<String> feedback() {
        return new java.util.ArrayList<>(api.feedback);
    }

    /** The users bound through the user path: user id → the push client id the bind carried. */
    public Map<String, String> boundUsers() {
        synchronized (api) {
            return new LinkedHashMap<>(api.boundUsers);
        }
    }

    /** The device profiles uploaded through userInfo type 2, as the app's UserProtos.UserInfo. */
    public Map<String, Object> profiles() {
        synchronized (api) {
            return new LinkedHashMap<String, Object>(api.profiles);
        }
    }

    /** The BI records decrypted so far, in upload order, and the number of records per upload. */
    public List<String> biRecords() {
        synchronized (api) {
            return new ArrayList<>(api.biRecords);
        }
    }

    public List<Integer> biBatches() {
        synchronized (api) {
            return new ArrayList<>(api.biBatches);
        }
    }

    /** The label ids each device (by the id it sends) has chosen through the label path. */
    public Map<String, Set<Integer>> selectedLabels() {
        synchronized (api) {
            Map<String, Set<Integer>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Set<Integer>> e : api.deviceLabels.entrySet()) {
                copy.put(e.getKey(), new LinkedHashSet<>(e.getValue()));
            }
            return copy;
        }
    }

    /** The links each user (by the id it sends) has uploaded through clipboard type 0. */
    public Map<String, Set<String>> clipboardUrls() {
        synchronized (api) {
            Map<String, Set<String>> copy = new LinkedHashMap<>();
            for (Map.Entry<String, Set<String>> e : api.clipboardUrls.entrySet()) {
                copy.put(e.getKey(), new LinkedHashSet<>(e.getValue()));
            }
            return copy;
        }
    }

    /** The notification items received through the notification path, by their hash. */
    public Map<String, com.quarelia.app.yizhi.proto.NotificationProtos.NotificationItem> notifications() {
        synchronized (api) {
            return new LinkedHashMap<>(api.notifications);
        }
    }

    /** Makes this the newest release the package path offers. */
    public void publishVersion(int code, String name) {
        api.publishVersion(code, name);
    }

    /** How often the file (below files/) has been fetched. */
    public synchronized int fileRequests(String name) {
        Integer n = fileRequests.get(name);
        return n == null ? 0 : n;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("files/")) {
                serveFile(exchange, path.substring("files/".length()));
            } else if (!"POST".equals(method)) {
                send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("oauth/token")) {
                answer(exchange, config.token(exchange.getRequestHeaders().getFirst("Authorization"),
                        new String(read(exchange), StandardCharsets.UTF_8)));
            } else if (path.equals("client/config")) {
                answer(exchange, config.config(exchange.getRequestHeaders().getFirst("Authorization"),
                        new String(read(exchange), StandardCharsets.UTF_8)));
            } else {
                serveApi(exchange, path);
            }
        } catch (Exception e) {
            LOG.log(Level.WARNING, "request failed", e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveApi(HttpExchange exchange, String path) throws IOException {
        // Protos.Request{code = request type, data, platform}; the app's class can only be built, so
        // the envelope is read by field number.
        Wire.Fields request;
        try {
            request = new Wire.Fields(ByteString.copyFrom(read(exchange)));
        } catch (IOException e) {
            send(exchange, 200, "application/x-protobuf", response(400, "not a Protos.Request: " + e.getMessage()));
            return;
        }
        if (!request.has(1) || !request.has(2)) {
            send(exchange, 200, "application/x-protobuf", response(400, "Protos.Request without code or data"));
            return;
        }
        int type = (int) request.num(1);
        byte[] body;
        try {
            ByteString data = api.handle(path, type, request.bytes(2));
            body = new Wire.Msg().i32(1, 0).bytes(2, data).toByteString().toByteArray();
        } catch (ApiHandler.ApiError e) {
            LOG.info(path + " type " + type + " refused: " + e.code + " " + e.getMessage());
            body = response(e.code, e.getMessage());
        }
        send(exchange, 200, "application/x-protobuf", body);
    }

    /** Protos.Response{code, data = Protos.Item{count = code, name = message}}. */
    private static byte[] response(int code, String message) {
        ByteString item = new Wire.Msg().i32(1, code).str(2, message).toByteString();
        return new Wire.Msg().i32(1, code).bytes(2, item).toByteString().toByteArray();
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        synchronized (this) {
            fileRequests.put(name, fileRequests(name) + 1);
        }
        byte[] bytes = Catalog.file(name);
        String type = name.endsWith(".png") ? "image/png"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        if (bytes == null && name.matches("article-\\d+\\.html")) {
            // An article page built from the article's record.
            Catalog.Article a = new Catalog().article(Long.parseLong(name.replaceAll("\\D", "")));
            if (a != null) {
                bytes = ("<html><head><title>" + escape(a.title) + "</title></head><body><h1>" + escape(a.title)
                        + "</h1><p>" + escape(a.summary) + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, type, bytes);
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void answer(HttpExchange exchange, ConfigHandler.Answer answer) throws IOException {
        send(exchange, answer.status, "application/json; charset=utf-8", answer.json.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
