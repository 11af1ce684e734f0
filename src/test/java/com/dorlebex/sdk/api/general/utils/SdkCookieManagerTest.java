/*
 * Checks that SdkCookieManager.saveData stores each key as a cookie on the page URL and that
 * lifetimes hold: resetStorage clears only one widget's WIDGET keys, and dropping session cookies
 * keeps only the APP key.
 */
package com.dorlebex.sdk.api.general.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkCookieManagerTest {

    private static final String PAGE = "https://feed.sdk-api.acme.example/html/panel.html";

    @Test
    public void cookiesLiveAsTheirLifetimeSays() {
        Context ctx = RuntimeEnvironment.getApplication();
        SdkCookieManager.saveData(ctx, "panel", PAGE, "a", "1", StorageLife.APP);
        SdkCookieManager.saveData(ctx, "panel", PAGE, "s", "2", StorageLife.SESSION);
        SdkCookieManager.saveData(ctx, "panel", PAGE, "w", "3", StorageLife.WIDGET);
        // The banner's WIDGET key sits on the same page URL, so resetting "panel" must leave b=4
        // in place.
        SdkCookieManager.saveData(ctx, "banner", PAGE, "b", "4", StorageLife.WIDGET);
        assertEquals("[a=1, b=4, s=2, w=3]", cookies());

        SdkCookieManager.resetStorage(ctx, "panel", StorageLife.WIDGET);
        // The reset blanks w to an empty value instead of removing the cookie.
        assertEquals("[a=1, b=4, s=2, w=]", cookies());

        // A new process keeps only the APP cookie.
        CookieManager.getInstance().removeSessionCookies(null);
        // s, w and b all disappear here, so SESSION and WIDGET values are written as session
        // cookies while the APP value persists.
        assertEquals("[a=1]", cookies());
    }

    private static String cookies() {
        // getCookie returns "k=v; k=v" in no fixed order; splitting on "; " and sorting through a
        // TreeSet gives a stable string to compare.
        return new TreeSet<>(Arrays.asList(CookieManager.getInstance().getCookie(PAGE).split("; "))).toString();
    }
}
