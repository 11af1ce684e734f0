/*
 * Shows a loaded Facebook native ad as a banner through QXWidgets.showFacebookBannerAd. On error
 * with force set, the same container gets an AdMob banner; without force, nothing changes.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.zenrarel.spelling.nanoqx.widgets.QXWidgets;

/**
 * Listens to a Facebook native banner ad.
 */
public class FacebookNativeLoadListener implements NativeAdListener {
    public final boolean force;
    public final NativeAd nativeAd;
    public final ViewGroup container;

    /**
     * The argument order differs from FacebookNativeAdListener, which takes the container before
     * the ad.
     */
    public FacebookNativeLoadListener(boolean force, NativeAd nativeAd, ViewGroup container) {
        this.force = force;
        this.nativeAd = nativeAd;
        this.container = container;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the stored nativeAd, not the Ad argument.
        QXWidgets.showFacebookBannerAd(nativeAd, container);
    }

    /**
     * With force, an AdMob banner takes the place instead.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        if (force) {
            QXWidgets.addBannerAdmob(container);
        }
    }
}
