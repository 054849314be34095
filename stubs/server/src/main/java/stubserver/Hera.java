package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Ad configuration service stand-in (base URL http://127.0.0.1:PORT/hera/): config answers, for the user
 * properties the app sends, the ad provider, timers and the actions that have an ad (State.Config hera*).
 * A premium device gets provider "none" and no actions. The last properties of each device are kept.
 */
final class Hera {
    private final StubServer server;

    Hera(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if (!(req.method + " " + path).equals("POST /config")) return null;
        if (req.header("apiKey") == null || req.header("apiKey").isBlank()) {
            throw new HttpError(401, StubServer.error("10401", "Unauthenticated", "apiKey is required"));
        }
        JsonObject body = req.json();
        String deviceId = StubServer.required(body, "device_id");
        StubServer.required(body, "platform");
        return server.store.run(true, s -> {
            s.heraUsers.put(deviceId, body);
            State.Device d = s.devices.get(deviceId);
            JsonElement extraPremium = body.has("extra_data") && body.get("extra_data").isJsonObject()
                    ? body.getAsJsonObject("extra_data").get("is_premium") : null;
            boolean premium = (d != null && d.isPremium == 1)
                    || (extraPremium != null && extraPremium.isJsonPrimitive() && extraPremium.getAsDouble() == 1);
            State.Config c = s.config;
            JsonObject o = new JsonObject();
            o.addProperty("provider", premium ? "none" : c.heraProvider);
            o.addProperty("provider_token", premium ? "" : "stub-" + c.heraProvider + "-token");
            o.addProperty("ad_interval", c.heraAdIntervalSeconds);
            o.addProperty("first_ad_time", c.heraFirstAdTimeSeconds);
            JsonObject actions = new JsonObject();
            if (!premium) {
                for (Map.Entry<String, String> a : c.heraActions.entrySet()) {
                    JsonObject info = new JsonObject();
                    info.addProperty("type", a.getValue());
                    info.addProperty("unit_id", "stub/" + a.getValue() + "/" + a.getKey());
                    info.addProperty("ignore_timer", c.heraIgnoreTimerActions.contains(a.getKey()));
                    info.addProperty("keywords", "");
                    actions.add(a.getKey(), info);
                }
            }
            o.add("actions", actions);
            o.add("global_actions", new JsonObject());
            StubServer.log("hera: config for device " + deviceId + ": " + (premium ? "premium, no ads" : c.heraProvider));
            return Reply.ok(o);
        });
    }
}
