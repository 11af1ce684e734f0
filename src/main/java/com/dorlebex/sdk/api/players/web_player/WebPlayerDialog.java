/*
 * Builds its whole layout once, in the constructor, and reports its life on the default EventBus.
 * onStart posts PLAYER_OPEN and arms the redirect timeout; onStop cancels the timeout, destroys
 * the web view and posts PLAYER_CLOSE, which DorlebexPlayerEventHelper subscribers receive.
 * Exactly one of mHtmlViewWrapper and mWebPlayerView is non-null, depending on whether a player
 * type was given, and script calls and the final destroy pick their target by that. The
 * app.webplayer.callbacks objects get the dialog and read it through the static accessors.
 */
package com.dorlebex.sdk.api.players.web_player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import com.dorlebex.sdk.api.dialogs.WebDialog;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.web_unit_view.ConfigurationView;

import org.greenrobot.eventbus.EventBus;

import app.webplayer.callbacks.BackKeyListener;
import app.webplayer.callbacks.CloseDialogTask;
import app.webplayer.callbacks.CloseRedirectErrorTask;
import app.webplayer.callbacks.DialogCloseTask;
import app.webplayer.callbacks.DismissListener;
import app.webplayer.callbacks.EvaluateJsOnWebViewTask;
import app.webplayer.callbacks.EvaluateJsTask;
import app.webplayer.callbacks.HtmlViewEventHandler;
import app.webplayer.callbacks.RemoveViewListener;
import app.webplayer.callbacks.TopBarExitListener;
import app.webplayer.callbacks.VisibilityForegroundListener;
import app.webplayer.callbacks.WebViewFocusListener;

/**
 * Plays a web or game item full screen under the top bar. Without a player type the item is an SDK
 * page, shown in an HtmlViewWrapper; with one it is shown in a WebPlayerView of that type, whose
 * page may close the player through its script object JS_NAME. An EXTERNAL_LINK player that has
 * not reached the store after REDIRECT_TIMEOUT_MS closes with an error.
 */
public class WebPlayerDialog extends WebDialog {

    public static final String JS_NAME = "DorlebexPlayer";
    /**
     * 10000 ms is 10 seconds, counted from onStart.
     */
    public static final long REDIRECT_TIMEOUT_MS = 10000;

    /** The script object of a WebPlayerView's page; its calls come on a background thread. */
    public class JsInterface {
        /**
         * The outer dialog, exposed so the posted tasks can reach it.
         */
        public final WebPlayerDialog dialog = WebPlayerDialog.this;

        @JavascriptInterface
        public void close() {
            // The script call is not run on its own thread; the close is posted to mHandler
            // instead.
            mHandler.post(new CloseDialogTask(this));
        }

        @JavascriptInterface
        public void exit() {
            // Same hop through mHandler, but exit posts DialogCloseTask rather than
            // CloseDialogTask.
            mHandler.post(new DialogCloseTask(this));
        }
    }

    /**
     * One shared instance, so onStop removes exactly the callback that onStart posted.
     */
    private final CloseRedirectErrorTask mRedirectErrorTask = new CloseRedirectErrorTask(this);
    private final ContentItem mContentItem;
    private final WebPlayerType mPlayerType;
    private final String mWidgetType;
    private final String mStyleId;
    /**
     * Set only when no player type is given; otherwise null.
     */
    private HtmlViewWrapper mHtmlViewWrapper;
    /**
     * Set only when a player type is given; otherwise null.
     */
    private WebPlayerView mWebPlayerView;

    /** context is the activity the player shows over; playerType may be null (an SDK page). */
    @SuppressLint("AddJavascriptInterface")
    public WebPlayerDialog(Context context, ContentItem item, WebPlayerType playerType, String widgetType, String styleId) {
        super(context);
        mContentItem = item;
        mPlayerType = playerType;
        mWidgetType = widgetType;
        mStyleId = styleId;
        // A vertical stack: the top bar, then the content filling the rest, then a zero-size
        // ConfigurationView.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(new DorlebexTopBar(context, widgetType, styleId, true, new TopBarExitListener(this)));
        View content;
        if (playerType == null) {
            mHtmlViewWrapper = new HtmlViewWrapper(context, new HtmlViewEventHandler(this));
            mHtmlViewWrapper.mContentItem = item;
            mHtmlViewWrapper.mWidgetType = widgetType;
            mHtmlViewWrapper.mStyleId = styleId;
            mHtmlViewWrapper.loadHtmlPage(item.getData());
            content = mHtmlViewWrapper;
        } else {
            // getWindow is ready here because the Dialog constructor has already run; the player
            // view gets it for full-screen video.
            mWebPlayerView = new WebPlayerView(context, item, playerType, getWindow(), new RemoveViewListener(this));
            DorlebexWebView webView = mWebPlayerView.getDorlebexWebView();
            webView.mVisibilityListener = new WebViewFocusListener(this);
            // Added before loadUrl, because a WebView exposes a new script object only to pages
            // loaded after this call.
            webView.addJavascriptInterface(new JsInterface(), JS_NAME);
            webView.loadUrl(item.getData());
            content = mWebPlayerView;
        }
        // Height 0 with weight 1 gives the content all the height the top bar leaves.
        layout.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        // Sized 0 by 0, so it takes no space but is still part of the layout.
        layout.addView(new ConfigurationView(context, new VisibilityForegroundListener(this)), new LinearLayout.LayoutParams(0, 0));
        setContentView(layout);
        setOnKeyListener(new BackKeyListener(this));
        // Runs on every dismissal, whatever path closed the dialog.
        setOnDismissListener(new DismissListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Posted on every start; with EventBus's default mode, subscribers run on this thread
        // before onStart continues.
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.PLAYER_OPEN));
        if (mPlayerType == WebPlayerType.EXTERNAL_LINK) {
            // Armed only for EXTERNAL_LINK: if the store has not been reached within 10 seconds of
            // the start, CloseRedirectErrorTask runs.
            mHandler.postDelayed(mRedirectErrorTask, REDIRECT_TIMEOUT_MS);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removed first so the error task cannot run for a stopped dialog. A stop at 4 seconds
        // cancels it, and the next start arms a fresh 10 seconds.
        mHandler.removeCallbacks(mRedirectErrorTask);
        // DismissListener stands in BaseDialog's, so the orientation a game asked for is undone here.
        if (mCallingActivity != null && shouldRestoreOrientation(this)) {
            restoreUserOriginalOrientation();
        }
        (mHtmlViewWrapper != null ? mHtmlViewWrapper.mWebView : mWebPlayerView.getDorlebexWebView()).destroy();
        // Posted last, after the web view is destroyed.
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.PLAYER_CLOSE));
    }

    public void closeDialog() {
        dismiss();
    }

    public void invokeJSfunction(String javascript) {
        // Picks the task by the kind of content; the script runs when mHandler reaches the task,
        // not at once.
        mHandler.post(mHtmlViewWrapper != null ? new EvaluateJsTask(this, javascript) : new EvaluateJsOnWebViewTask(this, javascript));
    }

    public static WebPlayerType getPlayerType(WebPlayerDialog dialog) {
        return dialog.mPlayerType;
    }

    public static WebPlayerView getWebPlayerView(WebPlayerDialog dialog) {
        return dialog.mWebPlayerView;
    }

    public static ContentItem getContentItem(WebPlayerDialog dialog) {
        return dialog.mContentItem;
    }

    public static String getWidgetType(WebPlayerDialog dialog) {
        return dialog.mWidgetType;
    }

    public static String getStyleId(WebPlayerDialog dialog) {
        return dialog.mStyleId;
    }

    public static HtmlViewWrapper getHtmlViewWrapper(WebPlayerDialog dialog) {
        return dialog.mHtmlViewWrapper;
    }
}
