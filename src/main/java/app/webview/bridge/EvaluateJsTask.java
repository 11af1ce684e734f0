/*
 * Runnable that runs a JavaScript string in the wrapper's web view. On API 19 (KitKat) and later
 * it uses evaluateJavascript with a JsResultLogger callback, and on older versions it uses
 * loadUrl; a null web view skips the call.
 */
package app.webview.bridge;

import android.os.Build;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class EvaluateJsTask implements Runnable {

    public final  HtmlViewWrapper wrapper;
    public final  String          javascript;

    public EvaluateJsTask(HtmlViewWrapper wrapper, String javascript) {
        this.wrapper = wrapper;
        this.javascript = javascript;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (wrapper.mWebView != null) {
                    wrapper.mWebView.evaluateJavascript(javascript, new JsResultLogger(this));
                }
            } else {
                if (wrapper.mWebView != null) {
                    wrapper.mWebView.loadUrl(javascript);
                }
            }
        } catch (final Exception exception) {
            // If anything in the try block throws, the same string is sent once more through
            // loadUrl, again only when the web view is non-null.
            if (wrapper.mWebView != null) {
                wrapper.mWebView.loadUrl(javascript);
            }
        }
    }
}
