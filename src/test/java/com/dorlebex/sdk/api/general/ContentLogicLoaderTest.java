/*
 * Tests ContentLogicLoader against the local stand, logging every callback into one list in
 * arrival order: a ContentData for data, or the strings "failed" and "no offers". Each load is
 * awaited until the list grows by one before the next load is sent, so the index of each result
 * matches the order of the calls. Stopping the stand's server turns the following request into a
 * failure.
 */
package com.dorlebex.sdk.api.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;

import com.dorlebex.sdk.api.structure.ContentData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class ContentLogicLoaderTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    /**
     * Shared by all three callbacks, so results.get(i) is the outcome of the i-th load in the
     * test.
     */
    private final List<Object> results = new ArrayList<>();
    private final ContentLogicLoader loader = new ContentLogicLoader();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    {
        // Runs in an instance initializer, so the callback is registered before any test method
        // calls a load; JUnit creates a fresh instance for every test, so the list starts empty
        // each time.
        loader.setContentDataReadyCallback(new ContentLogicLoader.IOnContentDataReadyCallback() {
            @Override
            public void onDataReady(ContentData data) {
                results.add(data);
            }

            @Override
            public void onLoadContentFailed() {
                results.add("failed");
            }

            @Override
            public void onNoContentOffers() {
                results.add("no offers");
            }
        });
    }

    /** Each result clears the loading flag, so the next load goes out. */
    @Test
    public void contentGivesDataThenNoOffersThenFailure() throws Exception {
        loader.loadContent(activity, "panel", "5");
        await(() -> results.size() == 1);
        ContentData data = (ContentData) results.get(0);
        // The stand's panel reply carries two items, and the first of them is promoted.
        assertEquals(2, data.getContentDataItems().size());
        assertTrue(data.getContentDataItems().get(0).isPromoted());

        // The same publisher id with placement "banner" gets an empty offer list from the stand,
        // which comes back as onNoContentOffers rather than as data.
        loader.loadContent(activity, "banner", "5");
        await(() -> results.size() == 2);
        assertEquals("no offers", results.get(1));

        // With the server down the request cannot connect, and the loader reports
        // onLoadContentFailed.
        stand.server.stop();
        loader.loadContent(activity, "panel", "5");
        await(() -> results.size() == 3);
        assertEquals("failed", results.get(2));
    }

    @Test
    public void waterfallSendsIsRewarded() throws Exception {
        loader.loadWaterfall(activity, "interstitial_rewarded", "9", true);
        await(() -> results.size() == 1);
        assertEquals("com.example.racer", ((ContentData) results.get(0)).getContentDataItems().get(0).getId());
        // Reads the query the stand recorded; it must carry is_rewarded=true from the true
        // argument as well as a hash parameter, and the request is printed if the check fails.
        String request = stand.request("GET /api/waterfall");
        assertTrue(request, request.contains("is_rewarded=true") && request.contains("hash="));

        // With isRewarded false and the "banner" placement, the stand has no waterfall entries, so
        // the second result is "no offers".
        loader.loadWaterfall(activity, "banner", "9", false);
        await(() -> results.size() == 2);
        assertEquals("no offers", results.get(1));
    }
}
