package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import stubserver.StubServer.HttpError;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Req;

/**
 * Event hub stand-in (base URL http://127.0.0.1:PORT/eventhub/): POST events/NAME stores each event as it
 * arrives (producer, encoded body). The body is AES-CBC encrypted with the producer's secret (key = SHA-256 of
 * the secret); it is decrypted and kept readable only for a producer whose secret is in
 * State.Config.eventHubProducers. Answers X-Rate-Limit (events a minute) as the app's client expects.
 */
final class EventHub {
    private final StubServer server;

    EventHub(StubServer server) {
        this.server = server;
    }

    Reply handle(Req req, String path) throws Exception {
        if (!req.method.equals("POST") || !path.matches("/events/[A-Za-z0-9_.-]+")) return null;
        String name = path.substring("/events/".length());
        String producer = req.header("producerId");
        if (producer == null || producer.isBlank()) {
            throw new HttpError(401, hubError(401, "producerId is required"));
        }
        String b64 = StubServer.required(req.json(), "b64Data");
        return server.store.run(true, s -> {
            State.HubEvent e = new State.HubEvent();
            e.name = name;
            e.producerId = producer;
            e.receivedAt = StubServer.now();
            e.b64Data = b64;
            String secret = s.config.eventHubProducers.get(producer);
            if (secret != null) {
                JsonObject payload = decrypt(b64, secret);
                if (payload == null) throw new HttpError(400, hubError(400, "Body does not decrypt with the producer's secret"));
                e.payload = payload;
            }
            s.events.add(e);
            StubServer.log("eventhub: " + name + " from " + producer + (e.payload != null ? " (read)" : " (stored encrypted)"));
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            return Reply.ok(o).header("X-Rate-Limit", String.valueOf(s.config.eventHubRateLimitPerMinute));
        });
    }

    /** The event's JSON, or null when it is not readable with this secret. */
    static JsonObject decrypt(String b64Data, String secret) {
        try {
            JsonObject body = JsonParser.parseString(new String(Base64.getDecoder().decode(b64Data), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(Base64.getDecoder().decode(body.get("iv").getAsString())));
            byte[] text = cipher.doFinal(Base64.getDecoder().decode(body.get("value").getAsString()));
            JsonElement e = JsonParser.parseString(new String(text, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject hubError(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("errorCode", code);
        o.addProperty("errorMessage", message);
        return o;
    }
}
