/*
 * Saves string values into the SDK's private preferences file; apply writes to disk in the
 * background, so the call returns at once.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;

public class SharedPreferencesUtils {

    public static final String PREFERENCES_NAME = "dorlebex_sdk";

    public static void saveSharedPreferencesData(Context ctx, String key, String value) {
        ctx.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
