package app.platform;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class BannerPositionUpdater implements Runnable {

    public final BasePlatformsBridge bridge;
    public final int position;

    public BannerPositionUpdater(BasePlatformsBridge bridge, int position) {
        this.bridge = bridge;
        this.position = position;
    }

    @Override
    public void run() {
        // Does nothing while there is no banner. The position code is passed through bannerPosition
        // before it is applied.
        if (BasePlatformsBridge.banner(bridge) != null) {
            BasePlatformsBridge.banner(bridge).setBannerPosition(
                    BasePlatformsBridge.bannerPosition(bridge, position)
            );
        }
    }
}
