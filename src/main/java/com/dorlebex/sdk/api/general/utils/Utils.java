/*
 * Small view, display and web helpers, plus a static cache for the default user agent that
 * cacheDefaultUserAgent fills and getDefaultUserAgent reads.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;

public class Utils {

    private static String sDefaultUserAgent;

    /** A Handler subclass that holds no reference to an outer instance. */
    public static class StaticHandler extends Handler {
        public StaticHandler(Looper looper) {
            super(looper);
        }
    }

    public interface OnGlobalLayoutFinishedListener {
        void onLayoutFinished();
    }

    /** Calls the listener once, after the view's next layout pass. */
    public static void addOnGlobalLayoutFinishedListener(final View view, final OnGlobalLayoutFinishedListener listener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before it is called, so later layout passes do not call
                // it again, even if the listener triggers a new layout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onLayoutFinished();
            }
        });
    }

    public static int dpTOpx(Context ctx, float dp) {
        // Rounds to the nearest pixel: at density 2.75, 8 dp is 22 px and 6 dp is 16.5, rounded to
        // 17.
        return Math.round(dp * ctx.getResources().getDisplayMetrics().density);
    }

    public static int generateViewId() {
        return View.generateViewId();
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
        // Before a successful cache call, or after one failed, the JVM's http.agent property is
        // returned instead, which may be null.
        return sDefaultUserAgent != null ? sDefaultUserAgent : System.getProperty("http.agent");
    }
}
