package app.platform;

import android.view.View;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

/**
 * Shows or hides the bridge.s panel view, then restacks it.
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
        // Does nothing while there is no panel view.
        if (BasePlatformsBridge.panelView(this.bridge) != null) {
            if (this.visible) {
                BasePlatformsBridge.panelView(this.bridge).setVisibility(View.VISIBLE);
            } else {
                BasePlatformsBridge.panelView(this.bridge).setVisibility(View.INVISIBLE);
            }
            // Order matters: the container is raised first, so the panel ends on top.
            BasePlatformsBridge.container(this.bridge).bringToFront();
            BasePlatformsBridge.panelView(this.bridge).bringToFront();
        }
    }
}
