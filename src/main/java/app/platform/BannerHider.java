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
        // No-op while f returns null. Otherwise it logs, then hides.
        if (BasePlatformsBridge.f(bridge) != null) {
            SDKLogger.printDebugLog("BasePlatformsBridge",
                    "BasePlatformBridge | hideBannerAd() | hiding..");
            BasePlatformsBridge.f(bridge).hide();
        }
    }
}
