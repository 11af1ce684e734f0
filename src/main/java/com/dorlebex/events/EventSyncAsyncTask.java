/*
 * Posts every bulk passed to execute in the background. Each bulk's JSON objects become one array,
 * sent as form parameters together with the publisher id from BaseConnectionClient and the app's
 * package name. When makePostConnection returns null, only an error with the event count is
 * logged; the bulk is not retried or put back in a queue.
 */
package com.dorlebex.events;

import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;

import org.json.JSONArray;

/**
 * Posts each bulk to the events endpoint: publisher_id, package_id and events (a JSON array).
 */
public class EventSyncAsyncTask extends AsyncTask<EventBulk, Void, Void> {

    private final Context context;

    public EventSyncAsyncTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(EventBulk... bulks) {
        // Each bulk is its own request, so a failure on one does not stop the next.
        for (EventBulk bulk : bulks) {
            JSONArray events = new JSONArray();
            for (Event event : bulk.events) events.put(event.json);
            ContentValues params = new ContentValues();
            params.put("publisher_id", BaseConnectionClient.mPublisherId);
            params.put("package_id", context.getPackageName());
            params.put("events", events.toString());
            if (BaseConnectionClient.makePostConnection(
                    "https://" + BaseConnectionClient.DOMAIN + "/api/events", params) == null) {
                SDKLogger.printErrorLog("Failed server syncing " + bulk.events.size() + " events.");
            }
        }
        return null;
    }
}
