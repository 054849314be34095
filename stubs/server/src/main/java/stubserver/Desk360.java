package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Desk360 support service stand-in (base URL http://127.0.0.1:PORT/desk360/): a ticket store.
 * POST api/v1/tickets opens a ticket for the app key and device; GET api/v1/tickets/{id}?device_id=
 * shows it to the device that opened it; GET api/v1/tickets?device_id= lists that device's tickets.
 * Replies: {"meta":{"success":true},"data":...}; errors carry a 4xx status and success false.
 */
final class Desk360 {
    private final StubServer server;

    Desk360(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if (path.equals("/api/v1/tickets")) {
            if (req.method.equals("POST")) return create(req.json());
            if (req.method.equals("GET")) return list(deviceOf(req));
        }
        if (path.startsWith("/api/v1/tickets/") && req.method.equals("GET")) {
            return show(StubServer.decode(path.substring("/api/v1/tickets/".length())), deviceOf(req));
        }
        return null;
    }

    private static String deviceOf(Req req) {
        String d = req.query.get("device_id");
        if (d == null || d.isBlank()) throw fail(400, "device_id is required");
        return d;
    }

    private Reply create(JsonObject body) throws Exception {
        String appKey = StubServer.required(body, "app_key");
        String deviceId = StubServer.required(body, "device_id");
        String name = StubServer.required(body, "name");
        String email = StubServer.required(body, "email");
        String message = StubServer.required(body, "message");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw fail(422, "email is not valid");
        return server.store.run(true, s -> {
            State.Ticket t = new State.Ticket();
            t.id = String.valueOf(s.nextId++);
            t.appKey = appKey;
            t.deviceId = deviceId;
            t.name = name;
            t.email = email;
            t.subject = StubServer.str(body, "subject");
            t.message = message;
            t.typeId = StubServer.str(body, "type_id");
            t.fileName = StubServer.str(body, "file_name");
            t.appVersion = StubServer.str(body, "app_version");
            t.languageCode = StubServer.str(body, "language_code");
            t.status = "open";
            t.createdAt = StubServer.now();
            s.tickets.add(t);
            StubServer.log("desk360 ticket " + t.id + " from " + deviceId);
            return Reply.json(201, envelope(json(t)));
        });
    }

    private Reply show(String id, String deviceId) throws Exception {
        return server.store.run(false, s -> {
            for (State.Ticket t : s.tickets) {
                if (t.id.equals(id) && t.deviceId.equals(deviceId)) return Reply.ok(envelope(json(t)));
            }
            throw fail(404, "No ticket " + id);
        });
    }

    private Reply list(String deviceId) throws Exception {
        return server.store.run(false, s -> {
            JsonArray a = new JsonArray();
            for (State.Ticket t : s.tickets) if (t.deviceId.equals(deviceId)) a.add(json(t));
            return Reply.ok(envelope(a));
        });
    }

    private static JsonObject json(State.Ticket t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("email", t.email);
        o.addProperty("subject", t.subject);
        o.addProperty("message", t.message);
        o.addProperty("type_id", t.typeId);
        o.addProperty("file_name", t.fileName);
        o.addProperty("status", t.status);
        o.addProperty("created", t.createdAt);
        return o;
    }

    private static JsonObject envelope(com.google.gson.JsonElement data) {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", true);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        o.add("data", data);
        return o;
    }

    private static HttpError fail(int status, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("success", false);
        meta.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        o.add("data", JsonNull.INSTANCE);
        return new HttpError(status, o);
    }
}
