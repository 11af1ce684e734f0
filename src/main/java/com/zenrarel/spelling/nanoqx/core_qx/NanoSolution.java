/*
 * Starts the Google Mobile Ads and Audience Network SDKs on the context stored by NanoQX.init, so
 * init must run first.
 */
package com.zenrarel.spelling.nanoqx.core_qx;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.zenrarel.spelling.nanoqx.NanoQX;

/**
 * Starts the ad SDKs on NanoQX's context. Called before every request, so each SDK starts once.
 */
public class NanoSolution {
    private static boolean admobInitialized;
    private static boolean fbInitialized;

    public static void initializeAdmobQx() {
        // Each flag is set only after initialize returns, so if the call throws, the next call
        // tries again.
        if (!admobInitialized) {
            MobileAds.initialize(NanoQX.getContext());
            admobInitialized = true;
        }
    }

    public static void initializeFbQx() {
        if (!fbInitialized) {
            AudienceNetworkAds.initialize(NanoQX.getContext());
            fbInitialized = true;
        }
    }
}
