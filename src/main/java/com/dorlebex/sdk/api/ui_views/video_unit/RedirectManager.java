/*
 * Holds one WebView and a timeout task on a main-thread handler. RedirectWebViewClient reports
 * each step back through the static methods, which record the last URL, restart the timeout, open
 * a URL or end in failure. Every ending goes through finish, which cancels the timeout and
 * destroys the web view.
 */
package com.dorlebex.sdk.api.ui_views.video_unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.dorlebex.sdk.api.general.utils.SDKLogger;

import ui.video.redirect.RedirectRunnable;
import ui.video.redirect.RedirectWebViewClient;

/**
 * Follows a click-through link's redirects in a hidden web view until one reaches the store, then
 * opens it. When no redirect comes for REDIRECT_TIMEOUT_MS the last URL seen is opened; a load
 * error ends it with nothing opened.
 */
public class RedirectManager {

    public static final String TAG = "RedirectManager";
    public static final long REDIRECT_TIMEOUT_MS = 5000;

    private final Context mContext;
    /**
     * The timeout runs on the main thread, where the WebView also lives.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final RedirectRunnable mTimeoutTask = new RedirectRunnable(this);
    WebView mWebView;
    private String mLastUrl;

    public RedirectManager(Context context) {
        mContext = context;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void startRedirect(String url) {
        // The starting URL counts as the last one seen until a redirect replaces it.
        mLastUrl = url;
        // Each call creates a new WebView, which has to happen on the main thread.
        mWebView = new WebView(mContext);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new RedirectWebViewClient(this));
        mWebView.loadUrl(url);
        // The first timeout starts together with the load.
        restartTimeout(this);
    }

    public void stopRedirectHandler() {
        mHandler.removeCallbacks(mTimeoutTask);
    }

    public static String getLastUrl(RedirectManager manager) {
        return manager.mLastUrl;
    }

    public static void setLastUrl(RedirectManager manager, String url) {
        manager.mLastUrl = url;
    }

    public static void onRedirectFailed(RedirectManager manager, boolean error) {
        SDKLogger.printErrorLog(TAG, "redirect failed at " + manager.mLastUrl);
        manager.finish();
    }

    public static void restartTimeout(RedirectManager manager) {
        manager.stopRedirectHandler();
        // Removing first leaves one pending timeout, so each redirect pushes the deadline 5 s
        // later.
        manager.mHandler.postDelayed(manager.mTimeoutTask, REDIRECT_TIMEOUT_MS);
    }

    public static void openUrl(RedirectManager manager, String url) {
        // Tears down the web view before the viewer opens.
        manager.finish();
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the viewer.
        manager.mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static boolean isStoreUrl(RedirectManager manager, String url) {
        return url.startsWith("market://") || url.contains("play.google.com/store");
    }

    private void finish() {
        stopRedirectHandler();
        // Needs the web view created by startRedirect.
        mWebView.stopLoading();
        mWebView.destroy();
    }
}
