package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Paywall service stand-in (base URL http://127.0.0.1:PORT/kairos/): settings answers the app's
 * paywall settings, page decides for an action whether a paywall page is shown to the device
 * (never to a premium one) and counts the views.
 */
final class Kairos {
    private final StubServer server;

    Kairos(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if (req.header("apiKey") == null || req.header("apiKey").isBlank()) {
            throw new HttpError(401, StubServer.error("10401", "Unauthenticated", "apiKey is required"));
        }
        switch (req.method + " " + path) {
            case "GET /settings":
                return server.store.run(false, s -> Reply.ok(settings(s.config)));
            case "POST /page":
                return page(req.json());
            default:
                return null;
        }
    }

    private static JsonObject settings(State.Config c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 1);
        o.addProperty("ploutosClientApiSecretKey", c.paywallClientSecretKey);
        o.add("adjustApplicationToken", JsonNull.INSTANCE);
        o.add("appsFlyerDevKey", JsonNull.INSTANCE);
        o.add("samsApiSecretKey", JsonNull.INSTANCE);
        o.addProperty("readyTimeout", c.paywallReadyTimeoutSeconds);
        JsonArray products = new JsonArray();
        for (String code : c.paywallProducts) {
            JsonObject p = new JsonObject();
            p.addProperty("code", code);
            products.add(p);
        }
        o.add("products", products);
        o.add("fonts", new JsonArray());
        o.add("disabledEvents", new JsonArray());
        o.add("locationServices", new JsonObject());
        return o;
    }

    private Reply page(JsonObject body) throws Exception {
        String action = StubServer.required(body, "action");
        String deviceId = StubServer.required(body, "deviceId");
        Thread.sleep(server.store.run(false, s -> s.config.paywallPageLatencyMillis));
        return server.store.run(true, s -> {
            State.Device d = s.devices.get(deviceId);
            boolean show = s.config.paywallActions.contains(action) && (d == null || d.isPremium == 0);
            JsonObject data = new JsonObject();
            data.addProperty("testPageId", s.config.paywallActions.indexOf(action) + 1);
            data.addProperty("showPage", show);
            JsonArray products = new JsonArray();
            if (show) {
                for (String code : s.config.paywallProducts) {
                    JsonObject p = new JsonObject();
                    p.addProperty("code", code);
                    p.addProperty("provider", "giap");
                    products.add(p);
                }
                for (String code : s.config.paywallZotloProducts) {
                    JsonObject p = new JsonObject();
                    p.addProperty("code", code);
                    p.addProperty("provider", "zotlo");
                    p.addProperty("priceText", Zotlo.PRICE_TEXT);
                    p.addProperty("price", Zotlo.PRICE);
                    products.add(p);
                }
                s.paywallViews.merge(deviceId + "/" + action, 1, Integer::sum);
                JsonObject view = new JsonObject();
                view.addProperty("testId", s.config.paywallActions.indexOf(action) + 1);
                view.addProperty("timestamp", System.currentTimeMillis() / 1000);
                view.addProperty("count", true);
                data.add("viewData", view);
                data.addProperty("cdnBaseUrl", "");
                data.addProperty("pageBundleData", "AppRegistry.registerComponent('Landing', () => Landing);");
            }
            data.add("products", products);
            data.add("onClose", JsonNull.INSTANCE);
            StubServer.log("kairos: page " + action + " for device " + deviceId + (show ? ": shown" : ": not shown"));
            JsonObject o = new JsonObject();
            o.add("data", data);
            return Reply.ok(o);
        });
    }
}
