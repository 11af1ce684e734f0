package app.platform;

import android.view.View;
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
        // Only a run that finds f null obtains a banner and sets the listener. Later runs reuse
        // it.
        if (BasePlatformsBridge.f(bridge) == null) {
            BasePlatformsBridge.a(bridge, DorlebexSDK.getDorlebexBanner(bridge.mActivity));
            BasePlatformsBridge.f(bridge).setDorlebexBannerListener(new BannerEventForwarder(this));

            // The view goes into b's container, full width and wrap height, only when a(bridge,
            // view) returns false.
            if (!BasePlatformsBridge.a(bridge, (View) BasePlatformsBridge.f(bridge))) {
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                BasePlatformsBridge.b(bridge).addView(BasePlatformsBridge.f(bridge), lp);
                BasePlatformsBridge.f(bridge).bringToFront();
            }
        }

        // Runs on every call, so each call reapplies the position and starts a new load.
        BasePlatformsBridge.f(bridge).setBannerPosition(
                BasePlatformsBridge.a(bridge, position)
        );
        BasePlatformsBridge.f(bridge).load();
    }
}
