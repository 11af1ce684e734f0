package com.dorlebex.sdk.api.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.structure.ContentItem;

/**
 * Opens content items.
 */
public class ContentExecutionHandler {

    public interface IOnParentalLockStatusListener {
        void onLockActive(boolean isPasswordOk);

        void onLockNotActive();
    }

    /** Opens the promoted app's store page (the item id is its package) and logs the click. */
    public static void onPromotedAppItemClick(Context ctx, ContentItem item, String widgetType,
                                              String styleId, int positionIndex, boolean fromWidget) {
        ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + item.getId())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Event event = new Event();
        event.addParameterToJsonObject("ItemID", item.getId());
        event.addParameterToJsonObject("AdvertiserID", item.getAdvertiserID());
        event.addParameterToJsonObject("Position", String.valueOf(positionIndex));
        EventManager.getInstance(ctx).logEvent(ctx, widgetType, styleId, EventManager.LOG_CRITICAL_LEVEL,
                event, "Sponsored Content", "Click", item.getName());
    }
}
