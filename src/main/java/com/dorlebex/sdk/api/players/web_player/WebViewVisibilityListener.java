/*
 * One callback that passes a web view's new visibility as a boolean.
 */
package com.dorlebex.sdk.api.players.web_player;

/**
 * Told when a web view becomes visible or hidden, so that its page can take or leave focus.
 */
public interface WebViewVisibilityListener {

    void onWebViewBecameVisible(boolean visible);
}
