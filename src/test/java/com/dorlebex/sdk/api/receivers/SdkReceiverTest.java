/*
 * Checks the install-conversion path end to end under Robolectric, with the SdkServerRule stand
 * server receiving the SDK's requests. A promoted item is clicked and opens its store page. Two
 * package-added broadcasts for that package must then produce exactly one logged Install event,
 * and that event must carry the position given to the click listener.
 */
package com.dorlebex.sdk.api.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.structure.ContentItem;

import java.util.HashMap;

import app.listeners2.PromotedAppLaunchListener;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class SdkReceiverTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    @Test
    public void promotedClickThenInstallLogsConversionOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DorlebexSDK.init(activity, "pub-7", null);
        // Column names map to indices in the JSONArray row below. For example, id at index 0 reads
        // "com.example.ballgame" and advertiser_id at index 2 reads "adv-1".
        HashMap<String, Integer> keys = new HashMap<>();
        keys.put("id", 0);
        keys.put("content_type", 1);
        keys.put("advertiser_id", 2);
        ContentItem item = new ContentItem(new JSONArray("[\"com.example.ballgame\",\"PROMOTED_PLAY_APPLICATION\",\"adv-1\"]"), keys);
        // The position 3 passed here is the value the Install event is later checked for.
        new PromotedAppLaunchListener(activity, item, "panel", "5", 3, true).onLockNotActive();
        assertEquals("market://details?id=com.example.ballgame",
                shadowOf(activity).getNextStartedActivity().getDataString());

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.ballgame"));
        // The same broadcast is sent twice, so the single-occurrence check below shows that a
        // repeated install logs no second conversion.
        activity.sendBroadcast(added);
        activity.sendBroadcast(added);
        // Events reach the stand server asynchronously, so this polls until an Install shows up.
        await(() -> stand.server.requests.toString().contains("Install"));
        String events = stand.server.requests.toString();
        // The first and last index agree only when "Install" occurs once, since the await has
        // already ruled out zero occurrences.
        assertEquals(events.indexOf("Install"), events.lastIndexOf("Install"));
        // The position 3 from the click appears here in its URL-encoded form inside the request
        // data.
        assertTrue(events.contains("position%22%3A3"));
    }
}
