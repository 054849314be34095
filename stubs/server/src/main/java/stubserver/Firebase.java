package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Firebase backend stand-in for the two services the app's Firebase SDKs call (base URL
 * http://127.0.0.1:PORT/_firebase/, then the Google host the SDK names):
 * firebaseinstallations.googleapis.com (Firebase Installations: create an installation, generate a new auth
 * token with its refresh token) and firebaseremoteconfig.googleapis.com (Remote Config fetch for an installation
 * with a valid auth token: the parameters of the config's remoteConfig, as a template whose version goes up
 * whenever they change; NO_CHANGE when the app already holds that version's ETag).
 */
final class Firebase {
    static final String INSTALLATIONS = "/firebaseinstallations.googleapis.com";
    static final String REMOTE_CONFIG = "/firebaseremoteconfig.googleapis.com";
    /** How long an installation auth token lasts, as Firebase gives them (a week). */
    static final long TOKEN_SECONDS = 7 * 24 * 3600;
    private static final Pattern CREATE = Pattern.compile("/v1/projects/([^/]+)/installations");
    private static final Pattern GENERATE = Pattern.compile("/v1/projects/([^/]+)/installations/([^/]+)/authTokens:generate");
    private static final Pattern FETCH = Pattern.compile("/v1/projects/([^/]+)/namespaces/([^/:]+):fetch");
    /** A FID as the SDK makes them: 22 base64url characters, the first one's top bits 0111. */
    private static final Pattern FID = Pattern.compile("[cdef][A-Za-z0-9_-]{21}");

    private final StubServer server;

    Firebase(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if (!req.method.equals("POST")) return null;
        Matcher m;
        if (path.startsWith(INSTALLATIONS)) {
            path = path.substring(INSTALLATIONS.length());
            if ((m = CREATE.matcher(path)).matches()) return createInstallation(req, m.group(1));
            if ((m = GENERATE.matcher(path)).matches()) return generateAuthToken(req, m.group(1), m.group(2));
        } else if (path.startsWith(REMOTE_CONFIG)) {
            path = path.substring(REMOTE_CONFIG.length());
            if ((m = FETCH.matcher(path)).matches()) return fetch(req, m.group(1), m.group(2));
        }
        return null;
    }

    // ---- Firebase Installations ----

    private Reply createInstallation(Req req, String project) throws Exception {
        if (blank(req.header("x-goog-api-key"))) throw error(403, "PERMISSION_DENIED", "API key is required");
        JsonObject body = body(req);
        String appId = StubServer.str(body, "appId");
        if (blank(appId)) throw error(400, "INVALID_ARGUMENT", "appId is required");
        String asked = StubServer.str(body, "fid");
        return server.store.run(true, s -> {
            String fid = asked != null && FID.matcher(asked).matches() ? asked : newFid();
            State.FirebaseInstallation i = new State.FirebaseInstallation();
            i.fid = fid;
            i.project = project;
            i.appId = appId;
            i.createdAt = StubServer.now();
            i.refreshToken = "3_" + StubServer.randomHex(24);
            s.firebaseInstallations.put(fid, i);
            StubServer.log("firebase installation " + fid + " of " + appId);
            JsonObject o = new JsonObject();
            o.addProperty("name", "projects/" + project + "/installations/" + fid);
            o.addProperty("fid", fid);
            o.addProperty("refreshToken", i.refreshToken);
            o.add("authToken", newAuthToken(i));
            return Reply.ok(o);
        });
    }

    private Reply generateAuthToken(Req req, String project, String fid) throws Exception {
        String auth = req.header("Authorization");
        String refresh = auth != null && auth.startsWith("FIS_v2 ") ? auth.substring(7).trim() : null;
        return server.store.run(true, s -> {
            State.FirebaseInstallation i = s.firebaseInstallations.get(fid);
            if (i == null) throw error(404, "NOT_FOUND", "Installation " + fid + " does not exist");
            if (!i.refreshToken.equals(refresh)) throw error(401, "UNAUTHENTICATED", "Refresh token does not match");
            return Reply.ok(newAuthToken(i));
        });
    }

    private static JsonObject newAuthToken(State.FirebaseInstallation i) {
        i.authToken = "eyJ" + StubServer.randomHex(32);
        i.authTokenExpiresAt = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        JsonObject t = new JsonObject();
        t.addProperty("token", i.authToken);
        t.addProperty("expiresIn", TOKEN_SECONDS + "s");
        return t;
    }

    private static String newFid() {
        byte[] b = new byte[17];
        StubServer.RANDOM.nextBytes(b);
        b[0] = (byte) (0x70 | (b[0] & 0x0f));
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b).substring(0, 22);
    }

    // ---- Remote Config ----

    private Reply fetch(Req req, String projectNumber, String namespace) throws Exception {
        if (blank(req.header("X-Goog-Api-Key"))) throw error(403, "PERMISSION_DENIED", "API key is required");
        JsonObject body = body(req);
        String fid = StubServer.str(body, "appInstanceId");
        String token = req.header("X-Goog-Firebase-Installations-Auth");
        String etagHeld = req.header("If-None-Match");
        return server.store.run(true, s -> {
            State.FirebaseInstallation i = fid == null ? null : s.firebaseInstallations.get(fid);
            if (i == null || token == null || !token.equals(i.authToken) || i.authTokenExpiresAt < System.currentTimeMillis()) {
                throw error(401, "UNAUTHENTICATED", "Request had invalid authentication credentials");
            }
            State.RemoteConfigTemplate t = s.remoteConfigTemplate;
            if (t.version == 0 || !t.parameters.equals(s.config.remoteConfig)) {
                t.version++;
                t.parameters = new LinkedHashMap<>(s.config.remoteConfig);
                t.publishedAt = StubServer.now();
            }
            String etag = "etag-" + projectNumber + "-" + namespace + "-" + t.version;
            JsonObject o = new JsonObject();
            if (etag.equals(etagHeld)) {
                o.addProperty("state", "NO_CHANGE");
            } else if (t.parameters.isEmpty()) {
                o.addProperty("state", "EMPTY_CONFIG");
            } else {
                o.addProperty("state", "UPDATE");
                JsonObject entries = new JsonObject();
                for (Map.Entry<String, String> e : t.parameters.entrySet()) entries.addProperty(e.getKey(), e.getValue());
                o.add("entries", entries);
            }
            o.addProperty("templateVersion", String.valueOf(t.version));
            StubServer.log("remote config fetch by " + fid + ": " + o.get("state").getAsString() + " v" + t.version);
            return Reply.ok(o).header("ETag", etag);
        });
    }

    // ---- helpers ----

    /** The request's JSON body; the Installations SDK sends it gzipped. */
    private static JsonObject body(Req req) {
        byte[] bytes = req.body;
        try {
            if ("gzip".equalsIgnoreCase(req.header("Content-Encoding"))) {
                try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                    bytes = in.readAllBytes();
                }
            }
            JsonElement e = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (IOException | RuntimeException ignored) {
            // reported below
        }
        throw error(400, "INVALID_ARGUMENT", "Body is not a JSON object");
    }

    /** An error as Google APIs give them: {"error":{"code","message","status"}}. */
    private static HttpError error(int code, String status, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        e.addProperty("status", status);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return new HttpError(code, o);
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }
}
