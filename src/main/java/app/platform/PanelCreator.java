/*
 * Builds the bridge's panel view once, from integer codes for panel side and handle position. It
 * stores the view on the bridge, configures it, attaches forwarders that pass panel and player
 * events to the bridge, adds it to the bridge's container, and hides it when not asked to be
 * visible.
 */
package app.platform;

import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.PanelView;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;
import com.dorlebex.sdk.api.ui_views.panel_view.HANDLE_POSITION;
import com.dorlebex.sdk.api.ui_views.panel_view.PANEL_TYPE;

public class PanelCreator implements Runnable {

    public final BasePlatformsBridge bridge;
    public final int type;
    public final int position;
    public final boolean visible;

    public PanelCreator(BasePlatformsBridge bridge, int type, int position, boolean visible) {
        this.bridge = bridge;
        this.type = type;
        this.position = position;
        this.visible = visible;
    }

    @Override
    public void run() {
        // Only a run that finds no panel on the bridge does anything, so type, position and
        // visible on later creators are ignored while a panel exists.
        if (BasePlatformsBridge.panelView(bridge) == null) {
            // These defaults cover codes outside 0 to 3. For example, type 7 and position 9 leave
            // BOTTOM and START unchanged after both switches.
            PANEL_TYPE panelType = PANEL_TYPE.BOTTOM;
            HANDLE_POSITION handlePos = HANDLE_POSITION.START;

            // Panel type codes: 0 bottom, 1 top, 2 left, 3 right
            switch (type) {
                case 1:
                    panelType = PANEL_TYPE.TOP;
                    break;
                case 3:
                    panelType = PANEL_TYPE.RIGHT;
                    break;
                case 2:
                    panelType = PANEL_TYPE.LEFT;
                    break;
                case 0:
                    panelType = PANEL_TYPE.BOTTOM;
                    break;
            }

            // Handle position codes: 0 start, 1 center, 2 end, 3 none
            switch (position) {
                case 3:
                    handlePos = HANDLE_POSITION.NONE;
                    break;
                case 2:
                    handlePos = HANDLE_POSITION.END;
                    break;
                case 1:
                    handlePos = HANDLE_POSITION.CENTER;
                    break;
                case 0:
                    handlePos = HANDLE_POSITION.START;
                    break;
            }

            // The view is stored on the bridge first, because each step below reads it back
            // through panelView.
            BasePlatformsBridge.setPanelView(bridge, new PanelView(bridge.mActivity));
            BasePlatformsBridge.panelView(bridge).setPanelConfiguration(panelType, handlePos);
            // Both listeners keep this creator, and through it the bridge, as their target.
            BasePlatformsBridge.panelView(bridge).setOnPanelViewEventListener(new PanelEventForwarder(this));
            BasePlatformsBridge.panelView(bridge).setDorlebexPlayerListener(new PanelPlayerListener(this));

            if (!BasePlatformsBridge.hasParent(bridge, BasePlatformsBridge.panelView(bridge))) {
                // Unlike the full-width banner, the panel wraps its content in both directions.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                BasePlatformsBridge.container(bridge).addView(BasePlatformsBridge.panelView(bridge), lp);
                BasePlatformsBridge.panelView(bridge).bringToFront();
            }

            // An invisible panel is still created, configured and added, and INVISIBLE keeps its
            // layout space.
            if (!visible) {
                BasePlatformsBridge.panelView(bridge).setVisibility(View.INVISIBLE);
            }
        }
    }
}
