/*
 * Configures a transparent web view with DOM storage and media that plays without a gesture, and
 * lets the page restyle it through applyProperties. mVisibilityListener starts null and is filled
 * in by the host; HtmlViewWrapper assigns its own. The private ViewVisibilityEventListener is
 * built during field initialisation, right after the super constructor, with this view and an
 * HtmlVisibilityListener.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import android.content.Context;
import android.graphics.Color;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebView;
import com.dorlebex.sdk.api.general.ViewVisibilityEventListener;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.players.web_player.WebViewVisibilityListener;

import org.json.JSONObject;

import app.webview.bridge.HtmlVisibilityListener;

/**
 * The web view of an SDK unit. Its attach, window attach and window focus go to
 * mVisibilityListener, so that the page takes or leaves focus.
 */
public class HtmlFiveWebView extends FullScreenVideoEnabledWebView {

    /**
     * Null until the host assigns it; requestFocusOn in HtmlViewWrapper calls it without a check.
     */
    public WebViewVisibilityListener mVisibilityListener;
    private final ViewVisibilityEventListener mViewVisibilityEventListener =
            new ViewVisibilityEventListener(this, new HtmlVisibilityListener(this));

    public HtmlFiveWebView(Context context) {
        super(context);
        getSettings().setDomStorageEnabled(true);
        // Lets media on the page start without a user tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setBackgroundColor(Color.TRANSPARENT);
    }

    public static WebViewVisibilityListener getVisibilityListener(HtmlFiveWebView view) {
        return view.mVisibilityListener;
    }

    /**
     * Properties the page sets on its view: "background_color" (a colour such as "#80000000") and
     * "scrollbars" (true or false).
     */
    public void applyProperties(JSONObject properties) {
        try {
            if (properties.has("background_color")) {
                // parseColor throws IllegalArgumentException for text it cannot read, which lands
                // in the catch and leaves the colour unchanged; a missing key also leaves it
                // unchanged.
                setBackgroundColor(Color.parseColor(properties.optString("background_color")));
            }
        } catch (IllegalArgumentException e) {
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "bad background_color: " + e.getMessage());
        }
        if (properties.has("scrollbars")) {
            // optBoolean gives false for a value that is neither a boolean nor the text "true",
            // and the same flag drives both axes.
            setVerticalScrollBarEnabled(properties.optBoolean("scrollbars"));
            setHorizontalScrollBarEnabled(properties.optBoolean("scrollbars"));
        }
    }
}
