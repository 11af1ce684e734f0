package app.platform;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;
import com.dorlebex.sdk.api.platforms.DorlebexPopupWindow;

public class PopupCreator implements Runnable {

    public final BasePlatformsBridge bridge;
    public final int gravity;
    public final boolean visible;

    public PopupCreator(BasePlatformsBridge bridge, int gravity, boolean visible) {
        this.bridge = bridge;
        this.gravity = gravity;
        this.visible = visible;
    }

    @Override
    public void run() {
        // The window is made once with -2 sizes, the value of ViewGroup.LayoutParams.WRAP_CONTENT.
        // Its gravity is mapped through b and dragging is off.
        if (BasePlatformsBridge.g(bridge) == null) {
            BasePlatformsBridge.a(bridge, new DorlebexPopupWindow(bridge.mActivity, -2, -2));
            BasePlatformsBridge.g(bridge).setGravity(BasePlatformsBridge.b(bridge, gravity));
            BasePlatformsBridge.g(bridge).setDraggable(false);
        }

        // The listener is set only when the banner is newly obtained.
        if (BasePlatformsBridge.f(bridge) == null) {
            BasePlatformsBridge.a(bridge, DorlebexSDK.getDorlebexBanner(bridge.mActivity));
            BasePlatformsBridge.f(bridge).setDorlebexBannerListener(new PopupBannerListener(this));
        }

        // The add and load run on every call, not only when the objects are created.
        BasePlatformsBridge.g(bridge).addView(BasePlatformsBridge.f(bridge));
        BasePlatformsBridge.f(bridge).load();
    }
}
