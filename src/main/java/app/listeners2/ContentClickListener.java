/*
 * Decides what happens after the parental-lock check for a tapped content item. With no lock, or
 * with a correct password, the item opens through ContentExecutionHandler.openContentItem, using
 * the values captured by the constructor unchanged. A wrong password opens nothing and only logs
 * an event.
 */
package app.listeners2;

import android.content.Context;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.structure.ContentItem;

final public class ContentClickListener implements ContentExecutionHandler.IOnParentalLockStatusListener {
    final public Context context;
    final public ContentItem item;
    final public String widgetType;
    final public String styleId;
    final public int positionIndex;

    public ContentClickListener(Context context, ContentItem item, String widgetType, String styleId, int positionIndex) {
        this.context = context;
        this.item = item;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.positionIndex = positionIndex;
    }

    @Override
    public void onLockActive(boolean isPasswordOk) {
        if (isPasswordOk)
            ContentExecutionHandler.openContentItem(context, item, widgetType, styleId, positionIndex);
        else {
            // The log entry carries the item's id, so each rejected attempt can be tied to the
            // item it was for.
            EventManager.getInstance(context).logEvent(
                    context, widgetType, styleId, EventManager.LOG_NORMAL_LEVEL, null, "Sponsored Content", "Incorrect Password", item.getId());
        }
    }

    @Override
    public void onLockNotActive() {
        ContentExecutionHandler.openContentItem(context, item, widgetType, styleId, positionIndex);
    }
}
