/*
 * Keeps a banner's load and show state and drives its page through JavaScript calls. load resets
 * the readiness flags, stores the app id and parks a LoadStepCallback in postStyleParseCallback
 * before parsing the style; handleViewReady runs that step at most once. Before each page call,
 * the JS interface that takes the page's answer is installed on the web view. Delayed checks run
 * on a main-looper Handler.
 */
package com.dorlebex.sdk.api.ui_views.new_dorlebex_banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

import org.json.JSONObject;

import banner.presenter.AliveCheckRunnable;
import banner.presenter.BannerLoadInterface;
import banner.presenter.BannerShowInterface;
import banner.presenter.FocusChangeListener;
import banner.presenter.LoadStepCallback;
import banner.presenter.StyleParseCallback;
import banner.presenter.StyleParseListener;

/**
 * The banner's load and show. load: style parse, the banner page (pageUrl), then, once the page
 * is up (viewReady, or an answer to the alive poll), the page's loadBanner(); show asks the page's
 * showBanner(). The page answers each through the HtmlViewWrapper's banner callbacks.
 */
public class DorlebexBannerPresenter {

    public enum VIEW_STATE {
        LOADED, SHOWING, CLOSED, ERROR
    }

    public interface PendingLoadListener {
        void onFailed();

        void onReady();
    }

    public interface AssetsParseListener {
        void onParseFailed();

        void onParseSuccess();
    }

    /** Time between two alive polls of the page. */
    private static final long ALIVE_CHECK_DELAY_MS = 1000;

    /**
     * Both flags are cleared by each load.
     */
    public boolean aliveReceivedFromWebView, viewReady;
    /**
     * Reset to 0 by each load.
     */
    public int webCheckCounter;
    public DorlebexBanner view;
    /**
     * Starts null; show acts only on LOADED and SHOWING, so null, CLOSED and ERROR do nothing.
     */
    public VIEW_STATE viewState;
    public DorlebexBannerListener bannerListener;
    public Context context;
    public String appId, pageUrl;
    public PendingLoadListener postStyleParseCallback;
    public JSONObject mProperties;
    /**
     * Bound to the main looper, so posted checks run on the UI thread whichever thread schedules
     * them.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public DorlebexBannerPresenter(Context context, DorlebexBanner view) {
        this.context = context;
        this.view = view;
        view.setOnFocusChangeListener(new FocusChangeListener(this));
    }

    public void load() {
        aliveReceivedFromWebView = false;
        viewReady = false;
        webCheckCounter = 0;
        appId = DorlebexSDK.getAppId();
        postStyleParseCallback = new LoadStepCallback(this, view.mWebView);
        AssetUtil.parseStyleAsync(context, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE,
                new StyleParseListener(this, new StyleParseCallback(this)));
    }

    /** A loaded banner asks its page to show; a hidden shown one comes back at once. */
    public void show() {
        if (viewState == VIEW_STATE.SHOWING) {
            view.nativeShow();
        } else if (viewState == VIEW_STATE.LOADED) {
            // The show interface is installed before showBanner is called, so the page's answer
            // has a receiver.
            view.mWebView.mBannerShowJSInterface = new BannerShowInterface(this, view.mWebView);
            view.mWebView.invokeJSfunction("javascript:showBanner();");
        }
    }

    public void scheduleAliveCheck() {
        // Posts one check a second later; each call schedules exactly one more.
        mHandler.postDelayed(new AliveCheckRunnable(this), ALIVE_CHECK_DELAY_MS);
    }

    /** The page is up: the pending load step runs, once per load. */
    public void handleViewReady() {
        PendingLoadListener pending = postStyleParseCallback;
        // Clearing the field before onReady makes a second ready signal, from viewReady or an
        // alive answer, do nothing until load sets a new step.
        postStyleParseCallback = null;
        if (pending != null) {
            pending.onReady();
        }
    }

    public void internalLoad(HtmlViewWrapper webView) {
        // Installed before loadBanner() is called, as in show.
        webView.mBannerLoadJSInterface = new BannerLoadInterface(this);
        webView.invokeJSfunction("javascript:loadBanner();");
    }

    /** The banner page is the SDK's HTML loader page. */
    public void updateCurrentUrl() {
        PropertiesObj appProperties = DatabaseManager.getInstance(context).getConfigTable().loadAppProperties();
        // pageUrl becomes null when no app properties are stored.
        pageUrl = appProperties != null ? appProperties.getHtmlLoaderDefaultLink() : null;
    }
}
