/*
 * Robolectric tests that drive ContentExecutionHandler.handleContentItemClick against the local
 * SdkServerRule stand and check what each click leads to: a store intent, a browser intent, or a
 * parental-lock dialog. Every test builds a real Activity and marks the SDK initialized before
 * clicking. Items are built from a JSON row plus a column-index map. The outcome is read back as
 * the next Intent recorded on the activity's shadow. Effects on the server side happen
 * asynchronously, so they are checked by polling the stand's recorded requests with await.
 */
package com.dorlebex.sdk.api.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.content.Intent;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.structure.ContentItem;

import java.util.HashMap;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class ContentExecutionHandlerTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    private Activity activity;
    /**
     * Counts calls to the restore callback that click passes in; the promoted-app test waits for
     * it to reach exactly 1.
     */
    private int restored;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Marked initialized up front because no test here runs an init of its own before
        // clicking.
        DorlebexSDK.setInitialized(true);
    }

    /**
     * ContentItem reads fields by position through the name-to-index map: id is column 0,
     * content_type is column 1 and data is column 2. For example, item("7",
     * "EXTERNAL_BROWSER_URL", url) places the URL at index 2, and a null data value is put into
     * the array as given.
     */
    private static ContentItem item(String id, String type, String data) throws Exception {
        HashMap<String, Integer> keys = new HashMap<>();
        keys.put("id", 0);
        keys.put("content_type", 1);
        keys.put("data", 2);
        return new ContentItem(new JSONArray().put(id).put(type).put(data), keys);
    }

    private void click(ContentItem item) {
        // Placement "panel", id "5", position 2 and the true flag are the same for every click;
        // only the lambda matters to the assertions, since it counts restore calls.
        ContentExecutionHandler.handleContentItemClick(activity, item, "panel", "5", 2, true, () -> restored++);
    }

    private Intent started() {
        // Each call consumes the oldest started Intent and returns null when none is left, which
        // is how the lock test proves nothing was launched.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void promotedAppOpensItsStorePageLogsTheClickAndRestoresClicks() throws Exception {
        click(item("com.example.ballgame", "PROMOTED_PLAY_APPLICATION", null));
        assertEquals("market://details?id=com.example.ballgame", started().getDataString());
        // The click must leave a record in the event table keyed by the package name, so this
        // lookup finds something right after the click.
        assertNotNull(DatabaseManager.getInstance(activity).getIsEventTable().takeRecord("com.example.ballgame"));
        // Both the restore callback and the event POST complete later, so the test polls until
        // both are seen; the body is form-encoded, which is why the space appears as "+".
        await(() -> restored == 1 && stand.request("POST /api/events", "Sponsored+Content") != null);
    }

    @Test
    public void linksOpenInTheBrowserOrTheStore() throws Exception {
        click(item("7", "EXTERNAL_BROWSER_URL", "https://example.com/game"));
        Intent browser = started();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/game", browser.getDataString());

        click(item("8", "EXTERNAL_BROWSER_URL", "https://play.google.com/store/apps/details?id=com.example.cards"));
        assertEquals("market://details?id=com.example.cards", started().getDataString());
    }

    @Test
    public void withTheLockOnTheCodeIsAskedFirst() throws Exception {
        // Setting the lock flag directly in the preferences makes the click show
        // ParentalLockDialog instead of starting an activity, so the next started Intent stays
        // null.
        activity.getSharedPreferences("dorlebex_parental_lock", 0).edit().putBoolean("isParentalLockActive", true).commit();
        click(item("7", "EXTERNAL_BROWSER_URL", "https://example.com/game"));
        assertNull(started());
        ParentalLockDialog dialog = (ParentalLockDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Checking the code with none entered and then reporting must post an "Incorrect Password"
        // event; after that still nothing starts and the lock stays active.
        ParentalLockDialog.checkCode(dialog);
        ParentalLockDialog.reportAndDismiss(dialog);
        await(() -> stand.request("POST /api/events", "Incorrect+Password") != null);
        assertNull(started());
        assertTrue(ParentalLockDialog.isParentalLockActive(activity));
    }
}
