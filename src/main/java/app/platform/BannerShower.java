/*
 * Shows the bridge's banner when run.
 */
package app.platform;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class BannerShower implements Runnable {

    public final BasePlatformsBridge bridge;

    public BannerShower(BasePlatformsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // No-op while there is no banner.
        if (BasePlatformsBridge.banner(bridge) != null) {
            // Moving the banner to the top of its parent's children first makes it draw above
            // sibling views that were added after it.
            BasePlatformsBridge.banner(bridge).bringToFront();
            SDKLogger.printDebugLog("BasePlatformsBridge",
                    "BasePlatformBridge | showBannerAd() | showing..");
            BasePlatformsBridge.banner(bridge).show();
        }
    }
}
