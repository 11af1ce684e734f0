/*
 * Runnable that calls onDonePlayBack on the wrapper's listener, if one is set.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;

public class PlaybackDoneTask implements Runnable {

    public final HtmlViewWrapper wrapper;

    public PlaybackDoneTask(HtmlViewWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        // Reading the field once means the null check and the call use the same listener.
        final IOnHtmlWebViewInterface listener = wrapper.mHtmlWeViewListener;
        if (listener != null) {
            listener.onDonePlayBack();
        }
    }
}
