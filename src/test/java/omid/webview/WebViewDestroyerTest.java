package omid.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.iab.omid.library.startapp.b.d_2;
import com.iab.omid.library.startapp.publisher.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewDestroyerTest {
    @Test
    public void loaderAndDestroyerActOnTheSessionsWebView() {
        c_2 session = new c_2(RuntimeEnvironment.getApplication());
        WebView webView = c_2.a(session);
        new d_2().load(webView, "https://example.com/omid.js");
        session.finish();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.com/omid.js", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
