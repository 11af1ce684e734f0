/*
 * Checks DorlebexSDK.init against the test server. A successful init sends the publisher and
 * advertising ids, stores the returned properties, changes the client domain and calls
 * onInitSuccess. A stopped server leads to onInitError. Setting up the app's StartActivity alone
 * starts an init with the demo id and shows a notice toast. Results arrive asynchronously, so each
 * test waits on them with await.
 */
package com.dorlebex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;

import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.SharedPreferencesUtils;
import com.dorlebex.sdk.api.interfaces.SDKEventListener;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.telvatro.compass_mapnavigation.StartActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class DorlebexSDKTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    /**
     * Listener outcomes in arrival order; the tests wait until the expected entry appears.
     */
    private final List<String> outcomes = new ArrayList<>();
    private final SDKEventListener listener = new SDKEventListener() {
        @Override
        public void onInitSuccess() {
            outcomes.add("success");
        }

        @Override
        public void onInitError(String error) {
            outcomes.add("error");
        }
    };

    @Test
    public void initValidatesStoresPropertiesAndTellsListener() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The saved advertising id is expected in the initSDK query as google_id=ad-42.
        SharedPreferencesUtils.saveSharedPreferencesData(activity, "GOOGLE_ADVERTISING_ID_KEY", "ad-42");
        DorlebexSDK.init(activity, "pub-7", listener);
        await(() -> outcomes.contains("success"));
        // An INIT_SDK left by an earlier test may come first: wait for this init's properties.
        await(() -> DatabaseManager.getInstance(activity).getConfigTable().loadAppProperties() != null);

        // A retry left by an earlier test may reach this server too: look for this init's request.
        assertTrue(stand.server.requests.toString(), stand.server.requests.stream().anyMatch(r ->
                r.startsWith("GET /api/initSDK") && r.contains("publisher_id=pub-7") && r.contains("google_id=ad-42")));
        // After init, the shared static DOMAIN of BaseConnectionClient holds the feed host checked
        // here.
        assertEquals("feed.sdk-api.acme.example", BaseConnectionClient.DOMAIN);
        assertEquals(2, DatabaseManager.getInstance(activity).getConfigTable().loadAppProperties().getSdkStyleVersion());
        // Properties for DorlebexBannerPresenter can be stored after success is reported, so the
        // test waits for them separately.
        await(() -> DatabaseManager.getInstance(activity).getConfigTable().loadProperties("DorlebexBannerPresenter") != null);
        assertTrue(DorlebexSDK.isInitialized());
    }

    @Test
    public void initReportsErrorWhenServerFails() throws Exception {
        // With the server stopped, the init request fails and must reach onInitError.
        stand.server.stop();
        DorlebexSDK.init(Robolectric.buildActivity(Activity.class).setup().get(), "pub-7", listener);
        await(() -> outcomes.contains("error"));
    }

    @Test
    public void appStartRunsSdkWithDemoId() throws Exception {
        // Setting up StartActivity is enough to start init; the toast warns that the demo
        // publisher id is in use.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Notice ! You are using Demo PUBLISHER ID !"));
        await(() -> stand.server.requests.stream().anyMatch(r ->
                r.startsWith("GET /api/initSDK") && r.contains("publisher_id=demo")));
    }
}
