package app.webview.bridge;

import com.dorlebex.sdk.api.general.IViewVisibilityEventListener;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlFiveWebView;

public class HtmlVisibilityListener implements IViewVisibilityEventListener {
    public final HtmlFiveWebView view;

    public HtmlVisibilityListener(HtmlFiveWebView view) {
        this.view = view;
    }

    @Override
    public void onViewBecameVisible(boolean becameVisible) {
        // Visibility changes are forwarded only while the view has a visibility listener; otherwise
        // they are dropped.
        if (HtmlFiveWebView.getVisibilityListener(this.view) != null) {
            HtmlFiveWebView.getVisibilityListener(this.view).onWebViewBecameVisible(becameVisible);
        }
    }
}
