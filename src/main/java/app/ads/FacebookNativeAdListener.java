/*
 * Puts a loaded Facebook native ad into the container through QXWidgets. On error it asks
 * QXWidgets for an AdMob native widget in the same container, but only when force is set;
 * otherwise the container is left as it was.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.zenrarel.spelling.nanoqx.widgets.QXWidgets;

public class FacebookNativeAdListener implements NativeAdListener {
    public final boolean force;
    public final ViewGroup container;
    public final NativeAd nativeAd;

    public FacebookNativeAdListener(boolean force, ViewGroup container, NativeAd nativeAd) {
        this.force = force;
        this.container = container;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the nativeAd held here; the Ad argument is not read.
        QXWidgets.showFacebookNativeAd(nativeAd, container);
    }

    /**
     * With force, tries an AdMob native ad once instead; that one does not fall back again.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        if (force) {
            QXWidgets.addNativeWidgetAdmob(container, false);
        }
    }
}
