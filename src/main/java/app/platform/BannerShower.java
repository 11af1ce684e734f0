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
        // No-op while f returns null.
        if (BasePlatformsBridge.f(bridge) != null) {
            // Brought to front before show so sibling views in the same parent do not cover it.
            BasePlatformsBridge.f(bridge).bringToFront();
            SDKLogger.printDebugLog("BasePlatformsBridge",
                    "BasePlatformBridge | showBannerAd() | showing..");
            BasePlatformsBridge.f(bridge).show();
        }
    }
}
