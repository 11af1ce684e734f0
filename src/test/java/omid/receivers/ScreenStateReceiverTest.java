/*
 * Registers a ScreenStateWatcher and sends it screen broadcasts, checking screenOffOrLocked after
 * each one. Screen off sets the flag. Screen on while the keyguard reports locked keeps it set,
 * and user present clears it. Screen on while unlocked clears it by itself.
 */
package omid.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;

import com.iab.omid.library.startapp.b.ScreenStateWatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowKeyguardManager;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        // Registered receivers get broadcasts through the main looper, so idling delivers the
        // intent before the flag is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsOffUnlockedAndLocked() {
        ScreenStateWatcher session = new ScreenStateWatcher();
        session.register(app);
        ShadowKeyguardManager keyguard = shadowOf(app.getSystemService(KeyguardManager.class));
        send(Intent.ACTION_SCREEN_OFF);
        assertTrue(session.screenOffOrLocked);
        // Makes KeyguardManager.inKeyguardRestrictedInputMode() return true, so the next screen-on
        // counts as still locked.
        keyguard.setInRestrictedInputMode(true);
        send(Intent.ACTION_SCREEN_ON);
        assertTrue(session.screenOffOrLocked);
        send(Intent.ACTION_USER_PRESENT);
        assertFalse(session.screenOffOrLocked);

        // Second round: the flag is set again, and this time the screen comes on unlocked.
        send(Intent.ACTION_SCREEN_OFF);
        keyguard.setInRestrictedInputMode(false);
        send(Intent.ACTION_SCREEN_ON);
        assertFalse(session.screenOffOrLocked);
    }
}
