/*
 * Picks a listener for a clicked item by its type and link, then runs it at once or behind a
 * content-check ParentalLockDialog when the stored lock is on. The static openers launch the item:
 * openContentItem for browser links and web player items, onGooglePlayApp for store links, and
 * onPromotedAppItemClick for promoted apps, which also logs a critical click event. After the
 * choice, a restore task for the widget is posted on the main looper.
 */
package com.dorlebex.sdk.api.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.players.web_player.WebPlayerDialog;
import com.dorlebex.sdk.api.players.web_player.WebPlayerType;
import com.dorlebex.sdk.api.structure.ContentItem;

import app.listeners2.ContentClickListener;
import app.listeners2.ContentMessageHandler;
import app.listeners2.GooglePlayLaunchListener;
import app.listeners2.ParentalDialogResultListener;
import app.listeners2.PromotedAppLaunchListener;
import app.listeners2.RestoreClickTask;

/**
 * Opens content items.
 */
public class ContentExecutionHandler {

    public interface IOnParentalLockStatusListener {
        void onLockActive(boolean isPasswordOk);

        void onLockNotActive();
    }

    public interface IOnHandleClickListener {
        void onRestoreClick();
    }

    /**
     * Opens the item by its type, behind the parental lock when it is on; restore, when given,
     * hears afterwards that the widget may take clicks again.
     */
    public static void handleContentItemClick(Context ctx, ContentItem item, String widgetType, String styleId,
                                              int positionIndex, boolean fromWidget, IOnHandleClickListener restore) {
        IOnParentalLockStatusListener listener;
        // Order matters: a promoted app takes the promoted path even when its data is a store
        // link, and only other items are tested as store links.
        if (item.getContentType() == ContentType.PROMOTED_PLAY_APPLICATION) {
            listener = new PromotedAppLaunchListener(ctx, item, widgetType, styleId, positionIndex, fromWidget);
        } else if (isGooglePlayLink(item.getData())) {
            listener = new GooglePlayLaunchListener(ctx, item, widgetType, styleId, positionIndex);
        } else {
            listener = new ContentClickListener(ctx, item, widgetType, styleId, positionIndex);
        }
        // Lock on: the dialog opens at the screen centre as a content check, so even a right code
        // leaves the stored lock unchanged; the listener is wrapped in
        // ParentalDialogResultListener.
        if (ParentalLockDialog.isParentalLockActive(ctx)) {
            ParentalLockDialog.startParentalDialog(ctx, true, 0.5f, 0.5f, new ParentalDialogResultListener(listener));
        } else {
            // Lock off: the item opens straight away with no dialog.
            listener.onLockNotActive();
        }
        // Posted rather than run, so restore hears on a later main-thread turn, after the dialog
        // or launch started above; this happens whether or not the lock is on.
        new ContentMessageHandler(Looper.getMainLooper()).post(new RestoreClickTask(restore));
    }

    private static boolean isGooglePlayLink(String data) {
        // Null data counts as no store link, so such items fall through to ContentClickListener.
        return data != null && (data.startsWith("market://") || data.contains("play.google.com"));
    }

    /** Opens a browser item's link. Web (HTML) and game (ROVIO_ITEM) items belong to the web player. */
    public static void openContentItem(Context ctx, ContentItem item, String widgetType, String styleId,
                                       int positionIndex) {
        // Any other type passes all three branches and nothing opens; NEW_TASK is added because
        // ctx need not be an Activity.
        if (item.getContentType() == ContentType.EXTERNAL_BROWSER_URL) {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getData()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (item.getContentType() == ContentType.HTML) {
            // A null player type for HTML and ROVIO for ROVIO_ITEM; the widget type and style go
            // on to the player.
            new WebPlayerDialog(ctx, item, null, widgetType, styleId).show();
        } else if (item.getContentType() == ContentType.ROVIO_ITEM) {
            new WebPlayerDialog(ctx, item, WebPlayerType.ROVIO, widgetType, styleId).show();
        }
    }

    /** Opens the store page that the item's link names, or the item id's when it names none. */
    public static void onGooglePlayApp(Context ctx, ContentItem item, String widgetType, String styleId,
                                       int positionIndex) {
        String id = Uri.parse(item.getData()).getQueryParameter("id");
        ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + (id != null ? id : item.getId()))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the promoted app's store page (the item id is its package) and logs the click. */
    public static void onPromotedAppItemClick(Context ctx, ContentItem item, String widgetType,
                                              String styleId, int positionIndex, boolean fromWidget) {
        // The store opens before the event is built, so if startActivity throws
        // ActivityNotFoundException nothing is logged.
        ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + item.getId())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        Event event = new Event();
        event.addParameterToJsonObject("ItemID", item.getId());
        event.addParameterToJsonObject("AdvertiserID", item.getAdvertiserID());
        // The index is sent as text, so index 3 becomes "3".
        event.addParameterToJsonObject("Position", String.valueOf(positionIndex));
        // Logged at critical level with the strings "Sponsored Content" and "Click" and the item's
        // name.
        EventManager.getInstance(ctx).logEvent(ctx, widgetType, styleId, EventManager.LOG_CRITICAL_LEVEL,
                event, "Sponsored Content", "Click", item.getName());
    }
}
