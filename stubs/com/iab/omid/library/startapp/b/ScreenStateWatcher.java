// Stand-in for the OMID (Open Measurement) SDK's screen-state watcher, a measurement service.
// It measures nothing: it registers ScreenStateReceiver and keeps the state the receiver reports.
package com.iab.omid.library.startapp.b;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import omid.receivers.ScreenStateReceiver;

public class ScreenStateWatcher {
    /** True while the screen is off or locked. */
    public boolean screenOffOrLocked;

    /** Watches screen off, screen on and unlock through ScreenStateReceiver. */
    public void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(new ScreenStateReceiver(this), filter);
    }

    public static void setScreenOffOrLocked(ScreenStateWatcher session, boolean screenOffOrLocked) {
        session.screenOffOrLocked = screenOffOrLocked;
    }
}
