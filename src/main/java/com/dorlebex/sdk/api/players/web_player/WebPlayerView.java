/*
 * A FrameLayout holding one DorlebexWebView that fills it. The web view's redirect listener and
 * chrome client both point back at this view. The remove request goes out through the owner's
 * listener, which is read with getRemoveViewListener.
 */
package com.dorlebex.sdk.api.players.web_player;

import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.web_view_clients.DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient;

import app.webplayer.callbacks.ExternalAppRedirectListener;

/**
 * The web player's view of one item. A video it plays full screen covers it and puts the window in
 * full screen; when its page sends the user to the store, it asks to be removed.
 */
public class WebPlayerView extends FrameLayout {

    public interface IOnRemoveViewRequestListener {
        void onRemoveView();
    }

    private final DorlebexWebView mDorlebexWebView;
    private final IOnRemoveViewRequestListener mRemoveViewListener;

    public WebPlayerView(Context context, ContentItem item, WebPlayerType playerType, Window window,
                         IOnRemoveViewRequestListener listener) {
        super(context);
        mRemoveViewListener = listener;
        mDorlebexWebView = new DorlebexWebView(context, item, playerType);
        mDorlebexWebView.mLounchListener = new ExternalAppRedirectListener(this);
        // The window passed in is the owner's, here the dialog's; the chrome client gets it
        // together with this view for full-screen video.
        mDorlebexWebView.setWebChromeClient(new DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient(this, mDorlebexWebView, window));
        // The web view fills this frame in both directions.
        addView(mDorlebexWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public DorlebexWebView getDorlebexWebView() {
        return mDorlebexWebView;
    }

    public static IOnRemoveViewRequestListener getRemoveViewListener(WebPlayerView view) {
        return view.mRemoveViewListener;
    }
}
