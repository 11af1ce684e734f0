package com.dorlebex.sdk.api.general.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;

public class Utils {

    private static String sDefaultUserAgent;

    /** A Handler subclass that holds no reference to an outer instance. */
    public static class StaticHandler extends Handler {
        public StaticHandler(Looper looper) {
            super(looper);
        }
    }

    /** Keeps the web view's user agent for getDefaultUserAgent, which has no Context. */
    public static void cacheDefaultUserAgent(Context ctx) {
        try {
            sDefaultUserAgent = WebSettings.getDefaultUserAgent(ctx);
        } catch (Exception e) {
            SDKLogger.printErrorLog("Error when trying to get the user agent: " + e.getMessage());
        }
    }

    public static String getDefaultUserAgent() {
        return sDefaultUserAgent != null ? sDefaultUserAgent : System.getProperty("http.agent");
    }
}
