// Stand-in for Firebase Realtime Database (not served): keeps the tree at a database REST address
// (GET/PUT/DELETE <base>/<path>.json), such as the stub server's /_rtdb/, so every app run sees it.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestDatabaseStore implements DatabaseStore {

    private static final Gson GSON = new Gson();

    private final String baseUrl;
    private Observer observer;

    public RestDatabaseStore(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public Object get(String path) throws IOException {
        return toTree(JsonParser.parseString(request("GET", path, null)));
    }

    @Override
    public void set(String path, Object value) throws IOException {
        if (value == null) request("DELETE", path, null);
        else request("PUT", path, GSON.toJson(value));
        Observer current = observer;
        if (current != null) current.onChanged(path);
    }

    @Override
    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    private String request(String method, String path, String body) throws IOException {
        StringBuilder url = new StringBuilder(baseUrl);
        for (String key : Paths.split(path)) {
            url.append(URLEncoder.encode(key, "UTF-8").replace("+", "%20")).append('/');
        }
        if (url.charAt(url.length() - 1) == '/') url.setLength(url.length() - 1);
        HttpURLConnection connection = (HttpURLConnection) new URL(url + ".json").openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        connection.setRequestMethod(method);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        try (InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            String text = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (code >= 400) throw new IOException(method + " " + path + ": HTTP " + code + " " + text);
            return text.isEmpty() ? "null" : text;
        } finally {
            connection.disconnect();
        }
    }

    /** JSON to the values the real client hands out; whole numbers come back as Long, as there. */
    private static Object toTree(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                Object child = toTree(entry.getValue());
                if (child != null) map.put(entry.getKey(), child);
            }
            return map.isEmpty() ? null : map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) list.add(toTree(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        double number = primitive.getAsDouble();
        if (number == Math.rint(number) && Math.abs(number) < 9.0E15) return (long) number;
        return number;
    }
}
