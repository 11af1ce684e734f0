/*
 * Tests BasePlatformsBridge through Host, a subclass that logs each engine callback as a string.
 * Most tests first call host(), which runs init with a publisher id against the stand and waits
 * for "init ok". They then create a banner, popup banner, interstitial, rewarded ad or panel. The
 * bridge's pages are driven by calling, directly, the JS interface object it registered on each
 * WebView, as the page script would. The main looper is idled afterwards so posted handlers run.
 * Internals are read through static accessors, and the callback log is compared as a whole, so the
 * order of callbacks is part of each check.
 */
package com.dorlebex.sdk.api.platforms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.PanelView;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.interstitial.DorlebexAdActivity;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBanner;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.PANEL_TYPE;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class BasePlatformsBridgeTest {

    /** An engine host that records the callbacks it hears. */
    static class Host extends BasePlatformsBridge {
        /**
         * Ordered log of every callback the bridge delivers to this host.
         */
        final List<String> calls = new ArrayList<>();

        Host(Activity activity) {
            super(activity);
        }

        @Override public void onSDKInitSuccess() { calls.add("init ok"); }
        @Override public void onSDKInitError(String error) { calls.add("init error"); }
        @Override public void onClbkBannerReady() { calls.add("banner ready"); }
        @Override public void onClbkInterstitialReady() { calls.add("interstitial ready"); }
        @Override public void onClbkRewardedReady() { calls.add("rewarded ready"); }
        @Override public void onClbkRewardedVideoStarted() { calls.add("rewarded started"); }
        @Override public void onClbkRewarded() { calls.add("rewarded"); }
        @Override public void onClbkPanelViewReady() { calls.add("panel ready"); }
        @Override public void onClbkPanelViewExpanded() { calls.add("expanded"); }
        @Override public void onClbkPanelViewCollapsed() { calls.add("collapsed"); }
        @Override public void onClbkPlayerOpened() { calls.add("player opened"); }
        @Override public void onClbkPlayerClosed() { calls.add("player closed"); }
    }

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Host host() throws Exception {
        Host host = new Host(activity);
        // Init talks to the stand asynchronously, so the helper only returns once the success
        // callback has been logged.
        host.init("pub-7");
        await(() -> host.calls.contains("init ok"));
        return host;
    }

    private static void idle(int ms) {
        // Runs main-looper tasks due within ms milliseconds; idle(0) runs just what is already
        // due, such as handlers posted from a JS callback.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static HtmlViewWrapper.JsInterface page(HtmlViewWrapper webView) {
        // Fetches the object registered under "DorlebexAndroid" so the test can call page
        // callbacks such as viewReady or loadSuccess directly.
        return (HtmlViewWrapper.JsInterface) shadowOf(webView.mWebView).getJavascriptInterface("DorlebexAndroid");
    }

    /** The banner's page comes up and loads an ad. */
    private static void bannerLoads(DorlebexBanner banner) throws Exception {
        // Waits for the first URL load, then reports view ready and load success in that order,
        // idling after each so their posted handlers run.
        await(() -> shadowOf(banner.mWebView.mWebView).getLastLoadedUrl() != null);
        page(banner.mWebView).viewReady();
        idle(0);
        page(banner.mWebView).loadSuccess();
        idle(0);
    }

    @Test
    public void initReportsSuccessAndAttachesContainerOrReportsError() throws Exception {
        Host host = host();
        // Init attaches the bridge's container directly to the activity's content view.
        assertSame(activity.findViewById(android.R.id.content), BasePlatformsBridge.container(host).getParent());

        // With the stand down, a second host's init must end in onSDKInitError.
        stand.server.stop();
        Host failing = new Host(activity);
        failing.init("pub-8");
        await(() -> failing.calls.contains("init error"));
    }

    @Test
    public void bannerIsCreatedInContainerPositionedLoadedAndShownOnReady() throws Exception {
        Host host = host();
        // Position code 5 gives top-left gravity inside the container, as checked below.
        host.createBanner(true, 5);
        DorlebexBanner banner = BasePlatformsBridge.banner(host);
        assertEquals(1, BasePlatformsBridge.container(host).getChildCount());
        assertSame(banner, BasePlatformsBridge.container(host).getChildAt(0));
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);

        bannerLoads(banner);
        // Load success produces exactly one "banner ready" after init and nothing else.
        assertEquals("[init ok, banner ready]", host.calls.toString());
        ShadowWebView web = shadowOf(banner.mWebView.mWebView);
        // When the banner is ready, the bridge asks the page to show it by evaluating
        // showBanner().
        assertEquals("javascript:showBanner();", web.getLastEvaluatedJavascript());
        page(banner.mWebView).showSuccess();
        idle(0);
        // The banner view becomes VISIBLE only after the page reports showSuccess.
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Position code 8 maps to bottom-right gravity.
        host.setBannerPosition(8);
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        host.hideBannerAd();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void popupBannerShowsAtItsGravityDragsAndDismisses() throws Exception {
        Host host = host();
        host.createPopupBanner(8, true);
        // A second create reuses the window and the banner, which is not added twice.
        host.createPopupBanner(8, true);
        // After the second create the container still holds a single child, and it is the bridge's
        // current banner.
        DorlebexPopupWindow popup = BasePlatformsBridge.popupWindow(host);
        DorlebexBanner banner = BasePlatformsBridge.banner(host);
        assertEquals(1, DorlebexPopupWindow.container(popup).getChildCount());
        assertSame(banner, DorlebexPopupWindow.container(popup).getChildAt(0));

        bannerLoads(banner);
        // The popup window opens once the banner has loaded.
        assertTrue(DorlebexPopupWindow.popupWindow(popup).isShowing());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) DorlebexPopupWindow.rootView(popup).getLayoutParams();
        // The DISPLAY_CLIP_VERTICAL bit is masked off before comparing, since only the placement
        // gravity is checked; the offsets start at 0.
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity & ~Gravity.DISPLAY_CLIP_VERTICAL);
        assertEquals(0, params.x);
        assertEquals(0, params.y);

        // The finger grabs the window at (130, 130) and moves to (200, 250).
        popup.setDraggable(true);
        // Down at (130, 130) and move to (200, 250) give a delta of (70, 120); added to the
        // starting offsets of 0, that yields x = 70 and y = 120.
        DorlebexPopupWindow.rootView(popup).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 130, 130, 0));
        DorlebexPopupWindow.rootView(popup).dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200, 250, 0));
        assertEquals(70, params.x);
        assertEquals(120, params.y);

        // Dismiss must close the underlying PopupWindow.
        popup.dismiss();
        assertFalse(DorlebexPopupWindow.popupWindow(popup).isShowing());
    }

    @Test
    public void interstitialAndRewardedLoadAndShowOnReady() {
        // No init is awaited here, so the log later holds no "init ok".
        Host host = new Host(activity);
        host.loadInterstitial(true);
        DorlebexInterstitial interstitial = BasePlatformsBridge.interstitial(host);
        // loadInterstitial flags its wrapper as load-requested before the page answers.
        assertTrue(interstitial.mWrapper.mIsLoadRequested);
        // With load(true), a ready report from the page starts DorlebexAdActivity at once and
        // hands it this wrapper through the static sWrapper.
        page(interstitial.mWrapper.webView).notifyAdReady(true, "{}");
        idle(0);
        assertEquals(DorlebexAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertSame(interstitial.mWrapper, DorlebexAdActivity.sWrapper);

        host.loadRewarded(true);
        DorlebexInterstitial rewarded = BasePlatformsBridge.rewarded(host);
        assertTrue(rewarded.mWrapper.mIsLoadRequested);
        page(rewarded.mWrapper.webView).notifyAdReady(true, "{}");
        // Started and rewarded reports from the page come back as the host's rewarded callbacks,
        // in the order the page sent them.
        page(rewarded.mWrapper.webView).rewardedVideoStarted();
        page(rewarded.mWrapper.webView).rewarded();
        idle(0);
        assertSame(rewarded.mWrapper, DorlebexAdActivity.sWrapper);
        // Four callbacks with no init entry, in the order both ads reported.
        assertEquals("[interstitial ready, rewarded ready, rewarded started, rewarded]", host.calls.toString());
    }

    @Test
    public void panelIsCreatedWithEachTypeAndHandleShownExpandedAndCollapsed() throws Exception {
        // Seeds fistTimeLastLounch with 1 in the dorlebex_sdk preferences before the first panel
        // is created, so every pass of the loop starts from the same stored value.
        activity.getSharedPreferences("dorlebex_sdk", 0).edit().putLong("fistTimeLastLounch", 1).commit();
        PANEL_TYPE[] types = {PANEL_TYPE.BOTTOM, PANEL_TYPE.TOP, PANEL_TYPE.LEFT, PANEL_TYPE.RIGHT};
        // Handle codes 0 start, 1 center, 2 end, 3 none, on a horizontal, horizontal, vertical, vertical edge.
        int[] handleGravities = {Gravity.START, Gravity.CENTER, Gravity.BOTTOM, Gravity.TOP};
        Host host = null;
        // Each pass builds a fresh host and uses the same code both for panel type and for handle
        // placement: 0 bottom/start, 1 top/center, 2 left/bottom, 3 right/none.
        for (int code = 0; code < 4; code++) {
            // current is a separate effectively-final copy because host is reassigned and the
            // await lambda cannot capture it.
            Host current = host = host();
            // The third argument is true for codes 0 to 2, and the handle then shows as VISIBLE;
            // code 3 passes false and the handle is INVISIBLE.
            host.createPanel(code, code, code < 3);
            await(() -> current.calls.contains("panel ready"));
            AbstractPanelView inner = PanelView.getInnerPanel(BasePlatformsBridge.panelView(host));
            assertEquals(types[code], inner.mPanelType);
            assertEquals(handleGravities[code], ((LinearLayout.LayoutParams) inner.mPanelHandle.getLayoutParams()).gravity);
            assertEquals(code < 3 ? View.VISIBLE : View.INVISIBLE, inner.mPanelHandle.getVisibility());
        }
        // Only the panel of the last host, a RIGHT panel with no handle, is used for the rest of
        // the test.
        PanelView panel = BasePlatformsBridge.panelView(host);
        // The panel stays INVISIBLE until showPanel(true) is called.
        assertEquals(View.INVISIBLE, panel.getVisibility());
        host.showPanel(true);
        assertEquals(View.VISIBLE, panel.getVisibility());

        host.expandPanel();
        // One second lets the expand animation finish before the expanded flag is read; collapse
        // is given the same time.
        idle(1000);
        assertTrue(panel.getIsPanelViewExpanded());
        host.collapsePanel();
        idle(1000);
        assertFalse(panel.getIsPanelViewExpanded());
        // The bus delivers these events to the bridge, which maps PLAYER_OPEN and PLAYER_CLOSE to
        // the player callbacks; the log is read immediately afterwards.
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.PLAYER_OPEN));
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.PLAYER_CLOSE));
        // Only the last host's log is compared, and it holds one of each callback in call order.
        assertEquals("[init ok, panel ready, expanded, collapsed, player opened, player closed]", host.calls.toString());
    }

    @Test
    public void toastShowsItsText() {
        // A toast needs no init; the text is passed through unchanged.
        new Host(activity).showToast("Level up");
        assertEquals("Level up", ShadowToast.getTextOfLatestToast());
    }
}
