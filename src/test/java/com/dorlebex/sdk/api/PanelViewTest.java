/*
 * Builds a bottom PanelView in a fresh activity, with the test server supplying style and items.
 * It then checks the inner panel's state, handle taps, the first-launch automatic open, click
 * records and player events. panel() stores the first-launch time before building, so the new
 * panel sees it, and returns only after onPanelReady. Listener calls are appended to one string
 * such as "ready;expanded;", so their order is checked by plain comparison. Animations and delayed
 * tasks run by advancing the main looper clock with idle(ms).
 */
package com.dorlebex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sdkserver.SdkServerRule.await;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.gif.views.GifDecoderView;
import com.dorlebex.sdk.api.interfaces.DorlebexPlayerListener;
import com.dorlebex.sdk.api.structure.IsEventRecord;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.interfaces.IOnPanelViewEventListener;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;
import com.dorlebex.sdk.api.ui_views.panel_view.HANDLE_POSITION;
import com.dorlebex.sdk.api.ui_views.panel_view.PANEL_TYPE;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.panel.listeners.FirstLaunchOpenTask;
import sdkserver.SdkServerRule;

@RunWith(RobolectricTestRunner.class)
public class PanelViewTest {

    @Rule
    public SdkServerRule stand = new SdkServerRule();

    private final StringBuilder events = new StringBuilder();
    /**
     * One activity per test instance; each panel() call replaces its content view with a new root.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A bottom panel over the activity, built and ready; lastOpen is the stored first-launch open. */
    private PanelView panel(long lastOpen) throws Exception {
        // Tests store -1 to have the panel open on its own. That matches the default used when the
        // value is read back later. Storing a positive time keeps the panel closed.
        activity.getSharedPreferences("dorlebex_sdk", 0).edit().putLong("fistTimeLastLounch", lastOpen).commit();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        PanelView panelView = new PanelView(activity);
        panelView.setPanelConfiguration(PANEL_TYPE.BOTTOM, HANDLE_POSITION.CENTER);
        panelView.setOnPanelViewEventListener(new IOnPanelViewEventListener() {
            @Override
            public void onPanelViewCollapsed() {
                events.append("collapsed;");
            }

            @Override
            public void onPanelViewExpanded() {
                events.append("expanded;");
            }

            @Override
            public void onPanelReady() {
                events.append("ready;");
            }
        });
        // The -2 sizes are WRAP_CONTENT for both width and height.
        root.addView(panelView, new FrameLayout.LayoutParams(-2, -2));
        // Building completes asynchronously, so the helper waits for the ready callback before
        // returning.
        await(() -> events.toString().startsWith("ready;"));
        return panelView;
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private int contentRequests() {
        // Counts content fetches seen so far; a collapse is expected to raise this count.
        return (int) stand.server.requests.stream().filter(r -> r.startsWith("GET /api/sdk")).count();
    }

    @Test
    public void panelBuildsAfterStyleParseLoadsItsItemsAndShowsItsHandleClosed() throws Exception {
        PanelView panelView = panel(1);
        AbstractPanelView inner = PanelView.getInnerPanel(panelView);
        assertTrue(inner instanceof FamilyPanelView && inner.mIsPanelPrepared);
        assertEquals("23", inner.mStyleId);
        // The adapter holds two items from the server's content.
        assertEquals(2, inner.mOneItemFamilyView.mAdapter.getRealCount());
        assertEquals(View.VISIBLE, inner.mPanelHandle.getVisibility());
        assertEquals(AbstractPanelView.PanelViewState.CLOSED, inner.mPanelState);
        // Closed, the content part is moved off the screen's bottom edge.
        assertEquals(inner.mInnerContainer.getHeight(), inner.mContainer.getTranslationY(), 0.5f);
        assertTrue(inner.mInnerContainer.getHeight() > 0);
        assertFalse(panelView.getIsPanelViewExpanded());

        // An item's page can take the panel's controls away.
        OneItemFamilyView.getWidgetStateListener(inner.mOneItemFamilyView).toggleWidgetState(false);
        // toggleWidgetState(false) blocks the view pager and also disables the handle, the lock
        // button and the next button.
        assertTrue(inner.mOneItemFamilyView.mViewPager.mIsBlocked);
        assertFalse(inner.mPanelHandle.isEnabled() || inner.mParentalLockButton.isClickable()
                || ((FamilyPanelView) inner).mNextButton.isClickable());
    }

    @Test
    public void promotedClicksOfItemPagesGoThroughThePanel() throws Exception {
        PanelView panelView = panel(1);
        HtmlViewWrapper page = PanelView.getInnerPanel(panelView).mOneItemFamilyView.mHtmlDefaultView;
        ((HtmlViewWrapper.JsInterface) shadowOf(page.mWebView).getJavascriptInterface(HtmlViewWrapper.JS_INTERFACE_NAME))
                .onPromotedItemClick("1", "com.example.ballgame", "com.example.ballgame", "adv-1", "page", "9");
        // 100 ms of looper time lets the posted write finish before the record is taken.
        idle(100);
        IsEventRecord record = DatabaseManager.getInstance(activity).getIsEventTable().takeRecord("com.example.ballgame");
        assertEquals("panel 23", record.widgetType + " " + record.styleId);
    }

    @Test
    public void handleTapsExpandAndCollapseThePanelWhichReloadsOnClose() throws Exception {
        DatabaseManager.getInstance(activity).getConfigTable().insertAppProperties(new PropertiesObj(new JSONObject()));
        PanelView panelView = panel(1);
        AbstractPanelView inner = PanelView.getInnerPanel(panelView);
        inner.mPanelHandle.performClick();
        // 1000 ms lets the expand animation end before the state and translation are read.
        idle(1000);
        assertEquals("ready;expanded;", events.toString());
        assertTrue(panelView.getIsPanelViewExpanded());
        assertEquals(0f, inner.mContainer.getTranslationY(), 0f);
        // The style asks for an interstitial on open.
        await(() -> stand.request("GET /api/waterfall") != null);
        assertTrue(stand.request("GET /api/waterfall").contains("widget_type=interstitial"));

        // The count is taken before the collapse, so the reload is seen as a rise above it.
        int requests = contentRequests();
        inner.mPanelHandle.performClick();
        await(() -> contentRequests() > requests);
        idle(1000);
        assertEquals("ready;expanded;collapsed;", events.toString());
        assertFalse(panelView.getIsPanelViewExpanded());

        // The public calls do the same.
        panelView.expandPanelView();
        idle(1000);
        assertTrue(panelView.getIsPanelViewExpanded());
        panelView.collapsePanelView();
        idle(1000);
        assertFalse(panelView.getIsPanelViewExpanded());
    }

    @Test
    public void firstLaunchOpensThePanelOnceAndClosesItAfterItsPeriod() throws Exception {
        // With -1 stored, the panel opens within 500 ms and stores a positive open time. It closes
        // again within a further 3000 ms.
        PanelView panelView = panel(-1);
        idle(500);
        assertTrue(panelView.getIsPanelViewExpanded());
        long opened = activity.getSharedPreferences("dorlebex_sdk", 0).getLong("fistTimeLastLounch", -1);
        assertTrue(opened > 0);
        idle(3000);
        assertFalse(panelView.getIsPanelViewExpanded());

        // With the open stored, the next panel stays closed.
        events.setLength(0);
        // Passing the stored time to a new panel keeps that panel closed.
        PanelView next = panel(opened);
        idle(1000);
        assertFalse(next.getIsPanelViewExpanded());

        // With a repeat time frame of an hour, it opens again only once the hour has passed.
        AbstractPanelView inner = PanelView.getInnerPanel(next);
        // With the repeat frame set to 1, 1800000 ms is half an hour, under the hour, so the task
        // leaves the panel closed. 7200000 ms is two hours, past the hour, so the panel expands.
        inner.mFirstLaunchOpenRepeatTimeFarme = 1;
        new FirstLaunchOpenTask(inner, System.currentTimeMillis() - 1800000).run();
        idle(1000);
        assertFalse(next.getIsPanelViewExpanded());
        new FirstLaunchOpenTask(inner, System.currentTimeMillis() - 7200000).run();
        idle(1000);
        assertTrue(next.getIsPanelViewExpanded());
    }

    @Test
    public void webPlayerPausesThePanelAndTellsItsListener() throws Exception {
        PanelView panelView = panel(1);
        panelView.setDorlebexPlayerListener(new DorlebexPlayerListener() {
            @Override
            public void onPlayerOpen() {
                events.append("player open;");
            }

            @Override
            public void onPlayerClose() {
                events.append("player close;");
            }
        });
        // Both messages are posted on the default EventBus and the listener calls are asserted
        // straight after, with no idling in between.
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.PLAYER_OPEN));
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.MAXIMIZED_PLAYER_CLOSE));
        assertEquals("ready;player open;player close;", events.toString());
    }

    private static long playbackThreads() {
        // Counts live GifDecoderView.PlayerThread threads in the whole process.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof GifDecoderView.PlayerThread && thread.isAlive()).count();
    }

    @Test
    public void openPlayerRestsTheGifAndItsCloseShowsFramesAgain() throws Exception {
        GifDecoderView gif = ((FamilyPanelView) PanelView.getInnerPanel(panel(1))).mGifView;
        await(() -> gif.getDrawable() != null);
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.PLAYER_OPEN));
        // Opening the player ends all of the gif's playback threads.
        await(() -> playbackThreads() == 0);

        // Clearing the drawable first means any drawable seen afterwards must come from the close
        // restarting the frames.
        gif.setImageDrawable(null);
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.MAXIMIZED_PLAYER_CLOSE));
        await(() -> gif.getDrawable() != null);
    }
}
