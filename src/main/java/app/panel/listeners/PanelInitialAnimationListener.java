/*
 * Completes panel setup after the handle's grow animation started by PanelHandlePreparedListener,
 * through which it reaches the panel. Both ends of the animation bring the panel forward and focus
 * it; the end also settles the panel in the CLOSED state, reports it shown if visible, signals
 * readiness and logs a critical-level panel button view event.
 */
package app.panel.listeners;

import android.animation.Animator;
import android.view.View;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;

public class PanelInitialAnimationListener implements Animator.AnimatorListener {

    public final PanelHandlePreparedListener owner;

    public PanelInitialAnimationListener(PanelHandlePreparedListener owner) { this.owner = owner; }

    @Override
    public void onAnimationStart(Animator animation) {

        // The handle starts in the CLOSED button state, matching the panel state set when the
        // animation ends.
        owner.panelView.mPanelHandle.setPanelButtonState(PanelHandle.PANEL_HANDLE_VIEW_STATE.CLOSED);
        owner.panelView.requestFocus();
        owner.panelView.bringToFront();
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // The state ends as CLOSED because the handle has grown in while the panel itself is not
        // expanded.
        owner.panelView.mIsAnimationRunning = false;
        owner.panelView.requestFocus();
        owner.panelView.bringToFront();
        owner.panelView.mPanelState = AbstractPanelView.PanelViewState.CLOSED;

        // Shown is reported only when the panel is VISIBLE as the animation ends; an invisible or
        // gone panel skips it, while onPanelReady and the log still happen.
        if (owner.panelView.getVisibility() == View.VISIBLE)
            AbstractPanelView.onPanelShown(owner.panelView);

        // onPanelReady fires only when a listener is set.
        if (owner.panelView.mIOnPanelViewEventListener != null)
            owner.panelView.mIOnPanelViewEventListener.onPanelReady();

        // send log
        EventManager.getInstance(owner.panelView.getContext()).logEvent(owner.panelView.getContext(),
                WidgetType.WIDGET_TYPE_PANEL.getStringValue(), owner.panelView.mStyleId,
                EventManager.LOG_CRITICAL_LEVEL, "SDK", "Button View", "Panel Button View");
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
