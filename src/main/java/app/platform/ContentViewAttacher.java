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
        // When a(bridge) is false, attaches b's container full screen to the activity, then calls
        // a(bridge, true).
        if (!BasePlatformsBridge.a(bridge)) {
            bridge.mActivity.addContentView(BasePlatformsBridge.b(bridge),
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
            BasePlatformsBridge.a(bridge, true);
            BasePlatformsBridge.b(bridge).bringToFront();
        }
    }
}
