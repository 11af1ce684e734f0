/*
 * Checks AboutDorlebexDialog and its link handling. openDialog shows the dialog with its content
 * visible and the slot container hidden, and the close button dismisses it once the animation time
 * has passed. AboutWebViewClient turns link loads into intents: plain http is consumed without
 * starting anything, mailto starts a send intent, and https opens a view intent with the link as
 * its data.
 */
package com.dorlebex.sdk.api.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import app.listeners.dialog.AboutWebViewClient;
import app.listeners.dialog.OverlayLayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutDorlebexDialogTest {

    @Test
    public void opensPoppedInAndClosesByItsButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AboutDorlebexDialog dialog = new AboutDorlebexDialog(activity, new int[]{100, 200});
        dialog.openDialog();
        // One second of looper time lets the pop-in animation finish before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, AboutDorlebexDialog.getContentView(dialog).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(OverlayLayoutBuilder.slotContainerId).getVisibility());

        dialog.findViewById(OverlayLayoutBuilder.closeButtonId).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pageLinksOpenOutsideAndPlainHttpIsDropped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AboutWebViewClient client = new AboutWebViewClient(new AboutDorlebexDialog(activity, null));
        // A true result means the web view does not load the link itself.
        assertTrue(client.shouldOverrideUrlLoading(null, "http://example.com"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        client.shouldOverrideUrlLoading(null, "mailto:help@example.com");
        assertEquals(Intent.ACTION_SENDTO, shadowOf(activity).getNextStartedActivity().getAction());
        client.shouldOverrideUrlLoading(null, "https://example.com/about");
        assertEquals("https://example.com/about", shadowOf(activity).getNextStartedActivity().getDataString());

        // With no mail app the link is still consumed, and the page stays.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(null, "mailto:help@example.com"));
    }
}
