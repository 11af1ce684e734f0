/*
 * A SessionPublisher owns a WebView. WebViewScriptLoader loads a script URL into it, and finish()
 * destroys it. The test idles the main looper before checking, so work either step posts has run.
 * The WebView shadow then records the last URL and the destroy call.
 */
package omid.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.iab.omid.library.startapp.b.WebViewScriptLoader;
import com.iab.omid.library.startapp.publisher.SessionPublisher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewDestroyerTest {
    @Test
    public void loaderAndDestroyerActOnTheSessionsWebView() {
        SessionPublisher session = new SessionPublisher(RuntimeEnvironment.getApplication());
        WebView webView = SessionPublisher.getWebView(session);
        new WebViewScriptLoader().load(webView, "https://example.com/omid.js");
        session.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/omid.js", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
