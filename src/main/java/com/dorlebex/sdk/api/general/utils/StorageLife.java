/*
 * The lifetimes SdkCookieManager accepts; only APP gets an expiry date.
 */
package com.dorlebex.sdk.api.general.utils;

/**
 * How long a page's saved data lives: APP across runs, SESSION for the process, WIDGET until the
 * widget's storage is reset.
 */
public enum StorageLife {
    APP, SESSION, WIDGET
}
