/*
 * Runnable that invokes a named page function with one boolean argument through the wrapper.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class InvokeJsFlagTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String functionName;
    public final boolean flag;

    public InvokeJsFlagTask(HtmlViewWrapper wrapper, String functionName, boolean flag) {
        this.wrapper = wrapper;
        this.functionName = functionName;
        this.flag = flag;

    }

    @Override
    public void run() {
        // Builds a javascript: URL with the flag inside single quotes, so the function receives
        // the string 'true' or 'false' rather than a boolean.
        wrapper.invokeJSfunction("javascript:" + functionName + "('" + flag + "');");
    }
}
