/*
 * Click listener whose handler does nothing. Setting it still makes the view clickable, so taps
 * stop at that view.
 */
package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;

public class NoOpPanelClickListener implements View.OnClickListener {
    public final AbstractPanelView view;

    public NoOpPanelClickListener(AbstractPanelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        //do nothing
    }
}
