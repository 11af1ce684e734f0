/*
 * Checks that EventManager sends two logged events, one at normal level and one at critical level,
 * together in a single POST to /api/events rather than one request each.
 */
package com.dorlebex.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sdkserver.SdkServerRule.await;

import android.content.Context;

import com.dorlebex.sdk.api.DorlebexSDK;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    @Test
    public void loggedEventsReachServerInOneBulk() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // Sets the initialized flag directly, without calling init, before any event is logged.
        DorlebexSDK.setInitialized(true);
        EventManager.getInstance(ctx).logEvent(ctx, "panel", "5", EventManager.LOG_NORMAL_LEVEL, "SDK", "Open", "one");
        EventManager.getInstance(ctx).logEventWithIntField(ctx, "panel", "5", EventManager.LOG_CRITICAL_LEVEL,
                "Sponsored Content", "Impression Served", null, 2);
        // Sending happens off the test thread, so the test waits for the bulk to arrive. The plus
        // in Impression+Served is the form-encoded space.
        await(() -> stand.request("POST /api/events", "Open") != null);
        String bulk = stand.request("POST /api/events", "Open");
        assertTrue(bulk, bulk.contains("Open") && bulk.contains("Impression+Served"));
        // Counting every events POST that holds either name, and finding exactly one, proves that
        // both events went in the same request.
        assertEquals(1, stand.server.requests.stream().filter(r -> r.startsWith("POST /api/events")
                && (r.contains("Open") || r.contains("Impression+Served"))).count());
    }
}
