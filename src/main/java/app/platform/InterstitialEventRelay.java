/*
 * Forwards each interstitial event to the matching callback on the bridge of the task that loaded
 * the ad, and reads that task's showOnReady flag when the ad is ready.
 */
package app.platform;

import com.dorlebex.sdk.api.ui_views.interstitial.BaseInterstitial;

public class InterstitialEventRelay implements BaseInterstitial.IOnInterstitialEventListener {

    public final LoadInterstitialTask owner;

    public InterstitialEventRelay(LoadInterstitialTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClosed() {
        this.owner.bridge.onClbkInterstitialClosed();
    }

    @Override
    public void onLoadFailed() {
        this.owner.bridge.onClbkInterstitialLoadFailed();
    }

    @Override
    public void onNoOffers() {
        this.owner.bridge.onClbkInterstitialNoOffers();
    }

    @Override
    public void onOpened() {
        this.owner.bridge.onClbkInterstitialOpened();
    }

    @Override
    public void onReady() {
        this.owner.bridge.onClbkInterstitialReady();
        // The ready callback always goes out first; the ad is shown after it only if the load
        // asked for that.
        if (this.owner.showOnReady) {
            this.owner.bridge.showInterstitial();
        }
    }
}
