/*
 * Hosts a banner inside a popup window. It lazily creates the popup and the banner on the bridge,
 * puts the banner into the popup and starts loading. Showing waits for PopupBannerListener's ready
 * callback and this creator's visible flag, which that listener reads.
 */
package app.platform;

import android.view.ViewGroup;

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
        // The window is made once, wrapping its content.
        // Its gravity is mapped through popupGravity and dragging is off.
        if (BasePlatformsBridge.popupWindow(bridge) == null) {
            BasePlatformsBridge.setPopupWindow(bridge, new DorlebexPopupWindow(bridge.mActivity, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            BasePlatformsBridge.popupWindow(bridge).setGravity(BasePlatformsBridge.popupGravity(bridge, gravity));
            BasePlatformsBridge.popupWindow(bridge).setDraggable(false);
        }

        // A banner already on the bridge, such as one set by BannerCreator, is reused with the
        // listener it already has, so this creator's listener is not attached.
        if (BasePlatformsBridge.banner(bridge) == null) {
            BasePlatformsBridge.setBanner(bridge, DorlebexSDK.getDorlebexBanner(bridge.mActivity));
            BasePlatformsBridge.banner(bridge).setDorlebexBannerListener(new PopupBannerListener(this));
        }

        // The banner is added to the popup on every run, not only when either of them was just
        // created.
        BasePlatformsBridge.popupWindow(bridge).addView(BasePlatformsBridge.banner(bridge));
        BasePlatformsBridge.banner(bridge).load();
    }
}
