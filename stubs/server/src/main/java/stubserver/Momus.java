package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Momus rating service stand-in (base URL http://127.0.0.1:PORT/momus/). config/fetch says whether
 * the rating prompt of an action is shown to a device (config momusActions, momusType; never again
 * after the device gave stars) and which actions each star takes (config momusStarActions);
 * rate stores the stars a device gave for an action (0: closed without rating).
 */
final class Momus {
    private final StubServer server;

    Momus(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if (req.header("appkey") == null || req.header("appkey").isBlank()) {
            throw new HttpError(401, StubServer.error("401000", "Unauthorized", "appkey is required"));
        }
        if (!req.method.equals("POST")) return null;
        switch (path) {
            case "/config/fetch":
                return fetch(req.json());
            case "/rate":
                return rate(req.header("appkey"), req.json());
            default:
                return null;
        }
    }

    private Reply fetch(JsonObject body) throws Exception {
        String uuid = StubServer.required(body, "uuid");
        String action = StubServer.required(body, "action");
        return server.store.run(false, s -> {
            boolean rated = s.ratings.stream().anyMatch(r -> r.uuid.equals(uuid) && r.rate > 0);
            boolean shownBefore = s.ratings.stream().anyMatch(r -> r.uuid.equals(uuid));
            JsonObject o = new JsonObject();
            o.addProperty("show", s.config.momusActions.contains(action) && !rated);
            o.addProperty("type", s.config.momusType);
            o.addProperty("showing_first", !shownBefore);
            o.addProperty("showing_next", !rated);
            JsonArray stars = new JsonArray();
            for (Map.Entry<String, java.util.List<String>> e : s.config.momusStarActions.entrySet()) {
                JsonObject star = new JsonObject();
                star.addProperty("star", e.getKey());
                JsonArray actions = new JsonArray();
                e.getValue().forEach(actions::add);
                star.add("actions", actions);
                stars.add(star);
            }
            o.add("rate_actions", stars);
            return Reply.ok(o);
        });
    }

    private Reply rate(String appKey, JsonObject body) throws Exception {
        String uuid = StubServer.required(body, "uuid");
        String action = StubServer.required(body, "action");
        int rate;
        try {
            rate = Integer.parseInt(StubServer.required(body, "rate"));
        } catch (NumberFormatException e) {
            throw new HttpError(400, StubServer.error("400000", "Bad Request", "rate is not a number"));
        }
        if (rate < 0 || rate > 5) throw new HttpError(422, StubServer.error("422000", "Unprocessable", "rate must be 0-5"));
        return server.store.run(true, s -> {
            State.Rating r = new State.Rating();
            r.appKey = appKey;
            r.uuid = uuid;
            r.action = action;
            r.rate = rate;
            r.countryCode = StubServer.str(body, "country_code");
            r.client = StubServer.str(body, "client");
            r.createdAt = StubServer.now();
            s.ratings.add(r);
            StubServer.log("momus rate " + rate + " from " + uuid + " for " + action);
            return Reply.ok(new JsonObject());
        });
    }
}
