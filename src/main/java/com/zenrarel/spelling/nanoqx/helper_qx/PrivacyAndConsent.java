/*
 * Stores one consent flag in the private "nanoqx" preferences file and reads it back.
 */
package com.zenrarel.spelling.nanoqx.helper_qx;

import android.content.Context;

/**
 * Keeps the user's consent to personalised ads for the ad helpers.
 */
public class PrivacyAndConsent {
    private static final String PREFS = "nanoqx";
    private static final String GOOGLE_CONSENT = "google_consent";

    public static void sendGoogleConsent(Context context, boolean consent) {
        // apply writes to disk in the background, but a read in the same process right after
        // already sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(GOOGLE_CONSENT, consent).apply();
    }

    public static boolean getGoogleConsent(Context context) {
        // Defaults to false, so no consent is assumed until sendGoogleConsent has run.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(GOOGLE_CONSENT, false);
    }
}
