/*
 * Binds to the advertising identifier service, waits up to ten seconds for its binder on a
 * one-slot queue that the connection callback fills, then makes one raw binder call and reads the
 * id string from the reply. The package check, the bind and the wait each throw on failure. The
 * parcels and the binding are released in the finally block on every path after a successful bind.
 */
package com.dorlebex.sdk.api.general.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads the advertising id from Google Play services' identifier service, without the Play
 * services library. Call it off the main thread; it throws when Play services is missing.
 */
public class CustomAdvertisingIdClient {

    public static final class AdInfo {
        private final String id;

        AdInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public static AdInfo getAdvertisingIdInfo(Context ctx) throws Exception {
        // Throws NameNotFoundException when that package is absent, before any binding is tried.
        ctx.getPackageManager().getPackageInfo("com.android.vending", 0);
        // Capacity is one, so offer drops any second binder. The callback is delivered on the main
        // thread while this thread blocks in poll, so calling this on the main thread would stall
        // until the ten-second timeout.
        final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1);
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                binders.offer(service);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START")
                .setPackage("com.google.android.gms");
        if (!ctx.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services is not available");
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            IBinder binder = binders.poll(10, TimeUnit.SECONDS);
            if (binder == null) throw new IOException("Google Play services did not connect");
            data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            // Rethrows any remote exception the service wrote, before reading the string that
            // follows it.
            reply.readException();
            return new AdInfo(reply.readString());
        } finally {
            data.recycle();
            reply.recycle();
            ctx.unbindService(connection);
        }
    }
}
