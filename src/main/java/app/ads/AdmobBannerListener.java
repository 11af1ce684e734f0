/*
 * Ties an AdMob banner's visibility to its load outcome: VISIBLE once an ad loads, GONE on failure
 * so the empty banner takes no layout space.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

/**
 * Shows the banner once it has an ad and hides it when none came.
 */
public class AdmobBannerListener extends AdListener {
    public final AdView adView;

    public AdmobBannerListener(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void onAdLoaded() {
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        adView.setVisibility(View.GONE);
    }
}
