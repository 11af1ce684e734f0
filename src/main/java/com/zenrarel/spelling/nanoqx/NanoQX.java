/*
 * Static holder for the ad code. init stores the application context that NanoSolution uses to
 * start the ad SDKs, and the server config carries the ad ids that the ad helpers read. Everything
 * is static, so init must run before getContext is used. A new config replaces the old one for
 * every later reader.
 */
package com.zenrarel.spelling.nanoqx;

import android.content.Context;

/**
 * The ad helper's state: the app context the ads are built on, the ad ids of the server config and
 * the test mode.
 */
public class NanoQX {
    public static String testCodeFb;
    private static Context context;
    private static boolean testMode;
    // Never null: until a config is set, every ad id is empty and no ad is requested.
    private static ServerConfig serverConfig = new ServerConfig("", "", "");

    public static void init(Context context) {
        // Keeps the application context rather than the one passed in, so this static field holds
        // no activity.
        NanoQX.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static ServerConfig getServerConfig() {
        return serverConfig;
    }

    public static void setServerConfig(ServerConfig serverConfig) {
        NanoQX.serverConfig = serverConfig;
    }

    public static boolean isTestMode() {
        return testMode;
    }

    /**
     * Ad ids; null or empty means that ad is not shown.
     */
    public static class ServerConfig {
        private final String admobBanner;
        private final String admobNative;
        private final String fb_ad_space;

        public ServerConfig(String admobBanner, String admobNative, String fb_ad_space) {
            this.admobBanner = admobBanner;
            this.admobNative = admobNative;
            this.fb_ad_space = fb_ad_space;
        }

        public String getAdmobBanner() {
            return admobBanner;
        }

        public String getAdmobNative() {
            return admobNative;
        }

        public String getFb_ad_space() {
            return fb_ad_space;
        }
    }
}
