/*
 * Checks ParentalLockDialog by tapping its on-screen digit and word buttons. open() writes the
 * lock state to shared preferences before starting the dialog. The right code is read from the
 * dialog's mCode. The listener gets onInputPass with the result and then onCloseDialog, and every
 * close reports onCloseDialog. A right code clears the lock unless the dialog is a content check,
 * a wrong code keeps it, and the Lock button sets it.
 */
package com.dorlebex.sdk.api.dialogs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlebex.sdk.api.general.utils.ScreenUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ParentalLockDialogTest {

    /**
     * Listener calls in order, for example "pass true;close;".
     */
    private final StringBuilder calls = new StringBuilder();
    private Activity activity;

    private final ParentalLockDialog.IOnParentalDialogListener listener = new ParentalLockDialog.IOnParentalDialogListener() {
        @Override
        public void onInputPass(boolean isPass) {
            calls.append("pass ").append(isPass).append(';');
        }

        @Override
        public void onCloseDialog() {
            calls.append("close;");
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ParentalLockDialog open(boolean lockActive, boolean isContentCheck) {
        activity.getSharedPreferences("dorlebex_parental_lock", 0).edit().putBoolean("isParentalLockActive", lockActive).commit();
        // The dialog's point is each fraction times the matching ScreenUtils.getScreenSize value,
        // truncated to int: a size of 1000 gives 722 for the first fraction and 40 for the second.
        ParentalLockDialog.startParentalDialog(activity, isContentCheck, 0.722f, 0.04f, listener);
        idle();
        // The dialog is not returned by the start call, so it is taken as the latest dialog shown.
        return (ParentalLockDialog) ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the button showing word and lets its animation end. */
    static void click(View root, String word) {
        View button = find(root, word);
        // A word that matches no view leaves button null, so the test fails here.
        button.performClick();
        idle();
    }

    public static View find(View view, String word) {
        // Depth-first search that returns the first TextView whose text equals word, Buttons
        // included, or null if none matches.
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    private void key(ParentalLockDialog dialog, String code) {
        View root = dialog.getWindow().getDecorView();
        // Each digit of the code is tapped in turn, then OK submits it.
        for (char digit : code.toCharArray()) click(root, String.valueOf(digit));
        click(root, "OK");
    }

    @Test
    public void opensAtItsPointAndRightCodeUnlocks() {
        ParentalLockDialog dialog = open(true, false);
        assertArrayEquals(new int[]{(int) (ScreenUtils.getScreenSize(activity, true) * 0.722f),
                (int) (ScreenUtils.getScreenSize(activity, false) * 0.04f)}, ParentalLockDialog.getPoint(dialog));
        assertEquals(View.VISIBLE, ParentalLockDialog.getContentView(dialog).getVisibility());

        key(dialog, dialog.mCode);
        assertEquals("pass true;close;", calls.toString());
        assertFalse(ParentalLockDialog.isParentalLockActive(activity));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongCodeTellsFalseAndKeepsTheLock() {
        ParentalLockDialog dialog = open(true, false);
        StringBuilder wrong = new StringBuilder();
        // Each digit d becomes (d + 1) mod 4, which never equals d. For example, 3 becomes 0 and 5
        // becomes 2, so every position differs from the right code.
        for (char digit : dialog.mCode.toCharArray()) wrong.append((digit - '0' + 1) % 4);
        key(dialog, wrong.toString());
        assertEquals("pass false;close;", calls.toString());
        assertTrue(ParentalLockDialog.isParentalLockActive(activity));
    }

    @Test
    public void contentCheckLeavesTheLockOn() {
        ParentalLockDialog dialog = open(true, true);
        // In a content check, a passing entry reports true but leaves the lock active.
        key(dialog, dialog.mCode + "0");
        assertEquals("pass true;close;", calls.toString());
        assertTrue(ParentalLockDialog.isParentalLockActive(activity));
    }

    @Test
    public void everyCloseReportsAndTheLockButtonLocks() {
        // Cancelling reports onCloseDialog without any onInputPass.
        open(false, false).cancel();
        idle();
        assertEquals("close;", calls.toString());

        // Tapping Lock on an unlocked dialog activates the lock and closes the dialog, adding a
        // second close.
        click(open(false, false).getWindow().getDecorView(), "Lock");
        assertEquals("close;close;", calls.toString());
        assertTrue(ParentalLockDialog.isParentalLockActive(activity));
    }
}
