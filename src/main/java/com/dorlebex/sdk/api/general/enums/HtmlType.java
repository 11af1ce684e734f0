/*
 * Kinds of HTML content the SDK distinguishes, with NONE for no HTML.
 */
package com.dorlebex.sdk.api.general.enums;

public enum HtmlType {
    NONE, VAST, MRAID, DOUBLE_CLICK, SUPER_AWESOME, JAVASCRIPT
}
