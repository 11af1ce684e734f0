package app.platform;

import android.view.ViewGroup;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class ContentViewAttacher implements Runnable {

    public final BasePlatformsBridge bridge;

    public ContentViewAttacher(BasePlatformsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        // When the container is not attached, attaches it full screen to the activity, then marks
        // it attached.
        if (!BasePlatformsBridge.isContainerAttached(bridge)) {
            bridge.mActivity.addContentView(BasePlatformsBridge.container(bridge),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            BasePlatformsBridge.setContainerAttached(bridge, true);
            BasePlatformsBridge.container(bridge).bringToFront();
        }
    }
}
