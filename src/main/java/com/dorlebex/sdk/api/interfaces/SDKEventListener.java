/*
 * Success carries no data; an error carries its message as a String.
 */
package com.dorlebex.sdk.api.interfaces;

/**
 * Told how the SDK's initialization ended.
 */
public interface SDKEventListener {
    void onInitSuccess();

    void onInitError(String error);
}
