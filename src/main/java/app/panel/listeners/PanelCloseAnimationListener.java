/*
 * Drives the panel's close animation, reaching the panel through the PanelLayoutFinishedListener
 * that created it. At the start the handle animates closed and the panel takes focus and moves to
 * the front; at the end the panel is emptied and a fresh panel content load is requested.
 */
package app.panel.listeners;

import android.animation.Animator;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.enums.WidgetType;

public class PanelCloseAnimationListener implements Animator.AnimatorListener {

    public final PanelLayoutFinishedListener layoutListener;

    public PanelCloseAnimationListener(PanelLayoutFinishedListener layoutListener) { this.layoutListener = layoutListener; }

    @Override
    public void onAnimationStart(Animator animation) {

        GenAnimator.animateHandleClose(layoutListener.panelView.mPanelHandle, null);
        layoutListener.panelView.requestFocus();
        layoutListener.panelView.bringToFront();
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // Clearing content before the load-start notice and the load request means the panel shows
        // nothing stale while new items are fetched by style id.
        layoutListener.panelView.clearPanelContent();
        layoutListener.panelView.onContentDataLoadStarted();
        layoutListener.panelView.mContentLogicLoader.loadContent(layoutListener.panelView.getContext(),
                WidgetType.WIDGET_TYPE_PANEL.getStringValue(), layoutListener.panelView.mStyleId);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
