package com.lanberex.findnow.host;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BiConsumer;
import stubserver.StubServer;
import stubserver.TestPremium;

/**
 * The stub servers for the tests: one server a test run, on a free port with a new data folder, and every
 * base URL setting of the app pointed at it (as start.sh does for the start command).
 */
public final class StubBackend {
    private StubBackend() {
    }

    /** Starts the server once a JVM (the settings are JVM-wide) and returns its base address. */
    public static synchronized String start() {
        String base = System.getProperty("stub.base");
        if (base != null) return base;
        try {
            StubServer server = StubServer.start(0, Files.createTempDirectory("stub-data"));
            base = "http://127.0.0.1:" + server.port();
            // the sandboxes of the tests load classes of their own: they share the setter through the JVM's properties
            System.getProperties().put("stub.premium", TestPremium.of(server));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String[][] settings = {
                {"findnow.api.base_url", "/"}, {"aresx.api.base_url", "/api/"}, {"evtetra.baseUrl", "/evtetra/"},
                {"desk360.baseUrl", "/desk360/"}, {"momus.baseApiUrl", "/momus/"}, {"kairos.baseUrl", "/kairos/"},
                {"kairos.sandboxBaseUrl", "/kairos/"}, {"hera.baseUrl", "/hera/"}, {"eventhub.baseUrl", "/eventhub/"},
                {"eventhub.sandboxBaseUrl", "/eventhub/"}, {"zotlo.baseUrl", "/zotlo/"}, {"zotlo.testBaseUrl", "/zotlo/"}, {"firebase.database.url", "/_rtdb/"},
                {"firebase.googleapis.url", "/_firebase/"},
        };
        for (String[] s : settings) System.setProperty(s[0], base + s[1]);
        System.setProperty("stub.base", base);
        GoogleApis.route();
        return base;
    }

    /** Marks a registered device paid (1) or not (0) in the server's state: no request to the server can. */
    @SuppressWarnings("unchecked")
    public static void setPremium(String deviceId, int value) {
        start();
        ((BiConsumer<String, Integer>) System.getProperties().get("stub.premium")).accept(deviceId, value);
    }

    /** A plain request to the stub server (its /_stub/ helpers); returns the body, throws on an error status. */
    public static String call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(start() + path).openConnection();
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            int code = c.getResponseCode();
            try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
                String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (code >= 400) throw new IllegalStateException(method + " " + path + " -> " + code + " " + body);
                return body;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
