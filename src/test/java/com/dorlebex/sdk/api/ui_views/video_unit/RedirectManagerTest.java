/*
 * Exercises a manager that follows a redirect chain in a hidden web view and then opens the final
 * address as an activity. start hands back the web view's client, so the test can feed it URLs
 * directly. opened idles past the redirect timeout and takes whatever activity was started,
 * returning null when none was.
 */
package com.dorlebex.sdk.api.ui_views.video_unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RedirectManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final RedirectManager manager = new RedirectManager(app);

    private WebViewClient start(String url) {
        manager.startRedirect(url);
        return shadowOf(manager.mWebView).getWebViewClient();
    }

    private String opened() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RedirectManager.REDIRECT_TIMEOUT_MS));
        ShadowApplication shadow = shadowOf(app);
        // Peeking first avoids taking an intent when none exists. Taking an intent removes it, so
        // a later call sees only newer starts.
        return shadow.peekNextStartedActivity() == null ? null : shadow.getNextStartedActivity().getDataString();
    }

    @Test
    public void redirectsEndAtTheStoreLinkOrTimeOut() {
        WebViewClient client = start("https://track.acme.example/click");
        // An ordinary web hop is not overridden, so the web view keeps following the chain. A
        // store link is overridden and becomes the address that is opened.
        assertFalse(client.shouldOverrideUrlLoading(manager.mWebView, "https://track.acme.example/hop"));
        assertTrue(client.shouldOverrideUrlLoading(manager.mWebView, "market://details?id=com.example.racer"));
        assertEquals("market://details?id=com.example.racer", opened());
        // Null here shows that the timeout opens nothing more once the store link has been opened.
        assertNull(opened());

        client = start("https://track.acme.example/slow");
        client.shouldOverrideUrlLoading(manager.mWebView, "https://track.acme.example/hop");
        // When no store link arrives before the timeout, the last address reached is opened.
        assertEquals("https://track.acme.example/hop", opened());

        client = start("https://track.acme.example/broken");
        // A load error on the first page means nothing is opened, even after the timeout.
        client.onReceivedError(manager.mWebView, -2, "host lookup", "https://track.acme.example/broken");
        assertNull(opened());
    }
}
