/*
 * Pairs each widget kind with the string the SDK sends for it. Use getStringValue rather than
 * name(), since the two differ, for example banner for WIDGET_TYPE_BANNER.
 */
package com.dorlebex.sdk.api.general.enums;

/**
 * The widget_type sent with requests and events; "0" stands for no widget.
 */
public enum WidgetType {
    WIDGET_TYPE_NONE("0"),
    WIDGET_TYPE_BANNER("banner"),
    WIDGET_TYPE_FEED("feed"),
    WIDGET_TYPE_PANEL("panel"),
    WIDGET_TYPE_INTERSTITIAL("interstitial"),
    WIDGET_TYPE_INTERSTITIAL_REWARDED("interstitial_rewarded");

    private final String stringValue;

    WidgetType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
