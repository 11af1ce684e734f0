/*
 * The logEvent variants stamp each event with level, widget type, style ID, category, action,
 * label and timestamp, and add it to a shared queue. scheduleSync arms a single delayed sync; sync
 * moves the queue into an EventBulk and hands it to EventSyncRunnable. Nothing is armed while
 * DorlebexSDK is not initialized. The INIT_SDK message, received over EventBus, then arms the
 * first sync for everything queued so far.
 */
package com.dorlebex.events;

import android.content.Context;
import android.os.Looper;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import analytics.events.EventHandler;
import analytics.events.EventSyncRunnable;

/**
 * Queues analytics events and, once the SDK is initialized, sends what has gathered in one bulk a
 * second after the first of them.
 */
public class EventManager {

    public static final int LOG_CRITICAL_LEVEL = 1;
    public static final int LOG_NORMAL_LEVEL = 2;
    public static int SDK_STYLE_VERSION_NUM;

    /**
     * Events logged during the delay join the same bulk. For example, events at 0, 300 and 900 ms
     * go out together at 1000 ms, and one at 1100 ms arms the next sync for 2100 ms.
     */
    private static final long SYNC_DELAY_MS = 1000;
    private static EventManager instance;

    private final Context appContext;
    private final EventHandler handler;
    private final List<Event> queue = new ArrayList<>();
    /**
     * Guarded by the queue's lock. It is true from arming until sync starts, so at most one
     * delayed sync is pending.
     */
    private boolean syncScheduled;

    private EventManager(Context appContext) {
        this.appContext = appContext;
        handler = new EventHandler(this, Looper.getMainLooper());
    }

    /** One manager per application. */
    public static synchronized EventManager getInstance(Context ctx) {
        // Compared by identity. A different application context replaces the manager, and the old
        // one is unregistered so it stops hearing INIT_SDK; events queued in the old manager stay
        // with it. The method is synchronized so two threads cannot create two managers.
        if (instance == null || instance.appContext != ctx.getApplicationContext()) {
            if (instance != null) EventBus.getDefault().unregister(instance);
            instance = new EventManager(ctx.getApplicationContext());
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    public void logEvent(Context ctx, String widgetType, String styleId, int level,
                         String category, String action, String label) {
        logEvent(ctx, widgetType, styleId, level, null, category, action, label);
    }

    /** event, when given, carries extra fields. */
    public void logEvent(Context ctx, String widgetType, String styleId, int level, Event event,
                         String category, String action, String label) {
        // A passed-in event is changed in place, and the standard fields below overwrite any
        // fields of the same name it already had.
        Event e = event != null ? event : new Event();
        e.setLogLevel(level);
        e.addParameterToJsonObject("widget_type", widgetType);
        e.addParameterToJsonObject("style_id", styleId);
        e.addParameterToJsonObject("category", category);
        e.addParameterToJsonObject("action", action);
        e.addParameterToJsonObject("label", label);
        // The time of logging, in milliseconds, not the time of sending.
        e.addParameterToJsonObject("ts", System.currentTimeMillis());
        // Locked because logging may come from any thread while sync copies and clears the queue.
        synchronized (queue) {
            queue.add(e);
        }
        // Called outside the lock; scheduleSync takes the lock itself.
        scheduleSync();
    }

    public void logEventWithIntField(Context ctx, String widgetType, String styleId, int level,
                                     String category, String action, String label, int value) {
        Event event = new Event();
        event.addParameterToJsonObject("value", value);
        logEvent(ctx, widgetType, styleId, level, event, category, action, label);
    }

    public void logSponsoredConversionEvent(Context ctx, String widgetType, String styleId, Event event,
                                            String category, String action, String label,
                                            int position, int rewardKey, int rewardValue) {
        // Unlike the other variants, event must not be null here; the three fields are added to
        // the caller's own object.
        event.addParameterToJsonObject("position", position);
        event.addParameterToJsonObject("reward_key", rewardKey);
        event.addParameterToJsonObject("reward_value", rewardValue);
        logEvent(ctx, widgetType, styleId, LOG_CRITICAL_LEVEL, event, category, action, label);
    }

    public void logSponsoredContentImpressionEvent(Context ctx, String widgetType, String styleId, String action,
                                                   String itemId, String advertiserId, String contentId, int position) {
        Event event = new Event();
        event.addParameterToJsonObject("ItemID", itemId);
        event.addParameterToJsonObject("AdvertiserID", advertiserId);
        event.addParameterToJsonObject("ContentID", contentId);
        // Position is stored as a string here, while logSponsoredConversionEvent stores it as a
        // number. The item id also serves as the label.
        event.addParameterToJsonObject("Position", String.valueOf(position));
        logEvent(ctx, widgetType, styleId, LOG_CRITICAL_LEVEL, event, "Sponsored Content", action, itemId);
    }

    /** Events logged before the SDK was initialized go out with the first bulk after it. */
    @Subscribe
    public void onEventMessage(EventMessage message) {
        if (message.getMessageType() == EventMessage.MessageType.INIT_SDK) scheduleSync();
    }

    private void scheduleSync() {
        synchronized (queue) {
            // Returns early when a sync is already armed. While the SDK is not initialized, events
            // simply wait in the queue.
            if (syncScheduled || !DorlebexSDK.isInitialized()) return;
            syncScheduled = true;
        }
        // Posted outside the lock; sync runs through handler once SYNC_DELAY_MS has passed.
        handler.postDelayed(this::sync, SYNC_DELAY_MS);
    }

    private void sync() {
        EventBulk bulk;
        synchronized (queue) {
            // Cleared first, so an event logged after the copy arms a new sync instead of being
            // left waiting.
            syncScheduled = false;
            if (queue.isEmpty()) return;
            // A copy is taken so the queue can be cleared and refilled while the bulk is being
            // sent.
            bulk = new EventBulk(new ArrayList<>(queue));
            queue.clear();
        }
        // run() is called directly here rather than posted elsewhere.
        new EventSyncRunnable(this, appContext, bulk).run();
    }
}
