/*
 * Tracks the panel's expand animation, moving the handle to its opened look as expansion begins
 * and recording the open state once it ends.
 */
package app.panel.listeners;

import android.animation.Animator;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;

public class PanelExpandAnimationListener implements Animator.AnimatorListener {

    public final AbstractPanelView panelView;

    public PanelExpandAnimationListener(AbstractPanelView panelView) { this.panelView = panelView; }

    @Override
    public void onAnimationStart(Animator animation) {

        // The handle is set to OPENED at the start rather than the end, so it shows opened while
        // the panel is still moving; the collapse path sets CLOSED only at the end.
        panelView.mPanelHandle.setPanelButtonState(PanelHandle.PANEL_HANDLE_VIEW_STATE.OPENED);

        GenAnimator.animateHandleOpen(panelView.mPanelHandle, null);

        panelView.onExpandPanelAnimationStarted();
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        panelView.mIsAnimationRunning = false;
        panelView.mPanelState = AbstractPanelView.PanelViewState.OPEN;

        // The listener is optional; it is notified after the state is OPEN, so it can read the
        // final state.
        if (panelView.mIOnPanelViewEventListener != null)
            panelView.mIOnPanelViewEventListener.onPanelViewExpanded();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
