/*
 * Sends each rewarded-ad lifecycle event to the matching rewarded callback on the bridge of the
 * task that loaded the ad.
 */
package app.platform;

import com.dorlebex.sdk.api.ui_views.interstitial.BaseInterstitial;

public class RewardedEventRelay implements BaseInterstitial.IOnInterstitialEventListener {

    public final LoadRewardedTask owner;

    public RewardedEventRelay(LoadRewardedTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClosed() {
        this.owner.bridge.onClbkRewardedClosed();
    }

    @Override
    public void onLoadFailed() {
        this.owner.bridge.onClbkRewardedLoadFailed();
    }

    @Override
    public void onNoOffers() {
        this.owner.bridge.onClbkRewardedNoOffers();
    }

    @Override
    public void onOpened() {
        this.owner.bridge.onClbkRewardedOpened();
    }

    @Override
    public void onReady() {
        this.owner.bridge.onClbkRewardedReady();
        // Ready is reported before the optional show, which runs only when the load asked to show
        // on ready.
        if (this.owner.showOnReady) {
            this.owner.bridge.showRewarded();
        }
    }
}
