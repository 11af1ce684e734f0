/*
 * Sets the maximized dialog's web view alpha to 1, making it fully opaque when the runnable
 * executes.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.MaximizedViewDialog;

public class MaximizedAlphaRunnable implements Runnable {
    public final MaximizedViewDialog dialog;

    public MaximizedAlphaRunnable(MaximizedViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.dialog.mWebView.setAlpha(1.0F);
    }
}
