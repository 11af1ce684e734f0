/*
 * Runnable that invokes a named page function with two string arguments through the wrapper. Each
 * argument is first turned into a single-quoted JavaScript literal.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class InvokeJsTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String functionName;
    public final String firstArg;
    public final String secondArg;

    public InvokeJsTask(
            HtmlViewWrapper wrapper,
            String functionName,
            String firstArg,
            String secondArg) {

        this.wrapper = wrapper;
        this.functionName = functionName;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public void run() {
        wrapper.invokeJSfunction("javascript:" + functionName + "(" + toJsStringLiteral(firstArg) + "," + toJsStringLiteral(secondArg) + "  );");
    }

    private static String toJsStringLiteral(String value) {
        final String text = String.valueOf(value);
        final StringBuilder builder = new StringBuilder(text.length() + 2);
        builder.append('\'');
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == ' ') {
                builder.append(c);
            } else {
                builder.append("\\u").append(Integer.toHexString(c | 0x10000).substring(1));
            }
        }
        builder.append('\'');
        return builder.toString();
    }
}
