package app.platform;

import android.widget.FrameLayout;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class BannerCreator implements Runnable {

    public final BasePlatformsBridge bridge;
    public final boolean visible;
    public final int position;

    public BannerCreator(BasePlatformsBridge bridge, boolean visible, int position) {
        this.bridge = bridge;
        this.visible = visible;
        this.position = position;
    }

    @Override
    public void run() {
        // Only a run that finds no banner obtains a banner and sets the listener. Later runs reuse
        // it.
        if (BasePlatformsBridge.banner(bridge) == null) {
            BasePlatformsBridge.setBanner(bridge, DorlebexSDK.getDorlebexBanner(bridge.mActivity));
            BasePlatformsBridge.banner(bridge).setDorlebexBannerListener(new BannerEventForwarder(this));

            // The view goes into the container, full width and wrap height, only when it has no
            // parent yet.
            if (!BasePlatformsBridge.hasParent(bridge, BasePlatformsBridge.banner(bridge))) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                BasePlatformsBridge.container(bridge).addView(BasePlatformsBridge.banner(bridge), lp);
                BasePlatformsBridge.banner(bridge).bringToFront();
            }
        }

        // Runs on every call, so each call reapplies the position and starts a new load.
        BasePlatformsBridge.banner(bridge).setBannerPosition(
                BasePlatformsBridge.bannerPosition(bridge, position)
        );
        BasePlatformsBridge.banner(bridge).load();
    }
}
