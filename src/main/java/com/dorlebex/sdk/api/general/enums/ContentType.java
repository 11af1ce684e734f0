/*
 * Kinds of content an SDK item can carry, one constant per kind.
 */
package com.dorlebex.sdk.api.general.enums;

public enum ContentType {
    PROMOTED_PLAY_APPLICATION, HTML, EXTERNAL_BROWSER_URL, ROVIO_ITEM
}
