/*
 * Drives the ViewTreeWalker singleton on Robolectric's paused main looper. start() runs one walk
 * at once and posts the next for 200 ms later. stop() leaves no further walks and sets the static
 * handler to null.
 */
package omid.walking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.iab.omid.library.startapp.walking.ViewTreeWalker;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WalkingTest {
    @Test
    public void postsItsTwoRunnables200MsApartAndFinishes() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ViewTreeWalker walker = ViewTreeWalker.getInstance();
        walker.start();
        // idle() runs only tasks that are due now, so only the first walk runs.
        looper.idle();
        assertEquals(1, walker.walks);
        // 199 ms is one short of the delay; the single extra millisecond makes the second walk
        // due.
        looper.idleFor(Duration.ofMillis(199));
        assertEquals(1, walker.walks);
        looper.idleFor(Duration.ofMillis(1));
        assertEquals(2, walker.walks);

        walker.stop();
        // A full second passes after stop with no more walks, so nothing posted is still pending.
        looper.idleFor(Duration.ofSeconds(1));
        assertEquals(2, walker.walks);
        assertNull(ViewTreeWalker.getHandler());
    }
}
