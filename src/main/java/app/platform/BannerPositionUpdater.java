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
        // Does nothing while f returns null. The position code is passed through a before it is
        // applied.
        if (BasePlatformsBridge.f(bridge) != null) {
            BasePlatformsBridge.f(bridge).setBannerPosition(
                    BasePlatformsBridge.a(bridge, position)
            );
        }
    }
}
