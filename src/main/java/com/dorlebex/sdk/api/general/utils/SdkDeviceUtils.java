/*
 * Reads the advertising id from the same preferences file that SharedPreferencesUtils writes to,
 * under a fixed key; it is null until something saves it.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.Context;

public class SdkDeviceUtils {

    private static final String TAG = "SdkDeviceUtils";

    /** The id AdvertisingIdFetcher stored, or null. */
    public static String getGoogleAdvertisingID(Context ctx) {
        return ctx.getSharedPreferences(SharedPreferencesUtils.PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString("GOOGLE_ADVERTISING_ID_KEY", null);
    }

    public static String getLogTag() {
        return TAG;
    }
}
