/*
 * Builds a dialog whose root frame holds an HtmlViewWrapper and a 32dp white close button, bridged
 * to this dialog through InterstitialWebViewInterface and InterstitialCloseClickListener.
 * Subclasses supply the playback, loading, maximize and ready reactions declared abstract here.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.BaseDialog;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.ui_views.CloseButtonView;

import app.webview.bridge.InterstitialCloseClickListener;
import app.webview.bridge.InterstitialWebViewInterface;

/**
 * A dialog showing an SDK page with a close button in its corner. The page's events come to the
 * methods below; the page's close and the button's both close it, and the page's Play links open
 * the store from the owner activity.
 */
public abstract class BaseInterstitialDialog extends BaseDialog {

    /**
     * Created in the constructor before the close button; subclasses load pages into it and read
     * its state.
     */
    public final HtmlViewWrapper mWebView;

    public BaseInterstitialDialog(Activity activity) {
        super(activity);
        // Records the activity as the owner before the content is built.
        setOwnerActivity(activity);
        FrameLayout root = new FrameLayout(activity);
        mWebView = new HtmlViewWrapper(activity, new InterstitialWebViewInterface(this));
        root.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        int size = Utils.dpTOpx(activity, 32f);
        CloseButtonView closeButton = new CloseButtonView(activity, size, size, Color.WHITE);
        closeButton.setOnClickListener(new InterstitialCloseClickListener(this));
        // Added after the web view and pinned top-end, so it draws over the page's corner.
        root.addView(closeButton, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        setContentView(root);
    }

    /** The close button's, after its click animation. */
    public void closeDialog() {
        // Both close paths end in the same dismiss, so a subclass that needs to react to either
        // one hooks dismissal itself.
        dismiss();
    }

    /** The page's. */
    public void close() {
        dismiss();
    }

    public abstract void donePlayback();

    public abstract void onHtmlFinish();

    public abstract void onHtmlStart();

    public abstract void openMaximized();

    public abstract void viewReady();
}
