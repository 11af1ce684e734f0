/*
 * Hands each loaded AdMob unified native ad to QXWidgets.showAdmobNativeAd for the container.
 * Failures never reach this class, because the interface has only the loaded callback.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.zenrarel.spelling.nanoqx.widgets.QXWidgets;

public class UnifiedNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final boolean force;
    public final ViewGroup container;

    public UnifiedNativeAdListener(boolean force, ViewGroup container) {
        this.force = force;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        QXWidgets.showAdmobNativeAd(container, ad);
    }
}
