/*
 * Hides the bridge's banner when run. The bridge keeps its banner reference, so BannerShower or a
 * later BannerCreator run finds it again.
 */
package app.platform;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class BannerHider implements Runnable {

    public final BasePlatformsBridge bridge;

    public BannerHider(BasePlatformsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // No-op while there is no banner. Otherwise it logs, then hides.
        if (BasePlatformsBridge.banner(bridge) != null) {
            SDKLogger.printDebugLog("BasePlatformsBridge",
                    "BasePlatformBridge | hideBannerAd() | hiding..");
            BasePlatformsBridge.banner(bridge).hide();
        }
    }
}
