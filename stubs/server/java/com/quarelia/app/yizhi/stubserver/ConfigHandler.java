package com.quarelia.app.yizhi.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

/**
 * Stands in for the remote config server that the app's ConfigApi/ConfigManager talk to:
 * POST oauth/token (form grant_type=client_credentials, scope=client, Basic auth with the
 * manifest's gan_dynamic_config_app_id/secret) issues a bearer token; POST client/config
 * (Authorization "&lt;type&gt; &lt;token&gt;", JSON {tag, version, props}) answers the config
 * values from stubserver/config.properties for a valid token only. JSON with Gson.
 */
final class ConfigHandler {

    /** An HTTP answer: status and JSON body. */
    static final class Answer {
        final int status;
        final String json;

        Answer(int status, String json) {
            this.status = status;
            this.json = json;
        }
    }

    private final Properties config;
    private final Gson gson = new Gson();
    private final Map<String, Long> tokens = new HashMap<>();
    private int version;

    ConfigHandler(Properties config) {
        this.config = config;
    }

    synchronized Answer token(String authorization, String form) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return error(401, "invalid_client", "Basic authentication required");
        }
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return error(401, "invalid_client", "bad Basic credentials");
        }
        if (!credentials.equals(config.getProperty("client.id") + ":" + config.getProperty("client.secret"))) {
            return error(401, "invalid_client", "unknown client");
        }
        if (!"client_credentials".equals(fields.get("grant_type"))) {
            return error(400, "unsupported_grant_type", "only client_credentials");
        }
        long seconds = Long.parseLong(config.getProperty("token.seconds"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + seconds * 1000L);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", seconds);
        o.addProperty("scope", fields.containsKey("scope") ? fields.get("scope") : "client");
        return new Answer(200, gson.toJson(o));
    }

    synchronized Answer config(String authorization, String body) {
        String token = null;
        if (authorization != null) {
            int space = authorization.indexOf(' ');
            token = space < 0 ? authorization : authorization.substring(space + 1).trim();
        }
        Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            return error(401, "invalid_token", "unknown or expired token");
        }
        JsonObject request;
        try {
            request = new JsonParser().parse(body.isEmpty() ? "{}" : body).getAsJsonObject();
        } catch (RuntimeException e) {
            return error(400, "invalid_request", "body is not JSON");
        }
        // The tag names this configuration's content; a client sending the current tag is up to date.
        Map<String, String> values = new LinkedHashMap<>();
        for (String key : config.stringPropertyNames()) {
            if (!key.startsWith("client.") && !key.startsWith("token.")) {
                values.put(key, config.getProperty(key));
            }
        }
        String tag = Integer.toHexString(values.hashCode());
        JsonObject o = new JsonObject();
        o.addProperty("tag", tag);
        List<Map<String, Object>> items = new ArrayList<>();
        String sentTag = request.has("tag") && !request.get("tag").isJsonNull() ? request.get("tag").getAsString() : "";
        if (!tag.equals(sentTag)) {
            for (Map.Entry<String, String> e : values.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("key", e.getKey());
                item.put("value", e.getValue());
                item.put("type", e.getValue().matches("-?\\d+") ? 1 : 0);
                items.add(item);
            }
        }
        o.add("items", gson.toJsonTree(items));
        return new Answer(200, gson.toJson(o));
    }

    private Answer error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Answer(status, gson.toJson(o));
    }

    private static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
