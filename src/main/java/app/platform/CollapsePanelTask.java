/*
 * Collapses a bridge's panel view when run, but only when the panel exists and reports itself
 * expanded, so a missing or already collapsed panel is left alone.
 */
package app.platform;

import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;

public class CollapsePanelTask implements Runnable {

    public final BasePlatformsBridge bridge;

    public CollapsePanelTask(BasePlatformsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        if (BasePlatformsBridge.panelView(this.bridge) != null && BasePlatformsBridge.panelView(this.bridge).getIsPanelViewExpanded()) {
            BasePlatformsBridge.panelView(this.bridge).collapsePanelView();
        }
    }
}
