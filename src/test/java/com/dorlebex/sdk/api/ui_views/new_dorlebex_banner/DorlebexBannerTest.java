/*
 * Tests DorlebexBanner and its presenter against the SdkServerRule stand. setUp stores the loader
 * page URL in the config table's app properties, gets the banner from DorlebexSDK, records
 * listener events as strings, attaches the banner to a layout and takes the page's JavaScript
 * interface. The main test walks the load path: the loader page loads, a check() poll is answered
 * with "ok", and loadBanner is evaluated. The page then drives loadSuccess, show, showSuccess and
 * close, and presenter state, visibility and the evaluated script are asserted at each step. The
 * other tests cover a load error and the gravity for every position.
 */
package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class DorlebexBannerTest {

    private static final String PAGE = "https://feed.sdk-api.acme.example/html/loader.html";

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    private final List<String> events = new ArrayList<>();
    private DorlebexBanner banner;
    private HtmlViewWrapper.JsInterface page;
    private ShadowWebView web;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The loader link goes into the app properties before the banner is created; the load test
        // expects PAGE to be what the WebView loads.
        DatabaseManager.getInstance(activity).getConfigTable().insertAppProperties(
                new PropertiesObj(new JSONObject().put(PropertiesObj.HTML_LOADER_DEFAULT_LINK, PAGE)));
        banner = DorlebexSDK.getDorlebexBanner(activity);
        banner.setDorlebexBannerListener(new DorlebexBannerListener() {
            @Override public void onBannerViewAdded() { events.add("added"); }
            @Override public void onBannerReady() { events.add("ready"); }
            @Override public void onBannerClose() { events.add("close"); }
            @Override public void onBannerError(String error) { events.add("error " + error); }
            @Override public void onBannerNoOffers() { events.add("no offers"); }
        });
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // Attaching the banner is what produces the "added" event that starts every event list.
        container.addView(banner);
        web = shadowOf(banner.mWebView.mWebView);
        page = (HtmlViewWrapper.JsInterface) web.getJavascriptInterface("DorlebexAndroid");
    }

    /**
     * idle(0) runs only tasks already due, while larger values also let delayed polls fire.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void loadPassesAlivePollThenShowsAndCloses() throws Exception {
        banner.load();
        await(() -> PAGE.equals(web.getLastLoadedUrl()));
        idle(1000);
        // The presenter polls the page with check(); the test answers through the stored callback
        // with the JSON string "\"ok\"", the JSON-encoded form evaluateJavascript results take.
        assertEquals("check()", web.getLastEvaluatedJavascript());
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"ok\"");
        idle(1000);
        assertEquals("javascript:loadBanner();", web.getLastEvaluatedJavascript());
        // One successful answer leads to loadBanner after a single poll, so the counter reads 1.
        assertEquals(1, banner.mPresenter.webCheckCounter);

        page.loadSuccess();
        idle(0);
        assertEquals(DorlebexBannerPresenter.VIEW_STATE.LOADED, banner.mPresenter.viewState);
        // A loaded banner stays GONE until show is called and the page confirms with showSuccess.
        assertEquals(View.GONE, banner.getVisibility());
        banner.show();
        idle(0);
        assertEquals("javascript:showBanner();", web.getLastEvaluatedJavascript());
        page.showSuccess();
        idle(0);
        assertEquals(DorlebexBannerPresenter.VIEW_STATE.SHOWING, banner.mPresenter.viewState);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Once shown, the page is told the widget opened, through widgetOpen('banner').
        assertEquals("javascript:widgetOpen('banner');", web.getLastEvaluatedJavascript());

        page.close();
        idle(0);
        assertEquals(DorlebexBannerPresenter.VIEW_STATE.CLOSED, banner.mPresenter.viewState);
        assertEquals(View.GONE, banner.getVisibility());
        // The listener saw added, ready and close, in that order, with no error.
        assertEquals("[added, ready, close]", events.toString());
    }

    @Test
    public void oneLoadErrorReportsErrorAndNoOffers() {
        // Starts loading directly through the presenter, skipping the loader page and the check()
        // poll.
        banner.mPresenter.internalLoad(banner.mWebView);
        page.loadError("no fill");
        idle(0);
        assertEquals(DorlebexBannerPresenter.VIEW_STATE.ERROR, banner.mPresenter.viewState);
        // A single load error moves the presenter to ERROR and reports the page's message, then no
        // offers.
        assertEquals("[added, error no fill, no offers]", events.toString());
    }

    @Test
    public void eachPositionHasItsGravity() {
        // Indexed by ordinal, so this array must follow BANNER_POSITION's declaration order; for
        // example, ordinal 0 expects TOP | FILL_HORIZONTAL.
        int[] gravities = {Gravity.TOP | Gravity.FILL_HORIZONTAL, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, Gravity.CENTER,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.TOP | Gravity.LEFT,
                Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT, Gravity.BOTTOM | Gravity.RIGHT};
        for (BANNER_POSITION position : BANNER_POSITION.values()) {
            banner.setBannerPosition(position);
            // The position name is the failure message, so a mismatch names the position at fault.
            assertEquals(position.name(), gravities[position.ordinal()], ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        }
    }
}
