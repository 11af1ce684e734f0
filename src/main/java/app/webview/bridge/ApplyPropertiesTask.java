/*
 * Runnable that parses the stored properties string as JSON and passes the resulting object to the
 * wrapper's web view through applyProperties. If parsing throws JSONException, nothing is applied
 * and nothing is reported.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyPropertiesTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String properties;

    public ApplyPropertiesTask(HtmlViewWrapper wrapper, String properties) {
        this.wrapper = wrapper;
        this.properties = properties;
    }

    @Override
    public void run() {
        try {
            wrapper.mWebView.applyProperties(new JSONObject(properties));
        } catch (final JSONException e) {
            // Ignore...
        }
    }
}
