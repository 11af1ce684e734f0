/*
 * Runnable that starts the wrapper's loading progress animation when showLoading is true and stops
 * it when it is false.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class LoadingAnimationTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final boolean showLoading;

    public LoadingAnimationTask(HtmlViewWrapper wrapper, boolean showLoading) {
        this.wrapper = wrapper;
        this.showLoading = showLoading;
    }

    @Override
    public void run() {
        // mLoadingProgressView is used without a null check, so it must exist before this task
        // runs.
        if (showLoading) {
            wrapper.mLoadingProgressView.startLoadingAnimation();
        } else {
            wrapper.mLoadingProgressView.stopLoadingAnimation();
        }
    }
}
