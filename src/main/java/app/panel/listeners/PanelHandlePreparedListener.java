/*
 * Once the panel handle reports it is prepared, marks the panel prepared and grows the handle into
 * view, with PanelInitialAnimationListener finishing the setup.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;

public class PanelHandlePreparedListener implements PanelHandle.IonPanelHandlePreparedListener {

    public final AbstractPanelView panelView;

    public PanelHandlePreparedListener(AbstractPanelView abstractPanelView) { this.panelView = abstractPanelView; }

    @Override
    public void onPanelPrepared() {

        // Setting the flag first keeps PanelContentLoadCallback from calling preparePanel again on
        // later loads.
        panelView.mIsPanelPrepared = true;
        GenAnimator.playGrowAnimation(panelView.mPanelHandle, 350, 0, null,
                new PanelInitialAnimationListener(this));
    }
}
