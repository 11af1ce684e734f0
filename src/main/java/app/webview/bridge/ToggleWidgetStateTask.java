/*
 * Runnable that forwards an enabled or disabled state to the wrapper's HTML web view listener
 * through toggleWidgetState. When no listener is set, the request is dropped.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;

public class ToggleWidgetStateTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final boolean enabled;

    public ToggleWidgetStateTask(HtmlViewWrapper wrapper, boolean enabled) {
        this.wrapper = wrapper;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        final IOnHtmlWebViewInterface listener = wrapper.mHtmlWeViewListener;
        if (listener != null) {
            listener.toggleWidgetState(enabled);
        }
    }
}
