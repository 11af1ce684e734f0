/*
 * A thin front for IntrstWrapper, which does the loading and showing. This class only creates the
 * wrapper for the activity and ad type, and writes the listeners straight into its fields.
 */
package com.dorlebex.sdk.api;

import android.app.Activity;

import com.dorlebex.sdk.api.ui_views.interstitial.BaseInterstitial;
import com.dorlebex.sdk.api.ui_views.interstitial.IntrstWrapper;

/**
 * The SDK's interstitial and rewarded ad: loadAd fetches the style, the content and the ad page,
 * show puts the loaded ad on screen. The listeners hear how each step ends; an interstitial with
 * no event listener shows itself as soon as it is loaded.
 */
public class DorlebexInterstitial extends BaseInterstitial {

    /** Its properties' key in the config table. */
    public static final String TAG = "DorlebexInterstitial";

    public enum AD_TYPE {
        INTERSTITIAL, REWARDED_VIDEO
    }

    /**
     * Public, so the wrapper and its listener fields can also be reached directly.
     */
    public final IntrstWrapper mWrapper;

    public DorlebexInterstitial(Activity activity, AD_TYPE adType) {
        mWrapper = new IntrstWrapper(activity, adType);
    }

    public void loadAd() {
        mWrapper.loadAd();
    }

    public void show() {
        mWrapper.show();
    }

    /**
     * Replaces any earlier listener, since only one is kept. Passing null removes it, which by the
     * class note makes a loaded interstitial show itself.
     */
    public void setOnInterstitialEventListener(IOnInterstitialEventListener listener) {
        mWrapper.mEventListener = listener;
    }

    /**
     * Kept apart from the event listener, so both can be set at once.
     */
    public void setOnInterstitialRewardedEventListener(IOnInterstitialRewardedEventListener listener) {
        mWrapper.mRewardedEventListener = listener;
    }
}
