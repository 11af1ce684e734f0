/*
 * Wraps the app properties JSON with typed getters over fixed keys: missing keys give false, zero
 * or null. toString yields the JSON that ConfigurationTable stores and later reads back into a new
 * PropertiesObj.
 */
package com.dorlebex.sdk.api.general.utils;

import org.json.JSONObject;

/**
 * The app properties that validate returns under "data". The stand-in server serves the same
 * fields.
 */
public class PropertiesObj {

    public static final String SHOULD_ENABLE_CHROME_DEBUG = "should_enable_chrome_debug";
    public static final String SDK_STYLE_VERSION = "sdk_style_version";
    public static final String GPS_FEED_API_DOMAIN = "gps_feed_api_domain";
    public static final String WATERFALL_DOMAIN = "waterfall_domain";
    public static final String HTML_LOADER_DEFAULT_LINK = "html_loader_default_link";
    public static final String INTERSTITIAL_HTML_LINK = "interstitial_html_link";

    private final JSONObject data;

    public PropertiesObj(JSONObject data) {
        // A null object becomes an empty one, so every getter returns its default instead of
        // throwing.
        this.data = data == null ? new JSONObject() : data;
    }

    public boolean getShouldEnableChromeDebug() {
        return data.optBoolean(SHOULD_ENABLE_CHROME_DEBUG);
    }

    public int getSdkStyleVersion() {
        return data.optInt(SDK_STYLE_VERSION);
    }

    public String getGPSFeedApiDomain() {
        // The null fallback lets callers tell a missing domain from one set to an empty string.
        // The link getters below work the same way.
        return data.optString(GPS_FEED_API_DOMAIN, null);
    }

    public String getWaterfallDomain() {
        return data.optString(WATERFALL_DOMAIN, null);
    }

    public String getHtmlLoaderDefaultLink() {
        return data.optString(HTML_LOADER_DEFAULT_LINK, null);
    }

    public String getInterstitialHtmlLink() {
        return data.optString(INTERSTITIAL_HTML_LINK, null);
    }

    /** The properties as JSON, as stored in the config table. */
    @Override
    public String toString() {
        return data.toString();
    }
}
