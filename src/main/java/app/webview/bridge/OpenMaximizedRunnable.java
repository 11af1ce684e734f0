/*
 * Tells the wrapper's HTML listener to open the maximized view. When no listener is set, the call
 * does nothing.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class OpenMaximizedRunnable implements Runnable {
    public final HtmlViewWrapper wrapper;

    public OpenMaximizedRunnable(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (this.wrapper.mHtmlWeViewListener != null) {
            this.wrapper.mHtmlWeViewListener.onOpenMaximized();
        }
    }
}
