/*
 * Tests the text recognizer screens. The start menu opens this package's MainActivity, whose
 * capture button opens OcrCaptureActivity. The splash view hides after a real-time delay. The
 * search field acts only on the search IME action. The camera permission flow uses request code 2.
 * Each test builds its own activities, and intents produced by one screen are fed into the next,
 * so the navigation path is the real one.
 */
package com.telvatro.compass_mapnavigation.textrecognizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.telvatro.compass_mapnavigation.R;
import com.telvatro.compass_mapnavigation.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TextRecognizerTest {

    @Test
    public void startMenuOpensRecognizerWhichOpensCapture() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.btn_textrecognizer).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The recognizer is built from the intent the start screen actually produced, so any
        // extras it carries reach the activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        main.findViewById(R.id.btn_ocr_capture).performClick();
        assertEquals(OcrCaptureActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void splashHidesAfterDelay() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View splash = main.findViewById(R.id.splash_view);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // The splash hides on a timer measured in real time. The loop sleeps 100 ms and idles the
        // looper up to 60 times, about 6 seconds, and stops as soon as the view is gone.
        for (int i = 0; i < 60 && splash.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void searchActionSearchesTypedTextOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText search = main.findViewById(R.id.search_text);
        search.setText("compass");
        // The listener is called directly with IME_ACTION_DONE. It must return false and start
        // nothing, so other editor actions do not search.
        assertFalse(shadowOf(search).getOnEditorActionListener()
                .onEditorAction(search, EditorInfo.IME_ACTION_DONE, null));
        assertNull(shadowOf(main).getNextStartedActivity());

        // IME_ACTION_SEARCH starts an ACTION_WEB_SEARCH intent that carries the typed text as
        // SearchManager.QUERY.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, intent.getAction());
        assertEquals("compass", intent.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void rationaleActionRequestsCameraWithCode2() {
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class).setup().get();
        ocr.findViewById(R.id.btn_camera_permission).performClick();
        // The rationale button requests only CAMERA, with request code 2. That is the same code
        // the denial test passes to onRequestPermissionsResult.
        ShadowActivity.PermissionsRequest request = shadowOf(ocr).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
    }

    @Test
    public void deniedDialogButtonFinishes() {
        OcrCaptureActivity ocr = Robolectric.buildActivity(OcrCaptureActivity.class).setup().get();
        // A denied result for code 2 shows an alert dialog. The activity keeps running until that
        // dialog's positive button is pressed.
        ocr.onRequestPermissionsResult(2, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(ocr.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ocr.isFinishing());
    }
}
