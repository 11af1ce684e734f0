/*
 * Delays each handle tap by 180 ms on the panel's main handler. PanelShowTask then dispatches the
 * click for the tapped view.
 */
package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;

public class PanelDelayedClickListener implements View.OnClickListener {

    public final PanelHandle panel;

    public PanelDelayedClickListener(PanelHandle panelHandle) {
        this.panel = panelHandle;
    }

    @Override
    public void onClick(final View view) {
        PanelHandle.getMainHandler(panel).postDelayed(new PanelShowTask(PanelDelayedClickListener.this, view), 180L);
    }
}
