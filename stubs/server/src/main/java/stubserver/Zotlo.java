package stubserver;

import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Zotlo web checkout stand-in (base URL http://127.0.0.1:PORT/zotlo/): payment/form opens a checkout for a
 * product the paywall sells through Zotlo (State.Config.paywallZotloProducts) and answers the form's address;
 * the form (GET form/ID) takes a card, and paying (POST form/ID/pay) is always declined: nothing is paid here.
 * The form page tells the app through its "ZotloAndroid" JS interface. Requests need the paywall's client
 * secret key (State.Config.paywallClientSecretKey) as apiKey.
 */
final class Zotlo {
    static final String PRICE_TEXT = "$4.99";
    static final double PRICE = 4.99;

    private final StubServer server;

    Zotlo(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if ((req.method + " " + path).equals("POST /payment/form")) return form(req);
        if (req.method.equals("GET") && path.matches("/form/[0-9a-f]+")) return page(path.substring(6));
        if (req.method.equals("POST") && path.matches("/form/[0-9a-f]+/pay")) return pay(path.substring(6, path.length() - 4));
        return null;
    }

    private Reply form(Req req) throws Exception {
        JsonObject body = req.json();
        String key = req.header("apiKey");
        return server.store.run(true, s -> {
            if (key == null || key.isBlank() || !key.equals(s.config.paywallClientSecretKey)) {
                throw new HttpError(401, zotloError(401, "Invalid apiKey"));
            }
            String uuid = StubServer.str(body, "uuid");
            String product = StubServer.str(body, "productCode");
            if (uuid == null || uuid.isBlank() || product == null || product.isBlank()) {
                throw new HttpError(400, zotloError(400, "uuid and productCode are required"));
            }
            if (!s.config.paywallZotloProducts.contains(product)) {
                throw new HttpError(404, zotloError(404, "Product " + product + " is not sold through Zotlo"));
            }
            State.Checkout c = new State.Checkout();
            c.id = StubServer.randomHex(8);
            c.uuid = uuid;
            c.productCode = product;
            c.countryCode = StubServer.str(body, "countryCode");
            c.email = StubServer.str(body, "email");
            c.phone = StubServer.str(body, "phone");
            c.createdAt = StubServer.now();
            c.status = "open";
            s.checkouts.put(c.id, c);
            StubServer.log("zotlo: checkout " + c.id + " for " + product + " by " + uuid);
            JsonObject data = new JsonObject();
            data.addProperty("formUrl", req.base() + "/zotlo/form/" + c.id);
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.add("data", data);
            return Reply.ok(o);
        });
    }

    private Reply page(String id) throws Exception {
        return server.store.run(false, s -> {
            State.Checkout c = s.checkouts.get(id);
            if (c == null) return null;
            String html = "<!doctype html><html><body><h3>" + c.productCode + " " + PRICE_TEXT + "</h3>"
                    + "<form method=\"post\" action=\"" + id + "/pay\">"
                    + "<input name=\"card\" placeholder=\"Card number\"><input name=\"expiry\" placeholder=\"MM/YY\">"
                    + "<input name=\"cvc\" placeholder=\"CVC\"><button type=\"submit\">Pay</button></form></body></html>";
            return new Reply(200, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private Reply pay(String id) throws Exception {
        return server.store.run(true, s -> {
            State.Checkout c = s.checkouts.get(id);
            if (c == null) return null;
            c.status = "declined";
            StubServer.log("zotlo: checkout " + id + " declined");
            String html = "<!doctype html><html><body><p>Payment declined</p><script>"
                    + "if (window.ZotloAndroid) ZotloAndroid.onPurchaseFailed('{\"errorCode\":402,\"errorMessage\":\"Payment declined\"}');"
                    + "</script></body></html>";
            return new Reply(402, html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    private static JsonObject zotloError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", String.valueOf(code));
        o.addProperty("errorMessage", message);
        o.add("data", null);
        return o;
    }
}
