/*
 * ValueCallback that EvaluateJsTask passes to evaluateJavascript. When the script's result
 * arrives, it writes a debug log line holding the task's script and the returned value.
 */
package app.webview.bridge;

import android.webkit.ValueCallback;

import com.dorlebex.sdk.api.general.utils.SDKLogger;

/**
 * Custom ValueCallback class to allow getting the result.
 */
public class JsResultLogger implements ValueCallback<String> {

    public final EvaluateJsTask task;

    public JsResultLogger(EvaluateJsTask task) {
        this.task = task;
    }

    @Override
    public void onReceiveValue(final String result) {
        SDKLogger.printDebugLog("DorlebexBannerPresenter invokeJSfunction (" + task.javascript + ") | evaluateJS return value = " + result);
    }
}
