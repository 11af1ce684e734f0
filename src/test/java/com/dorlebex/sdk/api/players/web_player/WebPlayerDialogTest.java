/*
 * Tests WebPlayerDialog, the player that shows web pages and games for content items. open() shows
 * a dialog directly for a given WebPlayerType, with null selecting the page player; the first test
 * instead goes through ContentExecutionHandler to check which player a click opens. The dialog's
 * WebView, its WebViewClient and WebChromeClient, and its JS interfaces are reached through
 * Robolectric shadows and static accessors. The tests then check URL routing, the back key, each
 * close path, foreground events and full-screen flags. The main looper is idled after steps whose
 * effects are posted to it.
 */
package com.dorlebex.sdk.api.players.web_player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebViewClient;

import com.dorlebex.sdk.api.dialogs.WebDialog;
import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebView;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.web_unit_view.ConfigurationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebPlayerDialogTest {

    private static final String PUZZLE = "https://feed.sdk-api.acme.example/html/puzzle.html";
    private static final String GAME = "https://games.acme.example/ball/index.html";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds an item through setters; only type, id and data are used by the code paths under
     * test.
     */
    private static ContentItem item(ContentType type, String id, String data) {
        ContentItem item = new ContentItem();
        item.setContentType(type);
        item.setId(id);
        item.setData(data);
        return item;
    }

    private WebPlayerDialog open(WebPlayerType type, String id, String data) {
        // The item is always ROVIO_ITEM; the player kind comes from type alone, and passing null
        // gives the page player whose HtmlViewWrapper later tests read.
        WebPlayerDialog dialog = new WebPlayerDialog(activity, item(ContentType.ROVIO_ITEM, id, data), type, "panel", "5");
        dialog.show();
        return dialog;
    }

    private static DorlebexWebView web(WebPlayerDialog dialog) {
        // Reaches the DorlebexWebView used by typed players, as opposed to the HtmlViewWrapper of
        // the page player.
        return WebPlayerDialog.getWebPlayerView(dialog).getDorlebexWebView();
    }

    private static ViewGroup layout(WebPlayerDialog dialog) {
        // The first child of the dialog's content view is its root layout: child 0 is the top bar
        // and child 2 is the ConfigurationView.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        // Returns the data URL of the next launched activity and fails if none was started, so it
        // is only called where a launch is expected.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void webAndGameItemsOpenInThePlayer() {
        // An HTML item opens the page player, which loads the item's data URL.
        ContentExecutionHandler.handleContentItemClick(activity, item(ContentType.HTML, "puzzle-7", PUZZLE), "panel", "5", 0, true, null);
        WebPlayerDialog dialog = (WebPlayerDialog) ShadowDialog.getLatestDialog();
        HtmlViewWrapper wrapper = WebPlayerDialog.getHtmlViewWrapper(dialog);
        ShadowWebView page = shadowOf(wrapper.mWebView);
        assertEquals(PUZZLE, page.getLastLoadedUrl());
        // Robolectric loads no real pages, so the client callbacks are called by hand: progress
        // shows on page start and is GONE after finish.
        page.getWebViewClient().onPageStarted(wrapper.mWebView, PUZZLE, null);
        idle();
        assertEquals(View.VISIBLE, wrapper.mLoadingProgressView.getVisibility());
        page.getWebViewClient().onPageFinished(wrapper.mWebView, PUZZLE);
        idle();
        assertEquals(View.GONE, wrapper.mLoadingProgressView.getVisibility());

        // A ROVIO_ITEM click opens a player of type ROVIO, which loads the item's data URL into
        // its web view.
        ContentExecutionHandler.handleContentItemClick(activity, item(ContentType.ROVIO_ITEM, "ball", GAME), "panel", "5", 0, true, null);
        dialog = (WebPlayerDialog) ShadowDialog.getLatestDialog();
        assertEquals(WebPlayerType.ROVIO, WebPlayerDialog.getPlayerType(dialog));
        assertEquals(GAME, shadowOf(web(dialog)).getLastLoadedUrl());
    }

    @Test
    public void onlineGameKeepsItsSiteInsideAndOpensOthersOutside() {
        DorlebexWebView view = web(open(WebPlayerType.ONLINE_GAME, "ball", GAME));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A URL on the game's own host stays in the view (false), while any other host is handed
        // off (true) and launched outside with that same URL.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://games.acme.example/ball/level2.html"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://www.acme.example/news"));
        assertEquals("https://www.acme.example/news", started());
    }

    @Test
    public void storeLinksLeaveThePlayerAndCloseIt() {
        WebPlayerDialog dialog = open(WebPlayerType.EXTERNAL_LINK, "com.example.racer", "https://track.acme.example/c?id=1");
        DorlebexWebView view = web(dialog);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // For EXTERNAL_LINK a non-store URL is loaded inside the same view, so a chain of
        // redirects is followed inside the player.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://track.acme.example/hop"));
        assertEquals("https://track.acme.example/hop", shadowOf(view).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(view, "https://play.google.com/store/apps/details?id=com.example.racer&referrer=sdk");
        assertEquals("market://details?id=com.example.racer&referrer=sdk", started());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backKeyGoesBackInAGamesHistory() {
        WebPlayerDialog dialog = open(WebPlayerType.ROVIO, "ball", GAME);
        // With history available, the back key is taken by the web view instead of closing the
        // dialog.
        shadowOf(web(dialog)).setCanGoBack(true);
        // Both the down and the up events are consumed by the dialog.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        // One press goes back one page.
        assertEquals(1, shadowOf(web(dialog)).getGoBackInvocations());
        // Going back in history leaves the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void playerClosesFromTopBarPageAndRedirectError() {
        WebPlayerDialog dialog = open(null, "puzzle-7", PUZZLE);
        // The top bar's exit listener closes the dialog; the null view argument is enough for
        // this.
        DorlebexTopBar.getListener((DorlebexTopBar) layout(dialog).getChildAt(0)).onExitClicked(null);
        assertFalse(dialog.isShowing());

        dialog = open(null, "puzzle-7", PUZZLE);
        HtmlViewWrapper wrapper = WebPlayerDialog.getHtmlViewWrapper(dialog);
        ((HtmlViewWrapper.JsInterface) shadowOf(wrapper.mWebView).getJavascriptInterface(HtmlViewWrapper.JS_INTERFACE_NAME)).close();
        // The page's close call is handled through a main-looper post, so the dialog is only gone
        // after idling.
        idle();
        assertFalse(dialog.isShowing());

        dialog = open(WebPlayerType.ROVIO, "ball", GAME);
        ((WebPlayerDialog.JsInterface) shadowOf(web(dialog)).getJavascriptInterface(WebPlayerDialog.JS_NAME)).close();
        // The game player's own JS close works the same way and also needs the looper idled.
        idle();
        assertFalse(dialog.isShowing());

        dialog = open(WebPlayerType.EXTERNAL_LINK, "com.example.racer", "https://track.acme.example/c?id=1");
        // An external-link player that never reaches a store URL closes by itself once
        // REDIRECT_TIMEOUT_MS has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WebPlayerDialog.REDIRECT_TIMEOUT_MS));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void foregroundChangesReachThePage() {
        WebPlayerDialog dialog = open(null, "puzzle-7", PUZZLE);
        // ConfigurationView watches window visibility and forwards changes to the page as JS
        // calls.
        ConfigurationView configuration = (ConfigurationView) layout(dialog).getChildAt(2);
        ShadowWebView page = shadowOf(WebPlayerDialog.getHtmlViewWrapper(dialog).mWebView);
        // The page takes focus once its view is attached.
        idle();
        // GONE is sent to the page as appBackground; the following VISIBLE is sent as
        // appForeground.
        configuration.dispatchWindowVisibilityChanged(View.GONE);
        idle();
        assertEquals("javascript:toonsWebApi.appBackground()", page.getLastEvaluatedJavascript());
        configuration.dispatchWindowVisibilityChanged(View.VISIBLE);
        idle();
        assertEquals("javascript:toonsWebApi.appForeground()", page.getLastEvaluatedJavascript());
    }

    @Test
    public void fullScreenVideoTogglesTheWindow() {
        WebPlayerDialog dialog = open(WebPlayerType.ROVIO, "ball", GAME);
        ShadowWebView game = shadowOf(web(dialog));
        List<String> hidden = new ArrayList<>();
        // Both flags are tested together as a mask, so each must be set or cleared.
        int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // Showing a custom view turns on full screen and keep-screen-on for the dialog's window.
        game.getWebChromeClient().onShowCustomView(new View(activity), () -> hidden.add("hidden"));
        assertEquals(flags, dialog.getWindow().getAttributes().flags & flags);

        ((WebDialog.VideoEnabledWebView.JavascriptInterface) game.getJavascriptInterface(FullScreenVideoEnabledWebView.JS_NAME)).notifyVideoEnd();
        // After the page reports that the video ended, both flags are cleared and the custom-view
        // callback has run exactly once.
        idle();
        assertEquals(0, dialog.getWindow().getAttributes().flags & flags);
        assertEquals("[hidden]", hidden.toString());
    }
}
