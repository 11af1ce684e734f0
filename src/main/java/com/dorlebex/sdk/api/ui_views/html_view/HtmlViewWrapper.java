/*
 * Hosts an HtmlFiveWebView with its web client, chrome client and visibility listener, plus a
 * centred loading indicator, and exposes JsInterface to the page under JS_INTERFACE_NAME. Every
 * page call and most public methods post a task to mEventHandler, which is bound to the main
 * looper, so the work runs on the UI thread in arrival order. The tasks and clients are separate
 * classes that receive this wrapper and reach its private state through the static accessors.
 * Fields such as mContentItem, mWidgetType, mStyleId and the banner callbacks are read when the
 * page calls in, so they need to be set before loadHtmlPage.
 */
package com.dorlebex.sdk.api.ui_views.html_view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.loading_progress_view.LoadingProgressView;
import com.dorlebex.sdk.api.ui_views.one_item_view.ItemViewPagerAdapter;
import com.dorlebex.sdk.api.ui_views.web_view_clients.DorlebexFullScreenVideoEnabledWebChromeClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

import app.listeners2.ParentalDialogResultListener;
import app.webview.bridge.AboutDialogRunnable;
import app.webview.bridge.ApplyPropertiesTask;
import app.webview.bridge.ContentTypeSwitchMap;
import app.webview.bridge.EvaluateJsTask;
import app.webview.bridge.HtmlItemClickRunnable;
import app.webview.bridge.HtmlParentalLockListener;
import app.webview.bridge.HtmlResizeRunnable;
import app.webview.bridge.HtmlVisibilityFocusListener;
import app.webview.bridge.HtmlWebViewClient;
import app.webview.bridge.InvokeJsFlagTask;
import app.webview.bridge.InvokeJsTask;
import app.webview.bridge.LoadingAnimationTask;
import app.webview.bridge.LogEventTask;
import app.webview.bridge.NotifyPrimaryErrorTask;
import app.webview.bridge.NotifyPrimarySuccessTask;
import app.webview.bridge.NotifySecondaryErrorTask;
import app.webview.bridge.NotifySecondarySuccessTask;
import app.webview.bridge.OpenMaximizedRunnable;
import app.webview.bridge.OpenVideoTask;
import app.webview.bridge.PromotedClickTask;
import app.webview.bridge.ParentalDialogListener;
import app.webview.bridge.ParentalLockDialogRunnable;
import app.webview.bridge.PlaybackDoneTask;
import app.webview.bridge.SaveCookieTask;
import app.webview.bridge.SetOrientationTask;
import app.webview.bridge.SponsoredConversionTask;
import app.webview.bridge.SponsoredImpressionRunnable;
import app.webview.bridge.ToggleWidgetStateTask;
import app.webview.bridge.UiEventHandler;

/**
 * The SDK's HTML unit: a web view showing an SDK page, a loading indicator, and the page's script
 * object DorlebexAndroid, whose calls come on a background thread and are posted to the main
 * thread as tasks. The page's events go to mHtmlWeViewListener.
 */
public class HtmlViewWrapper extends FrameLayout {

    /**
     * Log tag, also used by HtmlFiveWebView when a colour cannot be parsed.
     */
    public static final String TAG = "HtmlViewWrapper";
    /**
     * The page reaches JsInterface under this name, e.g. DorlebexAndroid.close().
     */
    public static final String JS_INTERFACE_NAME = "DorlebexAndroid";

    public interface BannerInvokeUrlInterface {
        void onResponse(String data);
    }

    /**
     * loadSuccess and loadError forward to it only when mBannerLoadJSInterface is set at the
     * moment of the call.
     */
    public interface BannerLoadJSInterface {
        void onError(String errorMessage);

        void onNoOffers();

        void onSuccess();
    }

    /**
     * showSuccess and showError forward to it only when it is set at the moment of the call.
     */
    public interface BannerShowJSInterface {
        void onError(String errorMessage);

        void onSuccess();
    }

    /**
     * initHtmlWrapper calls it synchronously, once the user agent is cached.
     */
    public interface IOnInitFinishedListener {
        void onInitFinished();
    }

    public final HtmlFiveWebView mWebView;
    /**
     * A UiEventHandler on the main looper; JsInterface methods run on a web view thread, and
     * posting here is what lets their tasks touch views.
     */
    public final Handler mEventHandler;
    public final LoadingProgressView mLoadingProgressView;
    /** The activity the unit is shown in; page calls that start screens use it. */
    public WeakReference<Context> mInFocusActivityContext;
    /**
     * The posted lambdas in JsInterface call it without a null check, so it has to be set for as
     * long as the page can call in; each task reads it when it runs, not when it is posted.
     */
    public IOnHtmlWebViewInterface mHtmlWeViewListener;
    /**
     * Decides link handling in handleOverrideUrlLoading; null counts as not a promoted app's unit.
     */
    public ContentItem mContentItem;
    /**
     * Passed, with mStyleId, to ContentExecutionHandler with each link the page follows.
     */
    public String mWidgetType;
    public String mStyleId;
    public String mHtmlPageUrl;
    public boolean mAllowClickHandling = true;
    /** Set when the unit shows in a pager: the page's promoted clicks go to the pager's listener. */
    public ItemViewPagerAdapter.ViewPagerItemClickListener mViewPagerItemClickListener;
    /** Set for units sized by their page (banners): after each load the page reports its size. */
    public boolean mAutoResize;
    /** The banner's load and show callbacks, set before its page loads. */
    public BannerLoadJSInterface mBannerLoadJSInterface;
    public BannerShowJSInterface mBannerShowJSInterface;
    private String mLastOverrideUrl;

    /** context is the activity the unit is shown in. */
    public HtmlViewWrapper(Context context, IOnHtmlWebViewInterface listener) {
        super(context);
        // A WeakReference does not keep the activity from being collected; get returns null once
        // it has been.
        mInFocusActivityContext = new WeakReference<>(context);
        mHtmlWeViewListener = listener;
        // Created before the web view and its script object, so any call the page makes has a
        // handler to post to.
        mEventHandler = new UiEventHandler(this, Looper.getMainLooper());
        mWebView = new HtmlFiveWebView(context);
        mWebView.setWebViewClient(new HtmlWebViewClient(this));
        mWebView.setWebChromeClient(new DorlebexFullScreenVideoEnabledWebChromeClient(this, mWebView));
        mWebView.addJavascriptInterface(new JsInterface(), JS_INTERFACE_NAME);
        // requestFocusOn relies on this assignment.
        mWebView.mVisibilityListener = new HtmlVisibilityFocusListener(this);
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoadingProgressView = new LoadingProgressView(context);
        int size = Utils.dpTOpx(context, 48f);
        // Added after the web view, so the indicator draws on top of the page.
        addView(mLoadingProgressView, new LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * These static accessors let the bridge classes, which receive this wrapper, read and set
     * private state.
     */
    public static boolean isAutoResize(HtmlViewWrapper wrapper) {
        return wrapper.mAutoResize;
    }

    public static void setLastOverrideUrl(HtmlViewWrapper wrapper, String url) {
        wrapper.mLastOverrideUrl = url;
    }

    public static BannerLoadJSInterface getBannerLoadJSInterface(HtmlViewWrapper wrapper) {
        return wrapper.mBannerLoadJSInterface;
    }

    public static BannerShowJSInterface getBannerShowJSInterface(HtmlViewWrapper wrapper) {
        return wrapper.mBannerShowJSInterface;
    }

    /** Readies what every unit's web view shares (the default user agent) before the first unit loads. */
    public static void initHtmlWrapper(Context context, IOnInitFinishedListener listener) {
        // Runs on the caller's thread and calls listener before returning, with no posting.
        Utils.cacheDefaultUserAgent(context);
        listener.onInitFinished();
    }

    /** Loads an SDK page; the data it saves is kept under this URL. */
    public void loadHtmlPage(String url) {
        // Stored before loadUrl, so it is already set by the time the page starts.
        mHtmlPageUrl = url;
        mWebView.loadUrl(url);
    }

    public void setWidgetType(String widgetType) {
        mWidgetType = widgetType;
    }

    /**
     * A link the page follows leaves the unit: a promoted app's unit opens its item, any other
     * opens the link outside, both behind the parental lock.
     */
    public boolean handleOverrideUrlLoading(WebView view, String url) {
        ContentItem item = mContentItem;
        // The switch map turns the enum's ordinal into a case number; a missing item or content
        // type yields 0, which like any value but 1 takes the external-browser branch.
        int type = item == null || item.getContentType() == null ? 0
                : ContentTypeSwitchMap.$SwitchMap$com$dorlebex$sdk$api$general$enums$ContentType[item.getContentType().ordinal()];
        if (type != 1) { // not a promoted app's unit, whose links install the app
            item = new ContentItem();
            item.setContentType(ContentType.EXTERNAL_BROWSER_URL);
            item.setIsPromoted(true);
            item.setData(url);
        }
        // Either the unit's own item or the new one goes through the same click handling, with
        // this unit's widget type and style.
        ContentExecutionHandler.handleContentItemClick(getContext(), item, mWidgetType, mStyleId, 0, false, null);
        // Always true; a WebViewClient returning true keeps the web view from loading the link
        // itself.
        return true;
    }

    public void showLoadingProgressView() {
        // Posted, so it can be called from any thread; the indicator changes when the main thread
        // runs the task.
        mEventHandler.post(new LoadingAnimationTask(this, true));
    }

    public void hideLoadingProgressView() {
        mEventHandler.post(new LoadingAnimationTask(this, false));
    }

    public void invokeJSfunction(String javascript) {
        // Posted like the other script calls, so calls made in one order reach the page in that
        // order.
        mEventHandler.post(new EvaluateJsTask(this, javascript));
    }

    public void startAboutDorlebexDialog() {
        // The dialog gets half of each ScreenUtils.getScreenSize value, with true and then with
        // false, as its int pair.
        new AboutDorlebexDialog(getContext(), new int[]{
                ScreenUtils.getScreenSize(getContext(), true) / 2, ScreenUtils.getScreenSize(getContext(), false) / 2}).openDialog();
    }

    public void startParentalLockDialog() {
        // The result comes back through this wrapper's ParentalDialogListener.
        ParentalLockDialog.startParentalDialog(getContext(), false, 0.5f, 0.5f, new ParentalDialogListener(this));
    }

    /** Tells the page whether the parental lock is on. */
    public void updateLockIcon() {
        // The lock state is read when this is called, on the caller's thread, and the flag travels
        // with the task; a change before the task runs is not seen.
        mEventHandler.post(new InvokeJsFlagTask(this, "updateLockIcon", ParentalLockDialog.isParentalLockActive(getContext())));
    }

    /** Gives the page focus, or takes it away, as when the unit is shown or hidden. */
    public void requestFocusOn(boolean focus) {
        // Runs on the caller's thread, unlike the posted methods.
        mWebView.mVisibilityListener.onWebViewBecameVisible(focus);
    }

    /** Hands the page its content: the column names and the item's row. */
    public void loadContent(String keysMapJson, String contentJson) {
        // Both strings reach the page's loadContent as given.
        mEventHandler.post(new InvokeJsTask(this, "loadContent", keysMapJson, contentJson));
    }

    public void startAd() {
        invokeJSfunction("javascript:startAd();");
    }

    public void requestWidgetOpen(String widgetType) {
        // For the widget type "banner" the script is javascript:widgetOpen('banner');.
        invokeJSfunction("javascript:widgetOpen('" + widgetType + "');");
    }

    public void onHandleLocalUiThreadedEvents(Message msg) {
        // Message 0 reports the end of a load and 1 its start; any other what is ignored.
        if (msg.what == 0) {
            mHtmlWeViewListener.onHtmlFinishedLoading();
        } else if (msg.what == 1) {
            mHtmlWeViewListener.onHtmlStartLoading();
        }
    }

    private static JSONObject toJson(String json) {
        try {
            // Null input and malformed JSON both give null, so listeners get null data instead of
            // an exception; "{}" gives an empty object.
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The page's DorlebexAndroid object. */
    public class JsInterface {

        @JavascriptInterface
        public void resize(float width, float height) {
            // Like every method here it only posts; the work, with its width and height, happens
            // on the main thread.
            mEventHandler.post(new HtmlResizeRunnable(HtmlViewWrapper.this, width, height));
        }

        @JavascriptInterface
        public void applyProperties(String properties) {
            mEventHandler.post(new ApplyPropertiesTask(HtmlViewWrapper.this, properties));
        }

        @JavascriptInterface
        public void logEvent(String type, String category, String action, String label, String jsonData) {
            mEventHandler.post(new LogEventTask(HtmlViewWrapper.this, type, category, action, label, jsonData));
        }

        @JavascriptInterface
        public void saveData(String key, String value, String storageLife) {
            // key, value and storageLife go to SaveCookieTask unchanged.
            mEventHandler.post(new SaveCookieTask(HtmlViewWrapper.this, key, value, storageLife));
        }

        @JavascriptInterface
        public void setOrientation(int orientation) {
            mEventHandler.post(new SetOrientationTask(HtmlViewWrapper.this, orientation));
        }

        @JavascriptInterface
        public void openVideo(String url) {
            mEventHandler.post(new OpenVideoTask(HtmlViewWrapper.this, url));
        }

        @JavascriptInterface
        public void onItemClick(String json, int position) {
            // json is the clicked item as the page sends it, with its position in the page's list.
            mEventHandler.post(new HtmlItemClickRunnable(HtmlViewWrapper.this, json, position));
        }

        @JavascriptInterface
        public void onPromotedItemClick(String index, String itemId, String itemData, String advertiserId,
                                        String sourceName, String sourceValue) {
            mEventHandler.post(new PromotedClickTask(HtmlViewWrapper.this, index, itemId, itemData, advertiserId,
                    sourceName, sourceValue));
        }

        @JavascriptInterface
        public void sponsoredConversion(String positionIndex, String rewardKey, String rewardValue, String category, String action, String label) {
            mEventHandler.post(new SponsoredConversionTask(HtmlViewWrapper.this, positionIndex, rewardKey, rewardValue, category, action, label));
        }

        @JavascriptInterface
        public void sponsoredImpression(String positionIndex, String itemId, String advertiserId, String contentId) {
            mEventHandler.post(new SponsoredImpressionRunnable(HtmlViewWrapper.this, positionIndex, itemId, advertiserId, contentId));
        }

        @JavascriptInterface
        public void donePlayback() {
            mEventHandler.post(new PlaybackDoneTask(HtmlViewWrapper.this));
        }

        @JavascriptInterface
        public void toggleWidgetState(boolean enabled) {
            mEventHandler.post(new ToggleWidgetStateTask(HtmlViewWrapper.this, enabled));
        }

        @JavascriptInterface
        public void showLoading(boolean show) {
            mEventHandler.post(new LoadingAnimationTask(HtmlViewWrapper.this, show));
        }

        @JavascriptInterface
        public void openMaximized() {
            mEventHandler.post(new OpenMaximizedRunnable(HtmlViewWrapper.this));
        }

        @JavascriptInterface
        public void openAbout() {
            mEventHandler.post(new AboutDialogRunnable(HtmlViewWrapper.this));
        }

        @JavascriptInterface
        public void openParentalLock() {
            mEventHandler.post(new ParentalLockDialogRunnable(HtmlViewWrapper.this));
        }

        /** Opens url outside, once the parental code is given when the lock is on. */
        @JavascriptInterface
        public void openUrl(String url) {
            // Deferred to the main thread because it may open a dialog; the context is read when
            // the task runs.
            mEventHandler.post(() -> {
                Context context = mInFocusActivityContext.get();
                // If the activity has been collected, get returned null, and that null is what the
                // listener and the dialog receive.
                HtmlParentalLockListener listener = new HtmlParentalLockListener(HtmlViewWrapper.this, url, context);
                if (ParentalLockDialog.isParentalLockActive(context)) {
                    // With the lock on, the user goes through the dialog first and its result
                    // reaches the same listener; with the lock off the listener runs at once.
                    ParentalLockDialog.startParentalDialog(context, true, 0.5f, 0.5f, new ParentalDialogResultListener(listener));
                } else {
                    listener.onLockNotActive();
                }
            });
        }

        @JavascriptInterface
        public void loadSuccess() {
            // The check runs on the page's calling thread; if no callback is set at that moment,
            // the event is dropped rather than kept for later.
            if (mBannerLoadJSInterface != null) {
                mEventHandler.post(new NotifyPrimarySuccessTask(HtmlViewWrapper.this));
            }
        }

        @JavascriptInterface
        public void loadError(String errorMessage) {
            if (mBannerLoadJSInterface != null) {
                mEventHandler.post(new NotifyPrimaryErrorTask(HtmlViewWrapper.this, errorMessage));
            }
        }

        @JavascriptInterface
        public void showSuccess() {
            // The same rule holds for the show callback: if it is unset, the event is dropped.
            if (mBannerShowJSInterface != null) {
                mEventHandler.post(new NotifySecondarySuccessTask(HtmlViewWrapper.this));
            }
        }

        @JavascriptInterface
        public void showError(String errorMessage) {
            if (mBannerShowJSInterface != null) {
                mEventHandler.post(new NotifySecondaryErrorTask(HtmlViewWrapper.this, errorMessage));
            }
        }

        @JavascriptInterface
        public void close() {
            // The lambda reads mHtmlWeViewListener when it runs, so a listener set between post
            // and run gets the event.
            mEventHandler.post(() -> mHtmlWeViewListener.onClose());
        }

        @JavascriptInterface
        public void viewReady() {
            mEventHandler.post(() -> mHtmlWeViewListener.onViewReady());
        }

        @JavascriptInterface
        public void notifyAdReady(boolean success, String data) {
            // data is parsed on the main thread; null or malformed JSON gives null.
            mEventHandler.post(() -> mHtmlWeViewListener.onNotifyAdReady(success, toJson(data)));
        }

        @JavascriptInterface
        public void notifyVastReady(boolean success, String data) {
            mEventHandler.post(() -> mHtmlWeViewListener.onNotifyVastReady(success, toJson(data)));
        }

        @JavascriptInterface
        public void rewarded() {
            mEventHandler.post(() -> mHtmlWeViewListener.onRewarded());
        }

        @JavascriptInterface
        public void rewardedVideoStarted() {
            mEventHandler.post(() -> mHtmlWeViewListener.onRewardedVideoStarted());
        }

        @JavascriptInterface
        public void forwardToGooglePlay(String advertiserId, String itemId, String data, String widgetType, String styleId) {
            // All five strings are forwarded exactly as the page passed them.
            mEventHandler.post(() -> mHtmlWeViewListener.forwardToGooglePlay(advertiserId, itemId, data, widgetType, styleId));
        }
    }
}
