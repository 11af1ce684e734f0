/*
 * Starts loading the bridge's interstitial when run, keeping the bridge and the show-on-ready
 * choice for the relay it installs.
 */
package app.platform;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class LoadInterstitialTask implements Runnable {

    public final BasePlatformsBridge bridge;
    public final boolean showOnReady;

    public LoadInterstitialTask(BasePlatformsBridge bridge, boolean showOnReady) {
        this.bridge = bridge;
        this.showOnReady = showOnReady;
    }

    @Override
    public void run() {
        // The relay is set before loadAd so that events raised by the load already reach the
        // bridge.
        BasePlatformsBridge.interstitial(this.bridge).setOnInterstitialEventListener(new InterstitialEventRelay(this));
        BasePlatformsBridge.interstitial(this.bridge).loadAd();
    }
}
