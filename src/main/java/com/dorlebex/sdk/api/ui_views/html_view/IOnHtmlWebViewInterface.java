/*
 * Declares the callbacks an HtmlViewWrapper delivers; those from JsInterface arrive on the main
 * thread, posted through the wrapper's handler. The class has no abstract method yet cannot be
 * instantiated, so every listener is a subclass.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import org.json.JSONObject;

/**
 * What an SDK page tells its HtmlViewWrapper. Every callback does nothing here, so a listener
 * overrides only those it needs.
 */
public abstract class IOnHtmlWebViewInterface {

    /** The page asked to be closed. */
    public void onClose() {
    }

    /**
     * Delivered by onHandleLocalUiThreadedEvents for message what 1, and onHtmlFinishedLoading for
     * what 0.
     */
    public void onHtmlStartLoading() {
    }

    public void onHtmlFinishedLoading() {
    }

    /** The page's script is ready for its content. */
    public void onViewReady() {
    }

    /** The page failed, e.g. it reported no size. */
    public void onErrorReceived() {
    }

    public void onDonePlayBack() {
    }

    public void toggleWidgetState(boolean enabled) {
    }

    public void onOpenMaximized() {
    }

    /**
     * data is null when the page sent none, or sent text that is not valid JSON.
     */
    public void onNotifyAdReady(boolean success, JSONObject data) {
    }

    public void onNotifyVastReady(boolean success, JSONObject data) {
    }

    public void onRewarded() {
    }

    public void onRewardedVideoStarted() {
    }

    /**
     * Receives the page's strings unparsed.
     */
    public void forwardToGooglePlay(String advertiserId, String itemId, String data, String widgetType, String styleId) {
    }
}
