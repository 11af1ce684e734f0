/*
 * Routes SDK messages to logcat under one tag. Errors always print; debug and warning messages and
 * the request and response traces print only while ConstantDef's debug flag is on.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.ContentValues;
import android.util.Log;

/**
 * The SDK's log: errors always print, the rest only in debug mode.
 */
public class SDKLogger {

    private static final String TAG = "DorlebexSDK";

    public static void printDebugLog(String msg) {
        printDebugLog(TAG, msg);
    }

    public static void printDebugLog(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", since Log does not accept a
        // null message.
        if (ConstantDef.isDebugMode()) Log.d(tag, String.valueOf(msg));
    }

    public static void printErrorLog(String msg) {
        printErrorLog(TAG, msg);
    }

    public static void printErrorLog(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void printWarningLog(String msg) {
        if (ConstantDef.isDebugMode()) Log.w(TAG, msg);
    }

    public static void printGetRequestDebugLog(String url, ContentValues params, String reqType) {
        // Prints as GET [reqType] url params and passes through the same debug check as any debug
        // message.
        printDebugLog("GET [" + reqType + "] " + url + " " + params);
    }

    public static void printPostRequestDebugLog(String url, ContentValues params, String reqType) {
        printDebugLog("POST [" + reqType + "] " + url + " " + params);
    }

    public static void printResponse(String response, String connType, String reqType) {
        printDebugLog(connType + " [" + reqType + "] response: " + response);
    }
}
