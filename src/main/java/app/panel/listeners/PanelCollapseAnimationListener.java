/*
 * Reacts to the panel's collapse animation. Unlike the close path, it requests new panel content
 * as soon as collapsing begins, then at the end records the closed state in the handle, the
 * running flag and the panel state before notifying any listener.
 */
package app.panel.listeners;

import android.animation.Animator;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.PanelHandle;

public class PanelCollapseAnimationListener implements Animator.AnimatorListener {

    public final AbstractPanelView panelView;

    public PanelCollapseAnimationListener(AbstractPanelView panelView) { this.panelView = panelView; }

    @Override
    public void onAnimationStart(Animator animator) {

        // The handle close animation runs with no listener, alongside the content load that starts
        // right after.
        GenAnimator.animateHandleClose(panelView.mPanelHandle, null);
        panelView.onContentDataLoadStarted();
        panelView.mContentLogicLoader.loadContent(panelView.getContext(), WidgetType.WIDGET_TYPE_PANEL.getStringValue(),
                panelView.mStyleId);

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        panelView.mPanelHandle.setPanelButtonState(PanelHandle.PANEL_HANDLE_VIEW_STATE.CLOSED);
        panelView.mIsAnimationRunning = false;
        panelView.onCollapsePanelAnimationEnded();
        // The panel state is set only after onCollapsePanelAnimationEnded runs, so that hook still
        // sees the previous state.
        panelView.mPanelState = AbstractPanelView.PanelViewState.CLOSED;

        // The external listener is optional; it is told last, once every field reflects the
        // collapsed panel.
        if (panelView.mIOnPanelViewEventListener != null)
            panelView.mIOnPanelViewEventListener.onPanelViewCollapsed();
    }

    @Override
    public void onAnimationCancel(Animator animation) { }

    @Override
    public void onAnimationRepeat(Animator animation) { }
}
