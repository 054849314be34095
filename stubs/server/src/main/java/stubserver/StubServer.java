package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app calls, on one local port:
 * AresX start-up service under /api/ (init, register, statickeys, referrals), the FindNow API at
 * /api/v1/... and /api/{register,login}/verify-kit, EvteTra phone verification under /evtetra/,
 * the paywall service under /kairos/ (settings, page), the ad config service under /hera/, the event hub
 * under /eventhub/, Zotlo web checkout under /zotlo/, Desk360 support tickets under /desk360/,
 * the Momus rating service under /momus/, Firebase Installations and Remote Config under /_firebase/,
 * a realtime-database REST path under /_rtdb/, uploaded images under /_images/ and helpers for
 * scripts and tests under /_stub/.
 */
public final class StubServer {
    static final SecureRandom RANDOM = new SecureRandom();

    private final HttpServer server;
    private final ExecutorService executor;
    final State.Store store;
    final Path dataDir;
    private final AresX aresX;
    private final FindNow findNow;
    private final EvteTra evteTra;
    private final Kairos kairos;
    private final Hera hera;
    private final EventHub eventHub;
    private final Zotlo zotlo;
    private final Desk360 desk360;
    private final Momus momus;
    private final Firebase firebase;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path data = Paths.get(args.length > 1 ? args[1] : "stub-data");
        StubServer server = start(port, data);
        log("listening on http://127.0.0.1:" + server.port() + "/ with data in " + data.toAbsolutePath());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    private StubServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        this.store = new State.Store(dataDir);
        this.aresX = new AresX(this);
        this.findNow = new FindNow(this);
        this.evteTra = new EvteTra(this);
        this.kairos = new Kairos(this);
        this.hera = new Hera(this);
        this.eventHub = new EventHub(this);
        this.zotlo = new Zotlo(this);
        this.desk360 = new Desk360(this);
        this.momus = new Momus(this);
        this.firebase = new Firebase(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- requests and replies ----

    static final class Req {
        final String method, path;
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(decode(k), decode(v));
                }
            }
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            body = ex.getRequestBody().readAllBytes();
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The body as a JSON object; an empty body reads as {}. */
        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new JsonObject();
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // reported below
            }
            throw new HttpError(400, error("400000", "Bad Request", "Body is not a JSON object"));
        }

        /** Bearer token of the Authorization header, or null. */
        String bearer() {
            String auth = header("Authorization");
            if (auth == null) return null;
            auth = auth.trim();
            if (auth.regionMatches(true, 0, "Bearer", 0, 6)) auth = auth.substring(6).trim();
            return auth.isEmpty() ? null : auth;
        }

        /** http://host:port of this server as the client addressed it. */
        String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1" : host);
        }
    }

    static final class Reply {
        final int status;
        final byte[] body;
        final String contentType;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, byte[] body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, State.GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        static Reply ok(JsonElement body) {
            return json(200, body);
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** An error reply thrown out of a handler. */
    static final class HttpError extends RuntimeException {
        final int status;
        final JsonObject body;
        final Map<String, String> headers = new LinkedHashMap<>();

        HttpError(int status, JsonObject body) {
            super(body.toString());
            this.status = status;
            this.body = body;
        }
    }

    /** The error body Utils.errorMessage and the search/invitation views read. */
    static JsonObject error(String errorCode, String error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", errorCode);
        o.addProperty("error", error);
        o.addProperty("message", message);
        o.add("result", JsonNull.INSTANCE);
        return o;
    }

    interface Route {
        Reply handle(Req req) throws Exception;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            reply = route(req);
            if (reply == null) {
                log("no route for " + req.method + " " + req.path);
                reply = Reply.json(404, error("404000", "Not Found", "No route for " + req.method + " " + req.path));
            }
        } catch (HttpError e) {
            reply = Reply.json(e.status, e.body);
            reply.headers.putAll(e.headers);
        } catch (Exception e) {
            log("error: " + e);
            reply = Reply.json(500, error("500000", "Internal Server Error", String.valueOf(e.getMessage())));
        }
        try {
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    private Reply route(Req req) throws Exception {
        String p = req.path;
        if (p.startsWith("/_rtdb")) return rtdb(req);
        if (p.startsWith("/_images/") && req.method.equals("GET")) return image(p.substring("/_images/".length()));
        if (p.startsWith("/_stub/")) return stub(req);
        if (p.startsWith("/evtetra/")) return evteTra.handle(req, p.substring("/evtetra".length()));
        if (p.startsWith("/kairos/")) return kairos.handle(req, p.substring("/kairos".length()));
        if (p.startsWith("/hera/")) return hera.handle(req, p.substring("/hera".length()));
        if (p.startsWith("/eventhub/")) return eventHub.handle(req, p.substring("/eventhub".length()));
        if (p.startsWith("/zotlo/")) return zotlo.handle(req, p.substring("/zotlo".length()));
        if (p.startsWith("/desk360/")) return desk360.handle(req, p.substring("/desk360".length()));
        if (p.startsWith("/momus/")) return momus.handle(req, p.substring("/momus".length()));
        if (p.startsWith("/_firebase/")) return firebase.handle(req, p.substring("/_firebase".length()));
        Reply r = aresX.handle(req);
        return r != null ? r : findNow.handle(req);
    }

    // ---- realtime database ----

    private Reply rtdb(Req req) throws Exception {
        String rest = req.path.substring("/_rtdb".length());
        if (rest.endsWith(".json")) rest = rest.substring(0, rest.length() - 5);
        String[] keys = java.util.Arrays.stream(rest.split("/")).filter(s -> !s.isEmpty())
                .map(StubServer::decode).toArray(String[]::new);
        switch (req.method) {
            case "GET":
                return store.run(false, s -> Reply.ok(Rtdb.get(s.rtdb, keys)));
            case "PUT": {
                String text = new String(req.body, StandardCharsets.UTF_8).trim();
                JsonElement value = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                return store.run(true, s -> {
                    s.rtdb = Rtdb.put(s.rtdb, keys, value);
                    return Reply.ok(value);
                });
            }
            case "DELETE":
                return store.run(true, s -> {
                    s.rtdb = Rtdb.put(s.rtdb, keys, JsonNull.INSTANCE);
                    return Reply.ok(JsonNull.INSTANCE);
                });
            default:
                return null;
        }
    }

    /** JSON tree paths: a null value removes the key, and objects left empty go with it. */
    static final class Rtdb {
        static JsonElement get(JsonObject root, String[] keys) {
            JsonElement cur = root;
            for (String k : keys) {
                if (cur == null || !cur.isJsonObject()) return JsonNull.INSTANCE;
                cur = cur.getAsJsonObject().get(k);
            }
            return cur == null ? JsonNull.INSTANCE : cur;
        }

        static JsonObject put(JsonObject root, String[] keys, JsonElement value) {
            if (keys.length == 0) {
                return value != null && value.isJsonObject() ? value.getAsJsonObject().deepCopy() : new JsonObject();
            }
            set(root, keys, 0, value);
            return root;
        }

        private static void set(JsonObject obj, String[] keys, int i, JsonElement value) {
            String k = keys[i];
            if (i == keys.length - 1) {
                if (value == null || value.isJsonNull()) obj.remove(k);
                else obj.add(k, value.deepCopy());
                return;
            }
            JsonElement child = obj.get(k);
            if (child == null || !child.isJsonObject()) {
                if (value == null || value.isJsonNull()) return;
                child = new JsonObject();
                obj.add(k, child);
            }
            set(child.getAsJsonObject(), keys, i + 1, value);
            if (child.getAsJsonObject().size() == 0) obj.remove(k);
        }
    }

    // ---- images ----

    Path imagesDir() throws IOException {
        return Files.createDirectories(dataDir.resolve("images"));
    }

    private Reply image(String name) throws IOException {
        if (!name.matches("[A-Za-z0-9._-]+")) return null;
        Path f = imagesDir().resolve(name);
        if (!Files.isRegularFile(f)) return null;
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp" : "image/jpeg";
        return new Reply(200, Files.readAllBytes(f), type);
    }

    // ---- helpers for scripts and tests ----

    private Reply stub(Req req) throws Exception {
        String p = req.path.substring("/_stub".length());
        switch (req.method + " " + p) {
            case "GET /health": {
                JsonObject o = new JsonObject();
                o.addProperty("ok", true);
                return Reply.ok(o);
            }
            case "GET /otp":
                return evteTra.issued(req);
            case "POST /confirm":
                return evteTra.confirm(req);
            case "GET /config":
                return store.run(false, s -> Reply.ok(State.GSON.toJsonTree(s.config)));
            case "PUT /config": {
                JsonObject patch = req.json();
                return store.run(true, s -> {
                    JsonObject merged = State.GSON.toJsonTree(s.config).getAsJsonObject();
                    patch.entrySet().forEach(e -> merged.add(e.getKey(), e.getValue()));
                    s.config = State.GSON.fromJson(merged, State.Config.class);
                    return Reply.ok(State.GSON.toJsonTree(s.config));
                });
            }
            case "GET /state":
                return store.run(false, s -> Reply.ok(State.GSON.toJsonTree(s)));
            case "GET /ratings":
                return store.run(false, s -> Reply.ok(State.GSON.toJsonTree(s.ratings)));
            default:
                return null;
        }
    }

    // ---- small shared helpers ----

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String now() {
        return Instant.now().toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String required(JsonObject o, String key) {
        String v = str(o, key);
        if (v == null || v.isBlank()) {
            throw new HttpError(400, error("400000", "Bad Request", key + " is required"));
        }
        return v.trim();
    }

    static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }
}
