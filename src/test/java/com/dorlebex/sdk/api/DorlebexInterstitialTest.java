/*
 * Drives DorlebexInterstitial through load, show, close and reload against the test server. The
 * test plays the page's side by calling methods on the bridge object that the interstitial
 * registered on its web view. Listener callbacks are recorded as strings in arrival order, so each
 * test asserts the exact sequence. After bridge calls the main looper is idled so that their
 * results have reached the listener. setUp stores the interstitial page link in app properties
 * before any interstitial is built.
 */
package com.dorlebex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;

import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.general.utils.SdkCookieManager;
import com.dorlebex.sdk.api.general.utils.StorageLife;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.interstitial.BaseInterstitial;
import com.dorlebex.sdk.api.ui_views.interstitial.DorlebexAdActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import app.ad.interstitial.ContentLoadCallback;
import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class DorlebexInterstitialTest {

    /**
     * The page link that setUp stores; loadAd is expected to load exactly this URL into the
     * wrapper's web view.
     */
    private static final String PAGE = "https://feed.sdk-api.acme.example/html/interstitial.html";

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    /**
     * Listener events in order; tests compare its toString, for example "[ready, opened]".
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    private final BaseInterstitial.IOnInterstitialEventListener listener = new BaseInterstitial.IOnInterstitialEventListener() {
        @Override public void onClosed() { events.add("closed"); }
        @Override public void onLoadFailed() { events.add("load failed"); }
        @Override public void onNoOffers() { events.add("no offers"); }
        @Override public void onOpened() { events.add("opened"); }
        @Override public void onReady() { events.add("ready"); }
    };

    @Before
    public void setUp() throws Exception {
        // A plain, fully set-up activity is the host from which the interstitial starts its ad
        // screen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Writing the link first means every interstitial built later in the test finds the page
        // to load.
        DatabaseManager.getInstance(activity).getConfigTable().insertAppProperties(
                new PropertiesObj(new JSONObject().put(PropertiesObj.INTERSTITIAL_HTML_LINK, PAGE)));
    }

    private DorlebexInterstitial interstitial(DorlebexInterstitial.AD_TYPE type) {
        DorlebexInterstitial interstitial = new DorlebexInterstitial(activity, type);
        interstitial.setOnInterstitialEventListener(listener);
        return interstitial;
    }

    private static HtmlViewWrapper.JsInterface page(DorlebexInterstitial interstitial) {
        // Fetches the object registered under DorlebexAndroid; calling its methods plays the
        // page's part of the exchange.
        return (HtmlViewWrapper.JsInterface) shadowOf(interstitial.mWrapper.webView.mWebView).getJavascriptInterface("DorlebexAndroid");
    }

    private static void idle() {
        // Runs the work posted to the main looper, so callbacks triggered by bridge calls have
        // arrived before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ready, then shown: the ad screen that show opens. */
    private ActivityController<DorlebexAdActivity> shown(DorlebexInterstitial interstitial) {
        // Show comes after a ready report, so the listener always sees ready before opened.
        page(interstitial).notifyAdReady(true, "{}");
        idle();
        interstitial.show();
        // show starts the ad screen through the host activity. The recorded intent is checked and
        // then used to build and set up DorlebexAdActivity, so the ad has a screen to attach to.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DorlebexAdActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DorlebexAdActivity> screen = Robolectric.buildActivity(DorlebexAdActivity.class, intent).setup();
        idle();
        return screen;
    }

    @Test
    public void loadFetchesStyleContentAndPageThenReportsReadyNoOffersOrFailure() throws Exception {
        DorlebexInterstitial interstitial = interstitial(DorlebexInterstitial.AD_TYPE.INTERSTITIAL);
        interstitial.loadAd();
        ShadowWebView web = shadowOf(interstitial.mWrapper.webView.mWebView);
        // Loading runs in the background, so the test waits until the web view's last loaded URL
        // is the page.
        await(() -> PAGE.equals(web.getLastLoadedUrl()));
        String waterfall = stand.request("GET /api/waterfall");
        // Accepts widget_type=interstitial only when another parameter follows it or the query
        // ends there. A longer value that merely starts with interstitial does not pass.
        assertTrue(waterfall, waterfall.contains("widget_type=interstitial&") || waterfall.endsWith("widget_type=interstitial"));
        assertTrue(waterfall, waterfall.contains("style_id=21") && waterfall.contains("is_rewarded=false"));

        // viewReady is answered with a loadContent call into the page, and the wrapper's
        // initialization is marked finished.
        page(interstitial).viewReady();
        idle();
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().startsWith("javascript:loadContent("));
        assertTrue(interstitial.mWrapper.mIsInitializationFinished);
        page(interstitial).notifyAdReady(true, "{}");
        idle();
        assertEquals("[ready]", events.toString());

        // A not-ready report yields load failed, and the content callback's no-offers case yields
        // no offers; both are appended after the earlier ready.
        page(interstitial).notifyAdReady(false, null);
        idle();
        new ContentLoadCallback(interstitial.mWrapper).onNoContentOffers();
        assertEquals("[ready, load failed, no offers]", events.toString());
    }

    @Test
    public void showOpensAdScreenAndPageCloseReportsClosedOnceAndResetsStorage() {
        DorlebexInterstitial interstitial = interstitial(DorlebexInterstitial.AD_TYPE.INTERSTITIAL);
        DorlebexAdActivity adActivity = shown(interstitial).get();
        // After show, the wrapper's web view is visible and the last script sent to the page is
        // startAd.
        HtmlViewWrapper webView = interstitial.mWrapper.webView;
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals("javascript:startAd();", shadowOf(webView.mWebView).getLastEvaluatedJavascript());
        assertEquals(5894, adActivity.getWindow().getDecorView().getSystemUiVisibility());
        assertEquals("[ready, opened]", events.toString());

        // Saves a widget-life value for the page before the close, so that the close can be shown
        // to clear it.
        SdkCookieManager.saveData(activity, "interstitial", PAGE, "w", "3", StorageLife.WIDGET);
        page(interstitial).close();
        idle();
        assertEquals("[ready, opened, closed]", events.toString());
        assertTrue(adActivity.isFinishing());
        assertNull(webView.getParent());
        // The close also marks the wrapper not loaded and detaches the web view from the finishing
        // ad screen.
        assertFalse(interstitial.mWrapper.mIsLoaded);
        // After the close, the page's cookie is left with an empty value, "w=".
        assertEquals("w=", CookieManager.getInstance().getCookie(PAGE));
    }

    @Test
    public void backOnTheAdScreenClosesTheAdOnceAndANewLoadShowsAgain() throws Exception {
        DorlebexInterstitial interstitial = interstitial(DorlebexInterstitial.AD_TYPE.INTERSTITIAL);
        DorlebexAdActivity adActivity = shown(interstitial).get();
        // Back is pressed twice, yet the listener gets only one closed.
        adActivity.onBackPressed();
        adActivity.onBackPressed();
        idle();
        assertEquals("[ready, opened, closed]", events.toString());
        assertTrue(adActivity.isFinishing());
        assertNull(interstitial.mWrapper.webView.getParent());

        // A fresh loadAd on the same interstitial loads the page again, and a second show adds
        // ready and opened once more.
        interstitial.loadAd();
        await(() -> PAGE.equals(shadowOf(interstitial.mWrapper.webView.mWebView).getLastLoadedUrl()));
        shown(interstitial);
        assertEquals("[ready, opened, closed, ready, opened]", events.toString());
    }

    @Test
    public void adPageIsToldWhenItsWindowLosesAndRegainsFocus() {
        DorlebexInterstitial interstitial = interstitial(DorlebexInterstitial.AD_TYPE.INTERSTITIAL);
        ActivityController<DorlebexAdActivity> screen = shown(interstitial);
        ShadowWebView web = shadowOf(interstitial.mWrapper.webView.mWebView);
        // Window focus changes on the ad screen reach the page as blur() on loss and focus() on
        // gain, each checked after idling.
        screen.windowFocusChanged(false);
        idle();
        assertEquals("javascript:blur()", web.getLastEvaluatedJavascript());
        screen.windowFocusChanged(true);
        idle();
        assertEquals("javascript:focus()", web.getLastEvaluatedJavascript());
    }

    @Test
    public void rewardedStartAndRewardReachTheirListener() {
        // A rewarded-video interstitial passes the page's started and rewarded reports, in that
        // order, to the rewarded listener.
        DorlebexInterstitial rewarded = interstitial(DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO);
        rewarded.setOnInterstitialRewardedEventListener(new BaseInterstitial.IOnInterstitialRewardedEventListener() {
            @Override public void onRewardReceived() { events.add("reward"); }
            @Override public void onRewardedStarted() { events.add("started"); }
        });
        page(rewarded).rewardedVideoStarted();
        page(rewarded).rewarded();
        idle();
        assertEquals("[started, reward]", events.toString());
    }
}
