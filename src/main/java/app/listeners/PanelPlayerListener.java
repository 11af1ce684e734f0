/*
 * Relays player close and open events first to the panel's player listener, then to the inner
 * panel when it is a FamilyPanelView, which resumes or pauses. Each callback reads both targets
 * again through PanelView's static getters and skips a target that is null. An inner panel of any
 * other type gets no call.
 */
package app.listeners;

import com.dorlebex.sdk.api.PanelView;
import com.dorlebex.sdk.api.interfaces.DorlebexPlayerEventHelper;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;

/**
 * Forwards player open and close notifications to the panel.
 */
public class PanelPlayerListener implements DorlebexPlayerEventHelper.IPlayerListener {

    public final PanelView panelView;

    public PanelPlayerListener(PanelView panelView) {
        this.panelView = panelView;
    }

    @Override
    public void onClose(boolean isAutoPlayerClose) {
        // The listener is told first, and the panel resumes after it; isAutoPlayerClose is passed
        // only to the panel.
        if (PanelView.getPlayerListener(panelView) != null) {
            PanelView.getPlayerListener(panelView).onPlayerClose();
        }

        if (PanelView.getInnerPanel(panelView) != null) {
            if (PanelView.getInnerPanel(panelView) instanceof FamilyPanelView) {
                ((FamilyPanelView) PanelView.getInnerPanel(panelView)).resumeAction(isAutoPlayerClose);
            }
        }
    }

    @Override
    public void onOpen(boolean isAutoPlayerOpen) {
        // Opening mirrors onClose: the listener hears onPlayerOpen first, then a FamilyPanelView
        // pauses, told whether the player opened automatically.
        if (PanelView.getPlayerListener(panelView) != null) {
            PanelView.getPlayerListener(panelView).onPlayerOpen();
        }

        if (PanelView.getInnerPanel(panelView) != null) {
            if (PanelView.getInnerPanel(panelView) instanceof FamilyPanelView) {
                ((FamilyPanelView) PanelView.getInnerPanel(panelView)).pauseAction(isAutoPlayerOpen);
            }
        }
    }
}
