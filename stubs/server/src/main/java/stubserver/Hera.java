package stubserver;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.util.Map;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Hera ad-mediation service stand-in (base URL http://127.0.0.1:PORT/hera/): config answers a
 * device the mediation provider and timings and the ad of each action (config heraProvider,
 * heraFirstAdTime, heraAdInterval, heraActions). Provider "none" loads and shows no real ad.
 */
final class Hera {
    private final StubServer server;

    Hera(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if (req.header("apiKey") == null || req.header("apiKey").isBlank()) {
            throw new HttpError(401, StubServer.error("10401", "Unauthenticated", "apiKey is required"));
        }
        if (!(req.method + " " + path).equals("POST /config")) return null;
        JsonObject body = req.json();
        StubServer.log("hera: config for device " + StubServer.str(body, "device_id") + " in " + StubServer.str(body, "language"));
        return server.store.run(false, s -> {
            JsonObject o = new JsonObject();
            o.addProperty("provider", s.config.heraProvider);
            o.add("provider_token", JsonNull.INSTANCE);
            o.addProperty("ad_interval", s.config.heraAdInterval);
            o.addProperty("first_ad_time", s.config.heraFirstAdTime);
            JsonObject actions = new JsonObject();
            for (Map.Entry<String, String> e : s.config.heraActions.entrySet()) {
                JsonObject ad = new JsonObject();
                ad.addProperty("type", e.getValue());
                ad.addProperty("unit_id", "stub-" + e.getKey());
                ad.addProperty("ignore_timer", false);
                ad.add("keywords", JsonNull.INSTANCE);
                actions.add(e.getKey(), ad);
            }
            o.add("actions", actions);
            o.add("global_actions", new JsonObject());
            return Reply.ok(o);
        });
    }
}
