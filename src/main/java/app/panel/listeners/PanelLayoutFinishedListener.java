/*
 * When the panel's global layout finishes, starts the panel close animation on its container and
 * inner container for the panel type, handing control to PanelCloseAnimationListener, which
 * reloads content when the animation ends.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;

public class PanelLayoutFinishedListener implements Utils.OnGlobalLayoutFinishedListener {

    public final AbstractPanelView panelView;

    public PanelLayoutFinishedListener(AbstractPanelView panelView) { this.panelView = panelView; }

    @Override
    public void onLayoutFinished() {

        GenAnimator.closePanelView(panelView.mContainer,
                0, panelView.mInnerContainer, panelView.mPanelType, new PanelCloseAnimationListener(this));
    }
}
