package app.platform;

import android.view.View;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

/**
 * Shows or hides whatever BasePlatformsBridge.c yields, then restacks it.
 */
public class ShowPanelTask implements Runnable {

    public final BasePlatformsBridge bridge;
    public final boolean visible;

    public ShowPanelTask(BasePlatformsBridge bridge, boolean visible) {
        this.bridge = bridge;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Does nothing while BasePlatformsBridge.c yields null.
        if (BasePlatformsBridge.c(this.bridge) != null) {
            if (this.visible) {
                BasePlatformsBridge.c(this.bridge).setVisibility(View.VISIBLE);
            } else {
                BasePlatformsBridge.c(this.bridge).setVisibility(View.INVISIBLE);
            }
            // Order matters: b is raised first, so c ends on top.
            BasePlatformsBridge.b(this.bridge).bringToFront();
            BasePlatformsBridge.c(this.bridge).bringToFront();
        }
    }
}
