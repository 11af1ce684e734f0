// Stand-in for Facebook Audience Network's native ad: it serves the assets of the ad a test sets
// in testAd, and otherwise reports an error. The assets are plain fields, and the registered
// views are kept.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    public static NativeAd testAd;
    public String advertiserName;
    public String adBodyText;
    public String adCallToAction;
    public String sponsoredTranslation;
    public View registeredView;
    public MediaView registeredMediaView;
    public MediaView registeredIconView;
    public List<View> registeredClickableViews;
    private NativeAdListener adListener;

    /**
     * The context and placement id are ignored; the real ad requests from that placement.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // testAd is read at the call, not when the post runs, so a later change to testAd does not
        // affect this load. The real SDK loads over the network instead.
        NativeAd ad = testAd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad == null) {
                adListener.onError(this, new AdError());
                return;
            }
            advertiserName = ad.advertiserName;
            adBodyText = ad.adBodyText;
            adCallToAction = ad.adCallToAction;
            sponsoredTranslation = ad.sponsoredTranslation;
            adListener.onAdLoaded(this);
        });
    }

    public boolean hasCallToAction() {
        return adCallToAction != null && !adCallToAction.isEmpty();
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    /**
     * Only stores the views; the real method also attaches click and impression tracking to them.
     */
    public void registerViewForInteraction(View adView, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registeredView = adView;
        registeredMediaView = mediaView;
        registeredIconView = iconView;
        registeredClickableViews = clickableViews;
    }

    public void unregisterView() {
        registeredView = null;
        registeredMediaView = null;
        registeredIconView = null;
        registeredClickableViews = null;
    }
}
