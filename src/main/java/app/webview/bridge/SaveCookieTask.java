/*
 * Runnable that stores a key/value pair through SdkCookieManager, scoped by the wrapper's context,
 * widget type and page URL. The storage life is chosen from the storageLife string.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.general.utils.SdkCookieManager;
import com.dorlebex.sdk.api.general.utils.StorageLife;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class SaveCookieTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String cookieKey;
    public final String cookieValue;
    public final String storageLife;

    public SaveCookieTask(HtmlViewWrapper wrapper, String cookieKey, String cookieValue, String storageLife) {
        this.wrapper = wrapper;
        this.cookieKey = cookieKey;
        this.cookieValue = cookieValue;
        this.storageLife = storageLife;
    }

    @Override
    public void run() {
        // StorageLife.valueOf needs an exact constant name. A null or unknown storageLife is
        // logged and nothing is saved.
        try {
            // All arguments are evaluated before saveData runs, so a bad storageLife throws before
            // anything is written.
            SdkCookieManager.saveData(
                    wrapper.getContext(),
                    wrapper.mWidgetType,
                    wrapper.mHtmlPageUrl,
                    cookieKey,
                    cookieValue,
                    StorageLife.valueOf(storageLife));
        } catch (IllegalArgumentException | NullPointerException e) {
            // The catch also covers these exception types when they are raised inside saveData,
            // and logs them with the same message.
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "saveData: bad storage life " + storageLife);
        }
    }
}
