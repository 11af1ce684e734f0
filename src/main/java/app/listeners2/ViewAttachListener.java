/*
 * Tracks whether a view is visible from the moment its view attaches to or detaches from a window,
 * and keeps a three-valued state (UNKNOWN, VISIBLE, NOT_VISIBLE) on the shared
 * ViewVisibilityEventListener through its static accessors. On attach it stores the view's current
 * ViewTreeObserver, registers window listeners on it and reports visible. On detach it reports not
 * visible and unregisters from that same stored observer. A callback fires only when the state
 * changes, so repeated attaches or detaches do not repeat the notification.
 */
package app.listeners2;

import android.view.View;

import com.dorlebex.sdk.api.general.ViewVisibilityEventListener;

public class ViewAttachListener implements View.OnAttachStateChangeListener
{
    public final ViewVisibilityEventListener listener;

    public ViewAttachListener(ViewVisibilityEventListener paramViewVisibilityEventListener)
    {
        this.listener = paramViewVisibilityEventListener;
    }

    @Override
    public void onViewAttachedToWindow(View paramView)
    {
        // The observer is fetched again on each attach because a view's ViewTreeObserver is not
        // guaranteed to stay valid across attachments. Storing it lets detach remove the listeners
        // from the same observer they were added to.
        ViewVisibilityEventListener.setViewTreeObserver(this.listener, ViewVisibilityEventListener.getView(this.listener).getViewTreeObserver());
        ViewVisibilityEventListener.addWindowListeners(this.listener, ViewVisibilityEventListener.getViewTreeObserver(this.listener));
        // UNKNOWN counts as a change in either direction, so the first event after creation
        // notifies, whether it is an attach or a detach.
        if ((ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN) || (ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.NOT_VISIBLE))
        {
            // The state is set before the callback, so a listener that queries the state during
            // onViewBecameVisible already sees VISIBLE.
            ViewVisibilityEventListener.setViewState(this.listener, ViewVisibilityEventListener.ViewState.VISIBLE);
            if (ViewVisibilityEventListener.getListener(this.listener) != null) {
                ViewVisibilityEventListener.getListener(this.listener).onViewBecameVisible(true);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View paramView)
    {
        // Already NOT_VISIBLE, for example after losing window focus, means no second false
        // notification.
        if ((ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN) || (ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.VISIBLE))
        {
            ViewVisibilityEventListener.setViewState(this.listener, ViewVisibilityEventListener.ViewState.NOT_VISIBLE);
            if (ViewVisibilityEventListener.getListener(this.listener) != null) {
                ViewVisibilityEventListener.getListener(this.listener).onViewBecameVisible(false);
            }
        }
        // Removal runs outside the state check, so the window listeners are unregistered even when
        // no visibility change is reported.
        ViewVisibilityEventListener.removeWindowListeners(this.listener, ViewVisibilityEventListener.getViewTreeObserver(this.listener));
    }
}
