package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StubServerTest {
    private final HttpClient http = HttpClient.newHttpClient();
    private Path data;
    private StubServer server;

    @Before
    public void start() throws Exception {
        data = Files.createTempDirectory("stub-server-test");
        server = StubServer.start(0, data);
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(int expected, String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(r.body(), expected, r.statusCode());
        JsonElement e = JsonParser.parseString(r.body());
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /** A new install: AresX register and init; returns the user's token. */
    private String install(String deviceId) throws Exception {
        call(200, "POST", "/api/register", null, "{\"service_security_code\":\"\",\"device_id\":\"" + deviceId
                + "\",\"secret\":\"s\",\"country_code\":\"TR\",\"language_code\":\"en\",\"time_zone\":\"UTC\",\"app_platform\":\"Android\"}");
        JsonObject init = call(200, "POST", "/api/init", null, "{\"device_id\":\"" + deviceId + "\",\"secret\":\"s\",\"app_platform\":\"Android\","
                + "\"app_version\":\"1\",\"lang_file_updated_date\":\"\",\"time_zone\":\"UTC\",\"device_language\":\"en\","
                + "\"downloaded_from_store\":false,\"device_region\":\"TR\"}");
        assertEquals(0, init.getAsJsonObject("data").get("is_premium").getAsInt());
        JsonObject meta = init.getAsJsonObject("meta");
        assertEquals("en", meta.getAsJsonObject("user_language").get("code").getAsString());
        assertEquals("Search", meta.getAsJsonObject("updated_static_keys").get("TABS_SEARCH").getAsString());
        return meta.get("api_token").getAsString();
    }

    /** EvteTra sign-in of a number, then verify-kit register; returns the account id. */
    private int signUp(String token, String phone) throws Exception {
        String number = "{\"countryCode\":\"+90\",\"phoneNumber\":\"" + phone + "\",\"mnc\":\"\",\"mcc\":\"\"}";
        String reference = call(200, "POST", "/evtetra/otp/send", null, number).getAsJsonObject("result").get("reference").getAsString();
        String code = call(200, "GET", "/_stub/otp?msisdn=90" + phone, null, null).get("code").getAsString();
        call(400, "POST", "/evtetra/otp/check", null, "{\"countryCode\":\"+90\",\"phoneNumber\":\"" + phone
                + "\",\"reference\":\"" + reference + "\",\"code\":\"x\"}");
        String session = call(200, "POST", "/evtetra/otp/check", null, "{\"countryCode\":\"+90\",\"phoneNumber\":\"" + phone
                + "\",\"reference\":\"" + reference + "\",\"code\":\"" + code + "\"}").getAsJsonObject("result").get("sessionId").getAsString();
        JsonObject verified = call(200, "POST", "/api/register/verify-kit", token, "{\"session_id\":\"" + session + "\"}");
        assertEquals("+90" + phone, verified.getAsJsonObject("data").get("phone").getAsString());
        // a session signs in once
        call(403, "POST", "/api/login/verify-kit", token, "{\"session_id\":\"" + session + "\"}");
        return verified.getAsJsonObject("data").get("id").getAsInt();
    }

    @Test
    public void registerInitAndFollowRequest() throws Exception {
        String a = install("device-a");
        String b = install("device-b");
        assertFalse(a.equals(b));

        JsonObject tr = call(200, "PUT", "/api/statickeys?code=tr", a, null);
        assertEquals("Ara", tr.get("TABS_SEARCH").getAsString());
        call(401, "PUT", "/api/statickeys?code=tr", "wrong", null);

        call(403, "GET", "/api/v1/profile-get", a, null);
        int idA = signUp(a, "5321112233");
        int idB = signUp(b, "5324445566");

        JsonObject found = call(200, "POST", "/api/v1/search", a, "{\"circle\":\"1\",\"msisdn\":\"05324445566\",\"regionCode\":\"TR\"}");
        assertEquals(idB, found.get("userId").getAsInt());
        JsonObject invite = call(406, "POST", "/api/v1/search", a, "{\"circle\":\"1\",\"msisdn\":\"5329990000\",\"regionCode\":\"TR\"}");
        assertEquals("404001", invite.get("errorCode").getAsString());
        assertNotNull(invite.getAsJsonObject("result").get("invitationUrl").getAsString());

        JsonObject sent = call(200, "POST", "/api/v1/follow-request", a, "{\"circleId\":\"1\",\"userId\":\"" + idB + "\"}");
        JsonObject pending = sent.getAsJsonObject("data").getAsJsonObject("followInfo").getAsJsonArray("followedRequest").get(0).getAsJsonObject();
        assertEquals(idB, pending.get("userId").getAsInt());
        assertFalse(pending.get("isApproved").getAsBoolean());

        JsonObject ofB = call(200, "GET", "/api/v1/profile-get", b, null).getAsJsonObject("data").getAsJsonObject("followInfo");
        JsonObject request = ofB.getAsJsonArray("followerRequest").get(0).getAsJsonObject();
        assertEquals(idA, request.get("userId").getAsInt());

        call(200, "POST", "/api/v1/accept", b, "{\"requestId\":\"" + request.get("requestId").getAsString() + "\"}");
        JsonObject ofA = call(200, "GET", "/api/v1/profile-get", a, null).getAsJsonObject("data").getAsJsonObject("followInfo");
        assertEquals(0, ofA.getAsJsonArray("followedRequest").size());
        assertTrue(ofA.getAsJsonArray("followed").get(0).getAsJsonObject().get("isApproved").getAsBoolean());

        // the state survives a restart on the same data folder
        server.stop();
        server = StubServer.start(0, data);
        JsonObject again = call(200, "GET", "/api/v1/profile-get", b, null).getAsJsonObject("data").getAsJsonObject("followInfo");
        assertEquals(idA, again.getAsJsonArray("follower").get(0).getAsJsonObject().get("userId").getAsInt());
    }
}
