/*
 * Handles a tap on a panel item by playing a click animation on the tapped view, after which
 * AboutDialogAnimationListener opens the about dialog centred on screen.
 */
package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;

public class PanelItemClickListener implements View.OnClickListener {

    public final AbstractPanelView panelView;

    public PanelItemClickListener(AbstractPanelView panelView) { this.panelView = panelView; }

    @Override
    public void onClick(View v) { GenAnimator.clickItemAnimation(v, 80,
            new AboutDialogAnimationListener(this)); }
}
