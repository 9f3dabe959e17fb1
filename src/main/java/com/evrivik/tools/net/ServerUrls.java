package com.evrivik.tools.net;

import android.content.Context;

/**
 * The base URLs of the app's own servers: the string resources server_base_url and
 * config_server_url (res/values/server.xml). A run overrides them, without changing the
 * resources, with the system properties server.base.url and config.server.url.
 */
public final class ServerUrls {

    private ServerUrls() {
    }

    public static String apiBaseUrl(Context context) {
        return read(context, "server.base.url", "server_base_url");
    }

    public static String configBaseUrl(Context context) {
        return read(context, "config.server.url", "config_server_url");
    }

    private static String read(Context context, String property, String resource) {
        String url = System.getProperty(property);
        if (url != null && url.length() > 0) {
            return url;
        }
        // Callers without a Context of their own (ApiClient, ConfigApi) use the application's.
        if (context == null) {
            context = currentApplication();
        }
        int id = context.getResources().getIdentifier(resource, "string", context.getPackageName());
        return context.getString(id);
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application context for the server URL", e);
        }
    }
}
