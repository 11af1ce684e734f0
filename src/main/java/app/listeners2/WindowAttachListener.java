/*
 * Feeds window attach and detach events from a ViewTreeObserver into the visibility state kept on
 * a ViewVisibilityEventListener. Each event notifies the inner listener only when it flips the
 * state. UNKNOWN is treated as differing from both VISIBLE and NOT_VISIBLE.
 */
package app.listeners2;

import android.view.ViewTreeObserver;

import com.dorlebex.sdk.api.general.ViewVisibilityEventListener;

public class WindowAttachListener implements ViewTreeObserver.OnWindowAttachListener
{
    /**
     * Shared with the other listeners in this package, which read and write the same state through
     * the static accessors. Whichever event arrives first sets the state, and the later ones are
     * suppressed.
     */
    public final ViewVisibilityEventListener listener;

    public WindowAttachListener(ViewVisibilityEventListener paramViewVisibilityEventListener)
    {
        this.listener = paramViewVisibilityEventListener;
    }

    @Override
    public void onWindowAttached()
    {
        // Starting from UNKNOWN or NOT_VISIBLE, an attach moves the state to VISIBLE. Starting
        // from VISIBLE, nothing happens. For example, an attach that follows a view attach reports
        // nothing new.
        if ((ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN) || (ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.NOT_VISIBLE))
        {
            ViewVisibilityEventListener.setViewState(this.listener, ViewVisibilityEventListener.ViewState.VISIBLE);
            // The state is updated even when getListener(listener) yields null; only the callback is
            // skipped.
            if (ViewVisibilityEventListener.getListener(this.listener) != null) {
                ViewVisibilityEventListener.getListener(this.listener).onViewBecameVisible(true);
            }
        }
    }

    @Override
    public void onWindowDetached()
    {
        // A detach that finds the state already NOT_VISIBLE, for example because of a focus loss,
        // neither resets the state nor calls back.
        if ((ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN) || (ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.VISIBLE))
        {
            // The state is written before the callback, so the listener observes NOT_VISIBLE if it
            // reads the state.
            ViewVisibilityEventListener.setViewState(this.listener, ViewVisibilityEventListener.ViewState.NOT_VISIBLE);
            if (ViewVisibilityEventListener.getListener(this.listener) != null) {
                ViewVisibilityEventListener.getListener(this.listener).onViewBecameVisible(false);
            }
        }
    }
}
