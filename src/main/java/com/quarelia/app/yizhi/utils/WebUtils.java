package com.quarelia.app.yizhi.utils;

import android.text.TextUtils;
import android.util.Patterns;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebUtils {

    private static final String[] SCHEMES = { "http:", "https:" };

    /**
     * Case-sensitive prefix test, so "HTTP:" does not match.
     */
    private static boolean startsWithHttpScheme(String url) {
        if (!TextUtils.isEmpty(url)) {
            for (String scheme : SCHEMES) {
                if (url.startsWith(scheme)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Requires three things: java.net.URL must parse it, it must start with http: or https:, and
     * the whole string must match Patterns.WEB_URL.
     */
    public static boolean isValidWebUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            URL u = null;
            try {
                u = new URL(url);
            } catch (MalformedURLException e) {
                Logger.logException(e);
            }

            return (u != null && startsWithHttpScheme(url)) && Patterns.WEB_URL.matcher(url).matches();
        }
        return false;
    }

    public static boolean isUrlReachable(String urlString) {
        if (!TextUtils.isEmpty(urlString)) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(urlString);
                connection = (HttpURLConnection) url
                        .openConnection();
                int responseCode = connection.getResponseCode();
                // Only 200 and 3xx count as reachable. Other 2xx codes such as 204 return false.
                return (responseCode == 200 || (responseCode >= 300 && responseCode < 400));
            } catch (IOException e) {
                // treated as unreachable
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return false;
    }

    /**
     * Returns null if the page could not be fetched or was empty. Otherwise every title match is
     * concatenated, giving "" when there is none.
     */
    public static String fetchPageTitle(String url) {
        String title = null;
        String pageContent = fetchPageContent(url);
        if (!TextUtils.isEmpty(pageContent)) {
            // Lower-case tags only. Because of how fetchPageContent reads the page, a title split
            // across lines still matches.
            String regex = "<title>(.*?)</title>";
            StringBuilder sb = new StringBuilder();
            Pattern p = Pattern.compile(regex);
            Matcher m = p.matcher(pageContent);
            while (m.find()) {
                sb.append(m.group(1));
            }
            title = sb.toString();
        }
        return title;
    }

    private static String fetchPageContent(String url) {
        StringBuilder builder = new StringBuilder();
        try {
            URL u = new URL(url);
            BufferedReader reader = new BufferedReader(new InputStreamReader(u
                    .openStream(), "utf-8"));
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, so the whole page becomes one line.
                builder.append(line);
            }
            reader.close();
        } catch (Exception e) {
            return null;
        }
        return builder.toString();
    }

}
