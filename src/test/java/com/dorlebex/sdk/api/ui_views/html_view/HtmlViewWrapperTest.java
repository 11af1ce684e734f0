/*
 * Covers HtmlViewWrapper's page bridge under Robolectric with the SdkServerRule stand. setUp
 * builds a wrapper whose listener records every callback as a string, sets its widget type and
 * style id, attaches it, loads a page, and takes the JavaScript interface object registered on the
 * inner WebView. Tests call that object's methods as page script would, then idle the main looper
 * so posted work runs. The checks cover resizing, styling, orientation, video, events sent to the
 * server, cookies, WebViewClient callbacks, item and promoted clicks, dialogs behind the parental
 * lock, and the maximized dialog.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class HtmlViewWrapperTest {

    /**
     * The unit's page URL, also the URL whose cookies the save-data test reads back.
     */
    private static final String PAGE = "https://feed.sdk-api.acme.example/html/unit.html";

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    /**
     * Each listener method appends its name, and tests compare the List's toString, for example
     * "[start, finish]".
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;
    private HtmlViewWrapper wrapper;
    private HtmlViewWrapper.JsInterface page;
    private ShadowWebView web;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        wrapper = new HtmlViewWrapper(activity, new IOnHtmlWebViewInterface() {
            @Override public void onHtmlStartLoading() { calls.add("start"); }
            @Override public void onHtmlFinishedLoading() { calls.add("finish"); }
            @Override public void onErrorReceived() { calls.add("error"); }
            @Override public void onDonePlayBack() { calls.add("done"); }
            @Override public void toggleWidgetState(boolean enabled) { calls.add("state " + enabled); }
            @Override public void onOpenMaximized() { calls.add("maximized"); }
        });
        wrapper.mWidgetType = "panel";
        wrapper.mStyleId = "5";
        activity.setContentView(wrapper);
        // The page is loaded before the interface object is looked up; the lookup below expects it
        // to be registered by then.
        wrapper.loadHtmlPage(PAGE);
        web = shadowOf(wrapper.mWebView);
        page = (HtmlViewWrapper.JsInterface) web.getJavascriptInterface(HtmlViewWrapper.JS_INTERFACE_NAME);
    }

    /**
     * Runs every task already posted to the main looper without advancing the clock.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageCallsChangeTheUnitAndReachTheListener() throws Exception {
        page.resize(100f, 50f);
        // A zero width does not replace the earlier one: the checks below still expect 100 dp wide
        // and 50 dp high.
        page.resize(0f, 50f);
        // The hex colour "#ff0000" is expected to become the WebView's background as Color.RED.
        page.applyProperties(new JSONObject().put("background_color", "#ff0000").toString());
        // Orientation 0 is expected to map to SCREEN_ORIENTATION_SENSOR_LANDSCAPE.
        page.setOrientation(0);
        page.openVideo("https://feed.sdk-api.acme.example/v.mp4");
        page.donePlayback();
        page.toggleWidgetState(true);
        page.openMaximized();
        idle();

        assertEquals((int) ScreenUtils.convertDpToPixel(100f), wrapper.getLayoutParams().width);
        assertEquals((int) ScreenUtils.convertDpToPixel(50f), wrapper.getLayoutParams().height);
        assertEquals(Color.RED, web.getBackgroundColor());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        Intent video = shadowOf(activity).getNextStartedActivity();
        // openVideo starts an activity whose intent has the type video/mp4.
        assertEquals("video/mp4", video.getType());
        // The listener sees done, state true and maximized in call order, after a single error
        // entry; resize, styling, orientation and video add no entries.
        assertEquals("[error, done, state true, maximized]", calls.toString());
    }

    @Test
    public void pageEventsReachTheServer() throws Exception {
        // Marks the SDK as initialized directly, without calling init.
        DorlebexSDK.setInitialized(true);
        page.logEvent("event", "Game", "Level Up", "3", "{\"level\":3}");
        page.sponsoredConversion("2", "1", "x", "Sponsored Content", "Reward", "coins");
        page.sponsoredImpression("4", "com.example.racer", "adv-3", "c-9");
        idle();
        // Form encoding turns the space in "Level Up" into "+"; this waits until a POST to
        // /api/events carries it.
        await(() -> stand.request("POST /api/events", "Level+Up") != null);
        String bulk = stand.request("POST /api/events", "Level+Up");
        // All three page calls arrive in the same bulk request, and the body is passed as the
        // failure message.
        assertTrue(bulk, bulk.contains("Reward") && bulk.contains("Impression"));
        assertTrue(bulk, bulk.contains("c-9") && bulk.contains("reward_value"));
    }

    @Test
    public void pageSavesDataUnderItsUrl() {
        page.saveData("score", "7", "APP");
        page.saveData("level", "2", "FOREVER");
        idle();
        // Both saves run, yet only the APP-scoped "score=7" is read back as a cookie for this
        // page's URL.
        assertEquals("score=7", CookieManager.getInstance().getCookie(PAGE));
    }

    @Test
    public void pageStartAndFinishReachTheListenerAndLinksLeaveTheUnit() {
        // With auto-resize on, finishing the page makes the wrapper load a javascript: resize call
        // into the WebView.
        wrapper.mAutoResize = true;
        // Robolectric's WebView loads no real page, so the client's start and finish callbacks are
        // invoked by hand.
        web.getWebViewClient().onPageStarted(wrapper.mWebView, PAGE, null);
        web.getWebViewClient().onPageFinished(wrapper.mWebView, PAGE);
        idle();
        assertEquals("[start, finish]", calls.toString());
        assertTrue(web.getLastLoadedUrl().startsWith("javascript:DorlebexAndroid.resize("));

        // Returning true keeps the link out of the WebView, and the URL is opened in a new
        // activity instead.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(wrapper.mWebView, "https://www.acme.example/more"));
        assertEquals("https://www.acme.example/more", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void itemClicksOpenOnceUntilRestored() {
        // The first row names the columns and the second holds the values: an item whose content
        // type opens an external browser URL.
        String item = "[[\"id\",\"content_type\",\"data\"],[\"site\",\"EXTERNAL_BROWSER_URL\",\"https://www.acme.example/\"]]";
        page.onItemClick(item, 1);
        page.onItemClick(item, 1);
        idle();
        // Two clicks made before idling start only one activity, and the next check finds nothing
        // else queued.
        assertEquals("https://www.acme.example/", shadowOf(activity).getNextStartedActivity().getDataString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // After the looper runs, a further click opens the URL again, so the guard has been reset.
        page.onItemClick(item, 1);
        idle();
        assertEquals("https://www.acme.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        // A click with no activity in focus opens nothing and leaves later clicks working.
        wrapper.mInFocusActivityContext = null;
        page.onItemClick(item, 1);
        idle();
        wrapper.mInFocusActivityContext = new WeakReference<>(activity);
        page.onItemClick(item, 1);
        idle();
        assertEquals("https://www.acme.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void promotedClicksGoToThePagerOrOpenTheStore() {
        // No pager listener is set, so a promoted click opens the store page for the package.
        page.onPromotedItemClick("x", "com.example.ballgame", "com.example.ballgame", "adv-1", "panel", "5");
        idle();
        assertEquals("market://details?id=com.example.ballgame", shadowOf(activity).getNextStartedActivity().getDataString());

        // With a pager listener set, the same click goes to the listener instead; the position
        // string "2" arrives as 2 and the item is marked promoted.
        wrapper.mViewPagerItemClickListener = (item, position) -> calls.add(item.getId() + " " + position + " " + item.isPromoted());
        page.onPromotedItemClick("2", "com.example.ballgame", "com.example.ballgame", "adv-1", "panel", "5");
        idle();
        assertTrue(calls.contains("com.example.ballgame 2 true"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void pageOpensTheLoadingViewDialogsAndUrlsBehindTheLock() {
        // showLoading(true) makes the loading view visible, and openAbout shows the about dialog.
        page.showLoading(true);
        page.openAbout();
        idle();
        assertEquals(View.VISIBLE, wrapper.mLoadingProgressView.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AboutDorlebexDialog);

        page.openParentalLock();
        idle();
        ParentalLockDialog lock = (ParentalLockDialog) ShadowDialog.getLatestDialog();
        // Dismissing the lock dialog without locking makes the wrapper tell the page, through
        // updateLockIcon('false'), that the lock is off.
        lock.dismiss();
        idle();
        assertEquals("javascript:updateLockIcon('false');", web.getLastEvaluatedJavascript());

        // While the lock is off, openUrl starts an activity for the URL directly.
        page.openUrl("https://www.acme.example/help");
        idle();
        assertEquals("https://www.acme.example/help", shadowOf(activity).getNextStartedActivity().getDataString());
        // With the lock forced on, the same URL starts nothing; a new dialog shows instead of the
        // one just dismissed.
        ParentalLockDialog.setLockActive(lock, true);
        page.openUrl("https://www.acme.example/help");
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() != lock && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void maximizedViewFadesInAndClosesFromTheTopBar() {
        ContentItem item = new ContentItem();
        item.setData(PAGE);
        MaximizedViewDialog dialog = new MaximizedViewDialog(activity, item, "panel", "5");
        dialog.show();
        ShadowWebView maximized = shadowOf(dialog.mWebView.mWebView);
        // The maximized dialog loads the item's data URL, and its view stays fully transparent
        // until the page reports finished.
        assertEquals(PAGE, maximized.getLastLoadedUrl());
        assertEquals(0f, dialog.mWebView.getAlpha(), 0f);
        maximized.getWebViewClient().onPageFinished(dialog.mWebView.mWebView, PAGE);
        idle();
        // After onPageFinished and idling, the view's alpha reaches 1.
        assertEquals(1f, dialog.mWebView.getAlpha(), 0f);

        ViewGroup layout = (ViewGroup) dialog.mWebView.getParent();
        // The exit listener, called with a null view, closes the dialog at once, with no looper
        // idling needed.
        DorlebexTopBar.getListener((DorlebexTopBar) layout.getChildAt(0)).onExitClicked(null);
        assertFalse(dialog.isShowing());
    }
}
