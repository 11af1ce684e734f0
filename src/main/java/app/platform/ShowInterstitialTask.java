/*
 * Shows the interstitial it was built with when run; a null interstitial makes the run do nothing.
 */
package app.platform;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class ShowInterstitialTask implements Runnable {

    public final BasePlatformsBridge bridge;
    public final DorlebexInterstitial interstitial;

    public ShowInterstitialTask(BasePlatformsBridge bridge, DorlebexInterstitial interstitial) {
        this.bridge = bridge;
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        if (this.interstitial != null) {
            this.interstitial.show();
        }
    }
}
