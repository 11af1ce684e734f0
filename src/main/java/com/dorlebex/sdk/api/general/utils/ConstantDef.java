/*
 * Holds the SDK's process-wide debug flag, which SDKLogger reads, plus a fixed extension type
 * string.
 */
package com.dorlebex.sdk.api.general.utils;

import android.webkit.WebView;

public class ConstantDef {

    public static final String SDK_EXTENSION_TYPE = "native";

    private static boolean sDebugMode;

    /** Debug mode: SDK logs print and the SDK's web views can be inspected. */
    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
        // Turning debug off does not disable web content debugging once it has been enabled in
        // this process.
        if (debugMode) WebView.setWebContentsDebuggingEnabled(true);
    }

    public static boolean isDebugMode() {
        return sDebugMode;
    }
}
