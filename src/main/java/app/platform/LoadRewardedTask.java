/*
 * Starts loading the bridge's rewarded ad when run, after attaching two relays: one for lifecycle
 * events through the interstitial listener type and one for reward events.
 */
package app.platform;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class LoadRewardedTask implements Runnable {

    public final BasePlatformsBridge bridge;
    public final boolean showOnReady;

    public LoadRewardedTask(BasePlatformsBridge bridge, boolean showOnReady) {
        this.bridge = bridge;
        this.showOnReady = showOnReady;
    }

    @Override
    public void run() {
        // Both listeners are attached before loadAd so that nothing the load reports is missed.
        BasePlatformsBridge.rewarded(this.bridge).setOnInterstitialEventListener(new RewardedEventRelay(this));
        BasePlatformsBridge.rewarded(this.bridge).setOnInterstitialRewardedEventListener(new RewardedRewardRelay(this));
        BasePlatformsBridge.rewarded(this.bridge).loadAd();
    }
}
