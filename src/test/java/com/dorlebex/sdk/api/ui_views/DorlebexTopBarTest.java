/*
 * Exercises DorlebexTopBar and DorlebexButton under Robolectric, advancing the main looper two
 * seconds at a time so animations and delayed callbacks finish. The top-bar tests show that a
 * click reaches its listener only after the press animation. They also show that while the
 * parental lock dialog is open the bar reports busy and drops exit clicks, and that a false show
 * flag leaves the lock button invisible. The button test shows that a press makes the button
 * unclickable until its delayed callback runs.
 */
package com.dorlebex.sdk.api.ui_views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DorlebexTopBarTest {

    /**
     * Counts calls to the listener handed to the view under test; JUnit builds a new instance per
     * test, so each test starts at zero.
     */
    private int clicks;
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Runs main-looper tasks due within the next two seconds; every test relies on this covering
     * the views' animations and posted callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void buttonsDropInAndClicksReachTheirListenersAfterTheAnimation() {
        DorlebexTopBar topBar = new DorlebexTopBar(activity, "panel", "5", true, v -> clicks++);
        activity.setContentView(topBar);
        idle();
        assertEquals(View.VISIBLE, DorlebexTopBar.getExitButton(topBar).getVisibility());
        assertEquals(View.VISIBLE, DorlebexTopBar.getParentalLockButton(topBar).getVisibility());

        DorlebexTopBar.getExitButton(topBar).performClick();
        // Still zero right after performClick, because the listener call waits for the press
        // animation; after idling the count becomes 1.
        assertEquals(0, clicks);
        idle();
        assertEquals(1, clicks);

        DorlebexTopBar.getParentalLockButton(topBar).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ParentalLockDialog);
        // While the lock dialog is showing the bar reports busy, so the exit click that follows is
        // dropped and the count stays at 1.
        assertTrue(DorlebexTopBar.isBusy(topBar));
        DorlebexTopBar.getExitButton(topBar).performClick();
        idle();
        assertEquals(1, clicks);

        // Cancelling the dialog, rather than locking, is enough to clear the busy state.
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertFalse(DorlebexTopBar.isBusy(topBar));
    }

    @Test
    public void lockButtonStaysHiddenWhenNotShown() {
        DorlebexTopBar topBar = new DorlebexTopBar(activity, "panel", "5", false, v -> clicks++);
        activity.setContentView(topBar);
        idle();
        assertEquals(View.VISIBLE, DorlebexTopBar.getExitButton(topBar).getVisibility());
        // INVISIBLE rather than GONE, so the hidden lock button still takes its space in the
        // layout.
        assertEquals(View.INVISIBLE, DorlebexTopBar.getParentalLockButton(topBar).getVisibility());
    }

    @Test
    public void dorlebexButtonTakesNoClickUntilItsPressEnds() {
        DorlebexButton button = new DorlebexButton(activity, "More", () -> clicks++);
        activity.setContentView(button);
        button.performClick();
        // The button turns unclickable as soon as it is pressed; the callback and clickability
        // both return only after idling.
        assertFalse(button.isClickable());
        idle();
        assertEquals(1, clicks);
        assertTrue(button.isClickable());
    }
}
