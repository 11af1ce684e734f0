/*
 * Maps window focus changes onto the visibility state held by a ViewVisibilityEventListener: focus
 * lost means NOT_VISIBLE and focus gained means VISIBLE. The inner listener is told only when the
 * state actually changes, and UNKNOWN counts as a change either way.
 */
package app.listeners2;

import android.view.ViewTreeObserver;

import com.dorlebex.sdk.api.general.ViewVisibilityEventListener;

public class WindowFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
	/**
	 * The same object is updated by the attach listeners, so a focus event can be suppressed
	 * because an attach or detach already set that state.
	 */
	public final ViewVisibilityEventListener listener;

	public WindowFocusListener(ViewVisibilityEventListener paramViewVisibilityEventListener) {
		this.listener = paramViewVisibilityEventListener;
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Losing focus is treated as the view no longer being visible, even though the view may
		// still be drawn on screen.
		if (!(hasWindowFocus)) {
			// From UNKNOWN or VISIBLE the state moves to NOT_VISIBLE. A second focus loss in a row
			// finds NOT_VISIBLE and does nothing.
			if (ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN || ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.VISIBLE) {
				ViewVisibilityEventListener.setViewState(this.listener, ViewVisibilityEventListener.ViewState.NOT_VISIBLE);
				if (ViewVisibilityEventListener.getListener(this.listener) != null) {
					ViewVisibilityEventListener.getListener(this.listener).onViewBecameVisible(false);
				}
			}
		} else if (ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.UNKNOWN || ViewVisibilityEventListener.getViewState(this.listener) == ViewVisibilityEventListener.ViewState.NOT_VISIBLE) {
			// Reached only when focus is gained and the state was UNKNOWN or NOT_VISIBLE. If the
			// state was already VISIBLE, the method returns without a callback.
			ViewVisibilityEventListener.setViewState(this.listener, ViewVisibilityEventListener.ViewState.VISIBLE);
			if (ViewVisibilityEventListener.getListener(this.listener) != null) {
				ViewVisibilityEventListener.getListener(this.listener).onViewBecameVisible(true);
			}
		}
	}
}
