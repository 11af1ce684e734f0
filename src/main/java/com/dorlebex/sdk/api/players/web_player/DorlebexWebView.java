/*
 * A VideoEnabledWebView that carries the item and player type it was made for.
 * DorlebexWebViewClient and the other app.webplayer.callbacks objects are given this view and read
 * that state through the static accessors. Its owner must set mVisibilityListener and
 * mLounchListener after construction.
 */
package com.dorlebex.sdk.api.players.web_player;

import android.content.Context;
import android.net.Uri;

import com.dorlebex.sdk.api.dialogs.WebDialog;
import com.dorlebex.sdk.api.general.ViewVisibilityEventListener;
import com.dorlebex.sdk.api.structure.ContentItem;

import app.webplayer.callbacks.DorlebexWebViewClient;
import app.webplayer.callbacks.FocusLogger;
import app.webplayer.callbacks.WebViewVisibilityRelay;

/**
 * The web player's web view of one item; its client routes navigation by the player type. Its
 * attach, window attach and window focus go to mVisibilityListener.
 */
public class DorlebexWebView extends WebDialog.VideoEnabledWebView {

    public interface IOnLounchExternalAppFromRedirectListener {
        void onLounch();
    }

    public static final String TAG = "DorlebexWebView";

    /**
     * null until the owner sets it; WebPlayerDialog sets it right after building the player view.
     */
    public WebViewVisibilityListener mVisibilityListener;
    /**
     * Set by WebPlayerView to an ExternalAppRedirectListener.
     */
    public IOnLounchExternalAppFromRedirectListener mLounchListener;
    /**
     * Like every field initializer, this runs after super(context) returns, so it can take this.
     */
    private final ViewVisibilityEventListener mViewVisibilityEventListener =
            new ViewVisibilityEventListener(this, new WebViewVisibilityRelay(this));
    private final Context mContext;
    private final ContentItem mContentItem;
    private final WebPlayerType mPlayerType;
    private String mLastOverloadUrl;

    public DorlebexWebView(Context context, ContentItem item, WebPlayerType playerType) {
        super(context);
        mContext = context;
        mContentItem = item;
        mPlayerType = playerType;
        // Lets pages keep data in localStorage and sessionStorage.
        getSettings().setDomStorageEnabled(true);
        // Media such as an autoplaying video may start without a tap.
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new DorlebexWebViewClient(this));
        setOnFocusChangeListener(new FocusLogger(this));
    }

    public String getLastOverloadUrl() {
        return mLastOverloadUrl;
    }

    public static WebViewVisibilityListener getVisibilityListener(DorlebexWebView view) {
        return view.mVisibilityListener;
    }

    /**
     * Kept for getLastOverloadUrl; null until first set.
     */
    public static void setLastOverloadUrl(DorlebexWebView view, String url) {
        view.mLastOverloadUrl = url;
    }

    /** Pages of the item's own site stay inside the player. */
    public static boolean isItemSite(DorlebexWebView view, String url) {
        String host = Uri.parse(url).getHost();
        // Hosts are compared with equals, so a subdomain counts as another site, and a URL or item
        // data without a host never matches.
        return host != null && host.equals(Uri.parse(view.mContentItem.getData()).getHost());
    }

    public static ContentItem getContentItem(DorlebexWebView view) {
        return view.mContentItem;
    }

    public static WebPlayerType getPlayerType(DorlebexWebView view) {
        return view.mPlayerType;
    }

    /** The promoted app's package: the item's id. */
    public static String getPackageId(DorlebexWebView view) {
        return view.mContentItem.getId();
    }

    public static IOnLounchExternalAppFromRedirectListener getLounchListener(DorlebexWebView view) {
        return view.mLounchListener;
    }

    public static Context getOwnerContext(DorlebexWebView view) {
        return view.mContext;
    }
}
