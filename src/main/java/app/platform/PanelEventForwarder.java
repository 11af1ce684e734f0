/*
 * Forwards the panel view's collapsed, expanded and ready events, one to one, to the matching
 * callbacks on the owning PanelCreator's bridge.
 */
package app.platform;

import com.dorlebex.sdk.api.interfaces.IOnPanelViewEventListener;

public class PanelEventForwarder implements IOnPanelViewEventListener {

    public final PanelCreator owner;

    public PanelEventForwarder(PanelCreator owner) {
        this.owner = owner;
    }

    @Override
    public void onPanelViewCollapsed() {
        owner.bridge.onClbkPanelViewCollapsed();
    }

    @Override
    public void onPanelViewExpanded() {
        owner.bridge.onClbkPanelViewExpanded();
    }

    @Override
    public void onPanelReady() {
        owner.bridge.onClbkPanelViewReady();
    }
}
