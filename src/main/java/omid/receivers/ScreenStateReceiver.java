/*
 * Broadcast receiver that tells an ad measurement screen watcher whether the screen is off or
 * locked. Screen off sets the flag, user present clears it, and screen on clears it only when the
 * keyguard is not showing, because a lit screen can still be locked.
 */
package omid.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenStateReceiver extends BroadcastReceiver
{
    public com.iab.omid.library.startapp.b.ScreenStateWatcher adSession;

    public ScreenStateReceiver(com.iab.omid.library.startapp.b.ScreenStateWatcher adSession)
    {
        this.adSession = adSession;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent is ignored, and so is any action not matched below.
        if (intent == null) return;
        if ("android.intent.action.SCREEN_OFF".equals(intent.getAction()))
        {
            com.iab.omid.library.startapp.b.ScreenStateWatcher.setScreenOffOrLocked(this.adSession, true);
        }
        else if ("android.intent.action.USER_PRESENT".equals(intent.getAction()))
        {
            com.iab.omid.library.startapp.b.ScreenStateWatcher.setScreenOffOrLocked(this.adSession, false);
        }
        else if ("android.intent.action.SCREEN_ON".equals(intent.getAction()))
        {
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            // If the keyguard service is unavailable, or the keyguard is still showing, the flag
            // is left as it was.
            if(keyguardManager != null && !keyguardManager.inKeyguardRestrictedInputMode()) {
                com.iab.omid.library.startapp.b.ScreenStateWatcher.setScreenOffOrLocked(this.adSession, false);
            }
        }
    }
}
