/*
 * Tests AssetUtil.parseStyleAsync against the stand. A successful GLOBAL_PARAMS_STYLE parse stores
 * each view's properties in the config table, downloads the assets they reference, and reports
 * true through the callback. With the server stopped, the same call reports false. Results arrive
 * on another thread, so they are collected in a list and awaited.
 */
package com.dorlebex.sdk.api.general.assets_handling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sdkserver.SdkServerRule.await;

import android.content.Context;

import com.dorlebex.sdk.api.general.database.DatabaseManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class AssetUtilTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Boolean> results = new ArrayList<>();

    @Test
    public void styleParseStoresPropertiesFetchesAssetsAndReportsSuccess() throws Exception {
        AssetUtil.parseStyleAsync(context, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE, results::add);
        await(() -> results.size() == 1);
        assertTrue(results.get(0));

        // The parsed style is stored per view name; "PanelView" carries the style_id "23" served
        // by the stand.
        JSONObject panel = DatabaseManager.getInstance(context).getConfigTable().loadProperties("PanelView");
        assertEquals("23", panel.getString("style_id"));
        File anim = AssetUtil.getAssetFile(context, panel.getString("animUrl"));
        // The downloaded animation must have exactly the byte length of the test resource the
        // stand serves for animUrl, which shows the whole file was written.
        assertEquals(new File(getClass().getResource("/sdkserver/assets/anim.gif").toURI()).length(), anim.length());
        // The file for iconUrl is absent after the parse, so getAssetFile returns a path that does
        // not exist rather than null.
        assertFalse(AssetUtil.getAssetFile(context, panel.getString("iconUrl")).exists());
        // A null URL yields null instead of a File.
        assertNull(AssetUtil.getAssetFile(context, null));
    }

    @Test
    public void styleParseReportsFailureWithoutServer() throws Exception {
        stand.server.stop();
        AssetUtil.parseStyleAsync(context, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE, results::add);
        await(() -> results.size() == 1);
        assertFalse(results.get(0));
    }
}
