/*
 * Passes the two reward events, reward received and rewarded video started, to the bridge
 * callbacks of the task that loaded the ad.
 */
package app.platform;

import com.dorlebex.sdk.api.ui_views.interstitial.BaseInterstitial;

public class RewardedRewardRelay implements BaseInterstitial.IOnInterstitialRewardedEventListener {

    public final LoadRewardedTask owner;

    public RewardedRewardRelay(LoadRewardedTask owner) {
        this.owner = owner;
    }

    @Override
    public void onRewardReceived() {
        this.owner.bridge.onClbkRewarded();
    }

    @Override
    public void onRewardedStarted() {
        this.owner.bridge.onClbkRewardedVideoStarted();
    }
}
