/*
 * Each broadcast is passed, with its context and the result of goAsync, to a
 * PackageInstallReceiverTask that is started at once. logInstall takes the click record for a
 * package from the database's event table. When there is one, it logs an install conversion built
 * from that record's fields.
 */
package com.dorlebex.sdk.api.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorlebex.events.Event;
import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.structure.IsEventRecord;

import app.receiver.PackageInstallReceiverTask;

/**
 * Install attribution: when a package is added whose promoted item was clicked, logs the
 * conversion once. DorlebexSDK registers it at run time for PACKAGE_ADDED.
 */
public class SdkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // goAsync keeps the broadcast pending after onReceive returns. The task is given that
        // PendingResult, and the platform requires finish to be called on it.
        new PackageInstallReceiverTask(this, intent, context, goAsync()).start();
    }

    public static void logInstall(SdkReceiver receiver, Context ctx, String packageName) {
        IsEventRecord record = DatabaseManager.getInstance(ctx).getIsEventTable().takeRecord(packageName);
        // No stored click for this package means there is nothing to attribute, so no event is
        // logged.
        if (record == null) return;
        Event event = new Event();
        event.addParameterToJsonObject("ItemID", record.packageName);
        event.addParameterToJsonObject("AdvertiserID", record.advertiserId);
        EventManager.getInstance(ctx).logSponsoredConversionEvent(ctx, record.widgetType,
                record.styleId, event, "Sponsored Content", "Install", record.name,
                record.positionIndex, 0, 0);
    }
}
