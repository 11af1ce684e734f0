/*
 * Sends blocking HTTP requests and returns the response body as a UTF-8 string, or null on any
 * failure. makeGetConnection puts the encoded params in the query string, and makePostConnection
 * sends them as the body. Both go through connect, which first rewrites the URL with toServerUrl.
 * DOMAIN and WATERFALL_DOMAIN are shared static state; updateDomain and updateWaterfallDomain
 * replace them for every later caller.
 */
package com.dorlebex.sdk.api.server_connect;

import android.content.ContentValues;
import android.text.TextUtils;

import com.dorlebex.sdk.api.general.utils.SDKLogger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Plain GET/POST over HttpURLConnection. The system property dorlebex.base_url, when set, sends
 * every request to that server instead of the URL's own scheme and host (runs and tests use it
 * for the stand-in); the URLs themselves stay as built.
 */
public class BaseConnectionClient {

    public static String DOMAIN = "sdk-api.acme.example";
    public static String WATERFALL_DOMAIN = "sdk-api.acme.example";
    public static String WATERFALL_URL = "/api/waterfall";
    public static String mPublisherId;
    public static String mSecurityToken;

    public enum CONNECTION_TYPE {GET, POST}

    /**
     * A null or empty domain leaves the current value in place.
     */
    public static void updateDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) DOMAIN = domain;
    }

    public static void updateWaterfallDomain(String domain) {
        if (!TextUtils.isEmpty(domain)) WATERFALL_DOMAIN = domain;
    }

    /** Returns the body, or null when the request fails. */
    public static String makeGetConnection(String url, ContentValues params) {
        String query = encode(params);
        // With no params the URL is used bare, without a trailing question mark.
        return connect(query.isEmpty() ? url : url + "?" + query, null);
    }

    /** Sends params as a form body; returns the response body, or null when the request fails. */
    public static String makePostConnection(String url, ContentValues params) {
        // Null params still give a non-null empty body, so the request goes out as a POST with
        // nothing in it.
        return connect(url, encode(params));
    }

    /** The URL as asked: on the dorlebex.base_url server when that property is set. */
    public static String toServerUrl(String url) {
        String base = System.getProperty("dorlebex.base_url");
        if (base == null) return url;
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base + (path < 0 ? "" : url.substring(path));
    }

    private static String connect(String url, String body) {
        HttpURLConnection connection = null;
        try {
            // The rewritten URL is also the one logged on failure.
            url = toServerUrl(url);
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both limits are in milliseconds, so connecting and each read wait at most 15
            // seconds.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // A non-null body is what makes the request a POST; otherwise the connection keeps its
            // default method, GET.
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            // getInputStream throws for an HTTP error status, so such responses end in the catch
            // and return null rather than an error body.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read reports the end of the stream. The raw bytes are collected
                // first so that multi-byte UTF-8 characters split across buffers still decode
                // correctly.
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                return bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            SDKLogger.printErrorLog("Connection to " + url + " failed: " + e.getMessage());
            return null;
        } finally {
            // Disconnects on every path, including the early return of the body.
            if (connection != null) connection.disconnect();
        }
    }

    private static String encode(ContentValues params) {
        StringBuilder query = new StringBuilder();
        if (params == null) return "";
        try {
            // Pairs are joined in the set's iteration order, which this method doesn't sort. A
            // null value is sent as the key with nothing after the equals sign.
            for (Map.Entry<String, Object> entry : params.valueSet()) {
                if (query.length() > 0) query.append('&');
                Object value = entry.getValue();
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException ignored) {
        }
        return query.toString();
    }
}
