/*
 * Hosts the web view of the IntrstWrapper held in the static sWrapper, moving it into a black
 * full-screen FrameLayout; with no wrapper set it finishes at once. Work on the view runs in tasks
 * posted to the view or its root, so it runs later on the main thread. onResume and every focus
 * gain post further tasks on the web view. Back is routed to the web view's close listener rather
 * than finishing the activity directly.
 */
package com.dorlebex.sdk.api.ui_views.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

import java.lang.ref.WeakReference;

import app.ad.interstitial.BringWebViewToFrontTask;
import app.ad.interstitial.ShowAndRaiseWebViewTask;
import app.ad.interstitial.ShowWebViewTask;
import app.ad.interstitial.StartAdTask;
import app.ad.interstitial.SystemUiVisibilityListener;

/**
 * The full-screen screen of a shown interstitial: it takes the ad's loaded web view, starts the ad
 * and tells the ad it opened. The page's close ends it (IntrstWrapper.removeFromScreen).
 */
public class DorlebexAdActivity extends Activity {

    /** The ad that IntrstWrapper.show opens this screen for. */
    public static IntrstWrapper sWrapper;

    public HtmlViewWrapper mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntrstWrapper wrapper = sWrapper;
        if (wrapper == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        setContentView(root);
        mWebView = wrapper.webView;
        // A view can have only one parent, so the web view is detached from wherever it was before
        // it is added here.
        if (mWebView.getParent() != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
        }
        // A WeakReference lets the web view reach this activity without keeping it from being
        // collected.
        mWebView.mInFocusActivityContext = new WeakReference<>(this);
        mWebView.setVisibility(View.INVISIBLE);
        root.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(5894);
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, decorView));

        // Both tasks run after onCreate returns, in the order posted, so onAdOpen below is called
        // before either of them.
        root.post(new ShowWebViewTask(this));
        root.post(new StartAdTask(this));
        wrapper.mInnerHelperInterface.onAdOpen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.post(new ShowAndRaiseWebViewTask(this));
        }
    }

    /** Back closes the ad as the page's close does, once. */
    @Override
    public void onBackPressed() {
        // super is not called, so Back never finishes the activity by itself; isFinishing stops a
        // second close once finishing has begun.
        if (mWebView != null && !isFinishing()) {
            mWebView.mHtmlWeViewListener.onClose();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && mWebView != null) {
            mWebView.post(new BringWebViewToFrontTask(this));
        }
    }
}
