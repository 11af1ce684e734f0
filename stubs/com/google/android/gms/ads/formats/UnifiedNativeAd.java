// Stand-in for Google Mobile Ads' (AdMob) unified native ad: the assets are plain fields.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    /**
     * Public settable fields, unlike the SDK, whose class is abstract with getters only.
     */
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public NativeAd.Image icon;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public Double getStarRating() {
        return starRating;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
