/*
 * Matched by identity in WebPlayerDialog; a null type there means an SDK page, not any of these
 * constants.
 */
package com.dorlebex.sdk.api.players.web_player;

/**
 * How the web player treats navigation: ROVIO keeps the web view's own handling, ONLINE_GAME and
 * WEB_BROWSER keep the item's site inside and open other sites outside, EXTERNAL_LINK follows a
 * link until it reaches the store.
 */
public enum WebPlayerType {
    ROVIO, ONLINE_GAME, WEB_BROWSER, EXTERNAL_LINK
}
