/*
 * Expands the bridge's panel view when run, but only when one exists and is not yet expanded, so
 * repeated runs change nothing.
 */
package app.platform;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class ExpandPanelTask implements Runnable {

    public final BasePlatformsBridge bridge;

    public ExpandPanelTask(BasePlatformsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (BasePlatformsBridge.panelView(this.bridge) != null && !BasePlatformsBridge.panelView(this.bridge).getIsPanelViewExpanded()) {
            BasePlatformsBridge.panelView(this.bridge).expandPanelView();
        }
    }
}
