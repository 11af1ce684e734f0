/*
 * Runs after the parental-lock check for an item that opens in Google Play. With no lock, or with
 * a correct password, it calls ContentExecutionHandler.onGooglePlayApp with the stored values. A
 * wrong password opens nothing.
 */
package app.listeners2;

import android.content.Context;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.structure.ContentItem;

final public class GooglePlayLaunchListener implements ContentExecutionHandler.IOnParentalLockStatusListener{
    final public Context context;
    final public ContentItem item;
    final public String widgetType;
    final public String styleId;
    final public int positionIndex;

    public GooglePlayLaunchListener(Context context, ContentItem item, String widgetType, String styleId, int positionIndex) {
        this.context = context;
        this.item = item;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.positionIndex = positionIndex;
    }

    @Override
    public void onLockActive(boolean isPasswordOk) {
        if (isPasswordOk)
            ContentExecutionHandler.onGooglePlayApp(context, item, widgetType, styleId, positionIndex);
        else {
            // This logs under the "SDK" category rather than "Sponsored Content" and records the
            // item's id, so these events are counted apart from the other lock listeners' events.
            EventManager.getInstance(context).logEvent(
                    context, widgetType, styleId, EventManager.LOG_NORMAL_LEVEL, null, "SDK", "Incorrect Password", item.getId());
        }
    }

    @Override
    public void onLockNotActive() {
        ContentExecutionHandler.onGooglePlayApp(context, item, widgetType, styleId, positionIndex);
    }
}
