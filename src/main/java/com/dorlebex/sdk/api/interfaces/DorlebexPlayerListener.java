/*
 * Both callbacks are empty, so an open or close that is not overridden is ignored.
 */
package com.dorlebex.sdk.api.interfaces;

/**
 * Hears when the SDK's web player opens and closes over a widget; override what is needed.
 */
public class DorlebexPlayerListener {

    public void onPlayerOpen() {
    }

    public void onPlayerClose() {
    }
}
