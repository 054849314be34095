package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * AresX start-up service (base URL http://127.0.0.1:PORT/api/): register makes a user and token
 * for a new device, init answers the start-up settings and the UI texts (static keys) of the
 * user's language, statickeys switches the language, referrals keeps the attribution channel.
 */
final class AresX {
    private final StubServer server;
    /** static_keys.json: language list, the texts' update date and the texts per language. */
    private final JsonObject staticKeys;

    AresX(StubServer server) throws IOException {
        this.server = server;
        try (InputStream in = AresX.class.getResourceAsStream("/static_keys.json")) {
            staticKeys = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    Reply handle(Req req) throws Exception {
        switch (req.method + " " + req.path) {
            case "POST /api/register":
                return register(req.json());
            case "POST /api/init":
                return init(req.json(), req);
            case "PUT /api/statickeys":
                return staticKeys(req);
            case "POST /api/referrals":
                return referrals(req);
            default:
                return null;
        }
    }

    private Reply register(JsonObject body) throws Exception {
        String deviceId = StubServer.required(body, "device_id");
        String secret = StubServer.required(body, "secret");
        return server.store.run(true, s -> {
            State.Device d = s.devices.get(deviceId);
            if (d == null) {
                d = new State.Device();
                d.id = s.nextId++;
                d.deviceId = deviceId;
                d.token = StubServer.randomHex(20);
                d.registeredAt = StubServer.now();
                s.devices.put(deviceId, d);
                StubServer.log("aresx: registered device " + deviceId + " as user " + d.id);
            } else if (!d.secret.equals(secret)) {
                throw new HttpError(401, StubServer.error("401000", "Unauthenticated", "Secret does not match"));
            }
            d.secret = secret;
            d.countryCode = StubServer.str(body, "country_code");
            d.timeZone = StubServer.str(body, "time_zone");
            d.platform = StubServer.str(body, "app_platform");
            String lang = StubServer.str(body, "language_code");
            if (d.languageCode == null) d.languageCode = lang != null && texts(lang) != null ? lang : "en";
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return Reply.ok(o);
        });
    }

    private Reply init(JsonObject body, Req req) throws Exception {
        String deviceId = StubServer.required(body, "device_id");
        String secret = StubServer.required(body, "secret");
        return server.store.run(true, s -> {
            State.Device d = s.devices.get(deviceId);
            if (d == null || !d.secret.equals(secret)) {
                throw new HttpError(401, StubServer.error("401000", "Unauthenticated", "Device is not registered"));
            }
            d.appVersion = StubServer.str(body, "app_version");
            d.timeZone = StubServer.str(body, "time_zone");
            d.deviceLanguage = StubServer.str(body, "device_language");
            d.deviceRegion = StubServer.str(body, "device_region");
            d.lastInitAt = StubServer.now();
            String updated = staticKeys.get("updated").getAsString();
            String clientDate = StubServer.str(body, "lang_file_updated_date");
            State.Config c = s.config;

            JsonObject data = new JsonObject();
            data.addProperty("id", d.id);
            data.addProperty("is_premium", d.isPremium);

            JsonObject meta = new JsonObject();
            meta.addProperty("api_token", d.token);
            meta.add("user_language", language(d.languageCode));
            meta.add("languages", staticKeys.get("languages").deepCopy());
            meta.addProperty("lang_file_updated_date", updated);
            // The texts go out when the app's copy is older than the server's or in another language
            if (!updated.equals(clientDate) || !d.languageCode.equals(d.textsLanguage)) {
                meta.add("updated_static_keys", texts(d.languageCode).deepCopy());
                d.textsLanguage = d.languageCode;
            }
            meta.addProperty("soft_update", c.softUpdate);
            meta.addProperty("force_update", c.forceUpdate);
            meta.addProperty("update_link", c.updateLink);
            meta.addProperty("show_permission_dialog", c.showPermissionDialog);
            meta.addProperty("enable_login", true);
            meta.addProperty("show_ads", false);
            meta.addProperty("kairos_enabled", false);
            meta.addProperty("rate_us_status", false);
            meta.addProperty("premium_gift_days", 0);
            meta.addProperty("free_trial_days", 0);
            meta.add("products", new JsonArray());
            meta.add("ad_placements", new JsonObject());
            meta.addProperty("client_ip", req.header("X-Forwarded-For") != null ? req.header("X-Forwarded-For") : "127.0.0.1");

            JsonObject o = new JsonObject();
            o.add("data", data);
            o.add("meta", meta);
            return premium(Reply.ok(o), d);
        });
    }

    private Reply staticKeys(Req req) throws Exception {
        String code = req.query.get("code");
        return server.store.run(true, s -> {
            State.Device d = device(s, req);
            JsonObject texts = code == null ? null : texts(code);
            if (texts == null) {
                throw new HttpError(404, StubServer.error("404000", "Not Found", "Unknown language " + code));
            }
            d.languageCode = code;
            d.textsLanguage = code;
            return premium(Reply.ok(texts.deepCopy()), d);
        });
    }

    private Reply referrals(Req req) throws Exception {
        JsonObject body = req.json();
        JsonElement attributions = body.get("attributions");
        if (attributions == null || !attributions.isJsonObject()) {
            throw new HttpError(400, StubServer.error("400000", "Bad Request", "attributions is required"));
        }
        return server.store.run(true, s -> {
            State.Device d = device(s, req);
            Map<String, String> map = new LinkedHashMap<>();
            attributions.getAsJsonObject().entrySet().forEach(e ->
                    map.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
            d.attributions = map;
            d.gpsAdId = StubServer.str(body, "gps_adid");
            d.channel = channel(map);
            JsonObject o = new JsonObject();
            o.addProperty("channel", d.channel);
            o.addProperty("show_native_rate_us_on_landing", s.config.showNativeRateUsOnLanding);
            return premium(Reply.ok(o), d);
        });
    }

    /** The install's channel: the attribution network when there is one, DEFAULT for organic installs. */
    private static String channel(Map<String, String> attributions) {
        for (String key : new String[]{"channel", "network", "media_source", "trackerName"}) {
            String v = attributions.get(key);
            if (v != null && !v.isBlank() && !v.equalsIgnoreCase("organic")) return v;
        }
        return "DEFAULT";
    }

    /** The user the Bearer token belongs to; 401 without a known token. */
    static State.Device device(State s, Req req) {
        String token = req.bearer();
        if (token != null) {
            for (State.Device d : s.devices.values()) {
                if (token.equals(d.token)) return d;
            }
        }
        throw new HttpError(401, StubServer.error("401000", "Unauthenticated", "Unauthenticated"));
    }

    static Reply premium(Reply reply, State.Device d) {
        return reply.header("Premium-State", String.valueOf(d.isPremium));
    }

    /** An error reply to a known user carries the Premium-State header too (the app keeps it from every reply). */
    static HttpError premium(HttpError error, State.Device d) {
        error.headers.put("Premium-State", String.valueOf(d.isPremium));
        return error;
    }

    private JsonObject texts(String code) {
        JsonElement e = staticKeys.getAsJsonObject("keys").get(code);
        return e == null ? null : e.getAsJsonObject();
    }

    private JsonObject language(String code) {
        for (JsonElement e : staticKeys.getAsJsonArray("languages")) {
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject().deepCopy();
        }
        throw new IllegalStateException("no language " + code);
    }
}
