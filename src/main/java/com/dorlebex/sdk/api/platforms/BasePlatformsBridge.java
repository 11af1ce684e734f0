/*
 * Each public action only hands a task to runOnUiThread. On the UI thread the task runs at once;
 * from any other thread it is posted, so tasks from one thread run in call order. The app.platform
 * tasks are given the bridge and reach its private state through the static accessors at the end.
 * The bridge keeps one container plus at most one banner, popup, panel, interstitial and rewarded
 * ad, each null until a task sets it. The onSDK* and onClbk* methods are empty hooks for the
 * subclass.
 */
package com.dorlebex.sdk.api.platforms;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.PanelView;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.BANNER_POSITION;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBanner;

import app.platform.BannerCreator;
import app.platform.BannerHider;
import app.platform.BannerPositionUpdater;
import app.platform.BannerShower;
import app.platform.CollapsePanelTask;
import app.platform.ContentViewAttacher;
import app.platform.ExpandPanelTask;
import app.platform.LoadInterstitialTask;
import app.platform.LoadRewardedTask;
import app.platform.PanelCreator;
import app.platform.PopupCreator;
import app.platform.SdkEventForwarder;
import app.platform.ShowInterstitialTask;
import app.platform.ShowPanelTask;
import app.platform.ToastShower;

/**
 * The SDK's entry for game-engine hosts. A host subclasses it, overrides the onClbk* callbacks it
 * wants and calls init, then the banner, popup banner, interstitial, rewarded, panel and toast
 * methods from any thread: each runs its work on the activity's UI thread. The banner and the
 * panel sit in a full-screen container that init lays over the activity's content.
 *
 * Position codes (banner and popup): 0 top, 1 bottom, 2 center, 3 top center, 4 bottom center,
 * 5 top left, 6 top right, 7 bottom left, 8 bottom right. Panel type codes: 0 bottom, 1 top,
 * 2 left, 3 right; handle codes: 0 start, 1 center, 2 end, 3 none.
 */
public abstract class BasePlatformsBridge {

    /** The popup's gravity for each position code. */
    private static final int[] POPUP_GRAVITIES = {
            Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, Gravity.CENTER,
            Gravity.TOP | Gravity.CENTER_HORIZONTAL, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
            Gravity.TOP | Gravity.LEFT, Gravity.TOP | Gravity.RIGHT, Gravity.BOTTOM | Gravity.LEFT,
            Gravity.BOTTOM | Gravity.RIGHT};

    /**
     * Public so the tasks can read it; every UI change goes through this activity's runOnUiThread.
     */
    public Activity mActivity;
    /**
     * Made here with the activity's context and attached by the ContentViewAttacher that init
     * queues; the banner and panel are placed in it.
     */
    private final FrameLayout mContainer;
    /**
     * Read and written only through isContainerAttached and setContainerAttached.
     */
    private boolean mIsContainerAttached;
    private DorlebexBanner mBanner;
    private DorlebexPopupWindow mPopupWindow;
    private PanelView mPanelView;
    private DorlebexInterstitial mInterstitial;
    private DorlebexInterstitial mRewarded;

    /**
     * Only the container is made here; nothing shows until init queues its attach.
     */
    public BasePlatformsBridge(Activity activity) {
        mActivity = activity;
        mContainer = new FrameLayout(activity);
    }

    public void init(String publisherId) {
        // SDK init starts on the caller's thread, and its results come back through
        // SdkEventForwarder, which holds this bridge. The attach is queued afterwards, so it runs
        // on the UI thread whether or not init has finished.
        DorlebexSDK.init(mActivity, publisherId, new SdkEventForwarder(this));
        mActivity.runOnUiThread(new ContentViewAttacher(this));
    }

    public void createBanner(boolean visible, int position) {
        mActivity.runOnUiThread(new BannerCreator(this, visible, position));
    }

    public void showBannerAd() {
        mActivity.runOnUiThread(new BannerShower(this));
    }

    public void hideBannerAd() {
        mActivity.runOnUiThread(new BannerHider(this));
    }

    public void setBannerPosition(int position) {
        mActivity.runOnUiThread(new BannerPositionUpdater(this, position));
    }

    public void createPopupBanner(int gravity, boolean visible) {
        mActivity.runOnUiThread(new PopupCreator(this, gravity, visible));
    }

    /** The ad is made at its first load, on the UI thread (its page is a WebView). */
    public void loadInterstitial(boolean showOnReady) {
        // Creating and loading in one UI task keeps the order: the ad exists before
        // LoadInterstitialTask runs, and later loads reuse the same ad.
        mActivity.runOnUiThread(() -> {
            if (mInterstitial == null) {
                mInterstitial = new DorlebexInterstitial(mActivity, DorlebexInterstitial.AD_TYPE.INTERSTITIAL);
            }
            new LoadInterstitialTask(this, showOnReady).run();
        });
    }

    public void showInterstitial() {
        // The ad is read now, on the calling thread, not when the task runs. It stays null until a
        // loadInterstitial task has run on the UI thread, so show only after a load.
        mActivity.runOnUiThread(new ShowInterstitialTask(this, interstitial(this)));
    }

    public void loadRewarded(boolean showOnReady) {
        // Same pattern as loadInterstitial with a separate REWARDED_VIDEO ad, so the two kinds are
        // loaded and held apart.
        mActivity.runOnUiThread(() -> {
            if (mRewarded == null) {
                mRewarded = new DorlebexInterstitial(mActivity, DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO);
            }
            new LoadRewardedTask(this, showOnReady).run();
        });
    }

    public void showRewarded() {
        // Rewarded ads use the interstitial show task; as in showInterstitial, the ad is read on
        // the calling thread at call time.
        mActivity.runOnUiThread(new ShowInterstitialTask(this, rewarded(this)));
    }

    public void createPanel(int type, int handlePosition, boolean visible) {
        // type, handlePosition and visible go to PanelCreator unchanged; their codes are listed in
        // the class comment.
        mActivity.runOnUiThread(new PanelCreator(this, type, handlePosition, visible));
    }

    public void showPanel(boolean visible) {
        mActivity.runOnUiThread(new ShowPanelTask(this, visible));
    }

    public void expandPanel() {
        mActivity.runOnUiThread(new ExpandPanelTask(this));
    }

    public void collapsePanel() {
        mActivity.runOnUiThread(new CollapsePanelTask(this));
    }

    public void showToast(String message) {
        mActivity.runOnUiThread(new ToastShower(this, message));
    }

    /**
     * The hooks from here on do nothing by default; which thread calls each one depends on the
     * code that forwards its event.
     */
    public void onSDKInitSuccess() {
    }

    public void onSDKInitError(String error) {
    }

    public void onClbkBannerReady() {
    }

    public void onClbkBannerClose() {
    }

    public void onClbkBannerError(String error) {
    }

    public void onClbkBannerNoOffers() {
    }

    public void onClbkInterstitialClosed() {
    }

    public void onClbkInterstitialLoadFailed() {
    }

    public void onClbkInterstitialNoOffers() {
    }

    public void onClbkInterstitialOpened() {
    }

    public void onClbkInterstitialReady() {
    }

    public void onClbkRewardedClosed() {
    }

    public void onClbkRewardedLoadFailed() {
    }

    public void onClbkRewardedNoOffers() {
    }

    public void onClbkRewardedOpened() {
    }

    public void onClbkRewardedReady() {
    }

    public void onClbkRewarded() {
    }

    public void onClbkRewardedVideoStarted() {
    }

    public void onClbkPanelViewCollapsed() {
    }

    public void onClbkPanelViewExpanded() {
    }

    public void onClbkPanelViewReady() {
    }

    public void onClbkPlayerClosed() {
    }

    public void onClbkPlayerOpened() {
    }

    /**
     * These accessors do no checks and may return null for anything not yet created.
     */
    public static FrameLayout container(BasePlatformsBridge bridge) {
        return bridge.mContainer;
    }

    public static boolean isContainerAttached(BasePlatformsBridge bridge) {
        return bridge.mIsContainerAttached;
    }

    public static void setContainerAttached(BasePlatformsBridge bridge, boolean attached) {
        bridge.mIsContainerAttached = attached;
    }

    /** True when the view already has a parent, so it is not added again. */
    public static boolean hasParent(BasePlatformsBridge bridge, View view) {
        return view.getParent() != null;
    }

    public static DorlebexBanner banner(BasePlatformsBridge bridge) {
        return bridge.mBanner;
    }

    public static void setBanner(BasePlatformsBridge bridge, DorlebexBanner banner) {
        bridge.mBanner = banner;
    }

    public static PanelView panelView(BasePlatformsBridge bridge) {
        return bridge.mPanelView;
    }

    public static void setPanelView(BasePlatformsBridge bridge, PanelView panelView) {
        bridge.mPanelView = panelView;
    }

    public static DorlebexInterstitial interstitial(BasePlatformsBridge bridge) {
        return bridge.mInterstitial;
    }

    public static DorlebexInterstitial rewarded(BasePlatformsBridge bridge) {
        return bridge.mRewarded;
    }

    public static DorlebexPopupWindow popupWindow(BasePlatformsBridge bridge) {
        return bridge.mPopupWindow;
    }

    public static void setPopupWindow(BasePlatformsBridge bridge, DorlebexPopupWindow popupWindow) {
        bridge.mPopupWindow = popupWindow;
    }

    /** The banner position of a position code; an unknown code gives the bottom. */
    public static BANNER_POSITION bannerPosition(BasePlatformsBridge bridge, int position) {
        // Codes map by enum order, code n giving BANNER_POSITION.values()[n], so the codes depend
        // on the order of that enum's constants. For example, code 1 gives the second constant,
        // while -1 or any code past the last constant gives BOTTOM.
        return position >= 0 && position < BANNER_POSITION.values().length
                ? BANNER_POSITION.values()[position] : BANNER_POSITION.BOTTOM;
    }

    /** The popup gravity of a position code; an unknown code gives the bottom. */
    public static int popupGravity(BasePlatformsBridge bridge, int position) {
        // For example, code 6 gives TOP | RIGHT, while 9 or -2 falls back to entry 1, BOTTOM |
        // CENTER_HORIZONTAL. Codes 0 and 3 give the same gravity, and so do 1 and 4.
        return position >= 0 && position < POPUP_GRAVITIES.length
                ? POPUP_GRAVITIES[position] : POPUP_GRAVITIES[1];
    }
}
