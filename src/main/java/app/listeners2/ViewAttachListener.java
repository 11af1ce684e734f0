package app.listeners2;

import android.view.View;

import com.dorlebex.sdk.api.general.ViewVisibilityEventListener;

/**
 * Tracks view attach and detach and sets the shared visibility state.
 */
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
        // The observer is fetched again on each attach. A view's ViewTreeObserver is not
        // guaranteed to stay the same across attach cycles.
        ViewVisibilityEventListener.a(this.listener, ViewVisibilityEventListener.d(this.listener).getViewTreeObserver());
        ViewVisibilityEventListener.b(this.listener, ViewVisibilityEventListener.c(this.listener));
        // Same guard as the window listeners: notify only on a change into VISIBLE.
        if ((ViewVisibilityEventListener.a(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN) || (ViewVisibilityEventListener.a(this.listener) == ViewVisibilityEventListener.ViewState.NOT_VISIBLE))
        {
            ViewVisibilityEventListener.a(this.listener, ViewVisibilityEventListener.ViewState.VISIBLE);
            if (ViewVisibilityEventListener.b(this.listener) != null) {
                ViewVisibilityEventListener.b(this.listener).onViewBecameVisible(true);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(View paramView)
    {
        if ((ViewVisibilityEventListener.a(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN) || (ViewVisibilityEventListener.a(this.listener) == ViewVisibilityEventListener.ViewState.VISIBLE))
        {
            ViewVisibilityEventListener.a(this.listener, ViewVisibilityEventListener.ViewState.NOT_VISIBLE);
            if (ViewVisibilityEventListener.b(this.listener) != null) {
                ViewVisibilityEventListener.b(this.listener).onViewBecameVisible(false);
            }
        }
        // Runs on every detach, after any NOT_VISIBLE notification, whatever the prior state.
        ViewVisibilityEventListener.c(this.listener, ViewVisibilityEventListener.c(this.listener));
    }
}
