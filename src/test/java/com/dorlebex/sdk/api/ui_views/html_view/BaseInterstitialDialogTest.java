/*
 * Checks BaseInterstitialDialog's wiring through an anonymous subclass whose hooks only record
 * their names. Calls made on the page's JavaScript interface must reach those hooks in order,
 * forwardToGooglePlay must start a store intent, and the close button must dismiss the dialog
 * after a short delay.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorlebex.sdk.api.ui_views.CloseButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseInterstitialDialogTest {

    private final List<String> calls = new ArrayList<>();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Each overridden hook adds its name to calls, so the list shows which hooks fired and in what
     * order.
     */
    private final BaseInterstitialDialog dialog = new BaseInterstitialDialog(activity) {
        @Override public void donePlayback() { calls.add("done"); }
        @Override public void onHtmlFinish() { calls.add("finish"); }
        @Override public void onHtmlStart() { calls.add("start"); }
        @Override public void openMaximized() { calls.add("maximized"); }
        @Override public void viewReady() { calls.add("ready"); }
    };

    @Test
    public void pageEventsReachDialogPlayForwardOpensStoreAndCloseButtonCloses() {
        dialog.show();
        // Fetches the interface object registered on the inner WebView under the name the page
        // uses, so the test can call it as page script would.
        HtmlViewWrapper.JsInterface page = (HtmlViewWrapper.JsInterface) shadowOf(dialog.mWebView.mWebView).getJavascriptInterface("DorlebexAndroid");
        page.viewReady();
        page.donePlayback();
        page.forwardToGooglePlay("adv-3", "com.example.racer", "com.example.racer", "interstitial", "21");
        shadowOf(Looper.getMainLooper()).idle();
        // Only viewReady and donePlayback reach hooks; forwardToGooglePlay adds nothing to the
        // list and only starts an activity.
        assertEquals("[ready, done]", calls.toString());
        assertEquals("market://details?id=com.example.racer", shadowOf(activity).getNextStartedActivity().getDataString());

        ViewGroup root = (ViewGroup) dialog.mWebView.getParent();
        // The close button is the second child of the WebView wrapper's parent layout.
        CloseButtonView closeButton = (CloseButtonView) root.getChildAt(1);
        closeButton.performClick();
        // The dialog stays showing right after the click and closes within the next 200 ms of
        // looper time.
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
    }
}
