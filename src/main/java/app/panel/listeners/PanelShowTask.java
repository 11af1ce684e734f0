/*
 * Runnable posted by PanelDelayedClickListener. When its delay ends, it dispatches the handle
 * click for the tapped view to that listener's panel.
 */
package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;

public class PanelShowTask implements Runnable {
    public final PanelDelayedClickListener owner;
    public final View view;

    public PanelShowTask(PanelDelayedClickListener owner, View currentView) {
        this.owner = owner;
        this.view = currentView;
    }

    @Override
    public void run() {
        PanelHandle.dispatchHandleClick(owner.panel, view);
    }
}
