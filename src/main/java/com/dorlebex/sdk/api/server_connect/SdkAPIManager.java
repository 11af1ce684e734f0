/*
 * Starts the SDK's three server requests and supplies the helpers they need. Each request method
 * starts an SdkParamsCollector with a fresh ContentValues and a request-specific params callback
 * that carries the caller's ApiResultCallback. The static helpers take the manager as an argument.
 * They give the package name, a device hash and a signature over the collected params, all
 * hex-encoded by sha.
 */
package com.dorlebex.sdk.api.server_connect;

import android.content.ContentValues;
import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

import app.server.request.LoadSdkContentParamsCallback;
import app.server.request.LoadWaterfallParamsCallback;
import app.server.request.SdkParamsCollector;
import app.server.request.ServerConnectionClient;
import app.server.request.ValidateSdkParamsCallback;

/**
 * The SDK's requests: each collects the device params on its own thread, then sends them from the
 * main thread.
 */
public class SdkAPIManager extends ServerConnectionClient {

    private static final String LOG_TAG = "SdkAPIManager";

    public final Context context;
    /**
     * Public and not set in this class; isPureContent reads it.
     */
    public boolean mIsPureContent;

    public interface GetParamsCallback {
        void onResult(ContentValues values);
    }

    public SdkAPIManager(Context context) {
        this.context = context;
    }

    public void validateSDK(Context ctx, ApiResultCallback<?> callback) {
        // A new ContentValues per call keeps concurrent requests from sharing one params map.
        new SdkParamsCollector(this, new ContentValues(), ctx, true,
                new ValidateSdkParamsCallback(this, ctx, callback)).start();
    }

    public void loadSdkContent(Context ctx, String styleId, String widgetType, ApiResultCallback<?> callback) {
        new SdkParamsCollector(this, new ContentValues(), ctx, true,
                new LoadSdkContentParamsCallback(this, styleId, widgetType, ctx, callback)).start();
    }

    public void loadWaterfall(Context ctx, String styleId, String widgetType, String isRewarded,
                              ApiResultCallback<?> callback) {
        new SdkParamsCollector(this, new ContentValues(), ctx, true,
                new LoadWaterfallParamsCallback(this, styleId, widgetType, isRewarded, ctx, callback)).start();
    }

    public static boolean isPureContent(SdkAPIManager manager) {
        return manager.mIsPureContent;
    }

    /** SHA-256 over the params sorted by key, the timestamp and the token. */
    public static String hashParams(SdkAPIManager manager, ContentValues values, long ts, String token) {
        // TreeMap orders the keys by natural String order, which is case-sensitive. This makes the
        // signature independent of ContentValues' iteration order.
        Map<String, Object> sorted = new TreeMap<>();
        for (Map.Entry<String, Object> entry : values.valueSet()) sorted.put(entry.getKey(), entry.getValue());
        StringBuilder signed = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            // Every pair ends in '&', the last one included, before ts and token are appended. For
            // example, {b=2, a=1} with ts 100 and token t signs the text a=1&b=2&100t, and a null
            // value appears as the word null.
            signed.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        return sha(signed.append(ts).append(token).toString(), "SHA-256");
    }

    public static String getPackageName(SdkAPIManager manager) {
        // Uses the constructor's context, not the ctx passed to the request methods.
        return manager.context.getPackageName();
    }

    /** A stable per-device hash: SHA-1 of ANDROID_ID. */
    public static String getDeviceHash(SdkAPIManager manager) {
        return sha(Settings.Secure.getString(manager.context.getContentResolver(),
                Settings.Secure.ANDROID_ID), "SHA-1");
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    private static String sha(String text, String algorithm) {
        try {
            StringBuilder hex = new StringBuilder();
            // String.valueOf turns a null text into the word null before hashing. Each digest byte
            // becomes two lowercase hex digits, giving 64 characters for SHA-256 and 40 for SHA-1.
            for (byte b : MessageDigest.getInstance(algorithm).digest(String.valueOf(text).getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure, such as an unknown algorithm name, yields an empty result instead of an
            // exception.
            return "";
        }
    }
}
