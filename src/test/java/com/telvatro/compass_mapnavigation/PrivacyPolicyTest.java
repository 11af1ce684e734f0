/*
 * Checks the privacy screen's two actions. Its policy link shows an alert dialog whose content is
 * a web view loading the policy page. Its continue button shows a progress bar, opens the start
 * menu after a delay and finishes the screen.
 */
package com.telvatro.compass_mapnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void policyDialogLoadsPageAndOkCloses() {
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        screen.findViewById(R.id.txt_privacy).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's custom view is the web view itself, so its last loaded URL is the policy
        // address.
        WebView page = (WebView) shadowOf(dialog).getView();
        assertEquals("http://policy.example/PrivacyPolicy.php", shadowOf(page).getLastLoadedUrl());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal queued by the negative button take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void continueShowsProgressThenOpensMenu() {
        PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        screen.findViewById(R.id.btn_continue).performClick();
        assertEquals(View.VISIBLE, PrivacyPolicyActivity.getProgressBar(screen).getVisibility());
        // Timing: at 2999 ms nothing has started, and the extra 1 ms reaches 3000 ms, when the
        // menu starts. So the delay is exactly 3 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(StartActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
