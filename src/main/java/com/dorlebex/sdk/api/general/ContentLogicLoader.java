/*
 * Starts one content or waterfall request through SdkAPIManager at a time. mIsLoading blocks new
 * calls until setLoading clears it. The callback objects handed to the manager hold this loader
 * together with the widget type, style and context, and contentDataReadyCallback is the public
 * hook for the results.
 */
package com.dorlebex.sdk.api.general;

import android.content.Context;

import com.dorlebex.sdk.api.server_connect.SdkAPIManager;
import com.dorlebex.sdk.api.structure.ContentData;

import app.listeners2.ContentLoadCallback;
import app.listeners2.WaterfallLoadCallback;

/**
 * Loads a widget's content, one load at a time, and reports it to the ready callback.
 */
public class ContentLogicLoader {

    public interface IOnContentDataReadyCallback {
        void onDataReady(ContentData data);

        void onLoadContentFailed();

        void onNoContentOffers();
    }

    /**
     * Public and null until setContentDataReadyCallback is called.
     */
    public IOnContentDataReadyCallback contentDataReadyCallback;
    /**
     * Shared by both kinds of load, so a running content load also blocks a waterfall load; only
     * setLoading clears it.
     */
    private boolean mIsLoading;

    public void setContentDataReadyCallback(IOnContentDataReadyCallback callback) {
        contentDataReadyCallback = callback;
    }

    public static void setLoading(ContentLogicLoader loader, boolean loading) {
        loader.mIsLoading = loading;
    }

    public void loadContent(Context ctx, String widgetType, String styleId) {
        // A call made during a load is dropped, not queued.
        if (mIsLoading) return;
        mIsLoading = true;
        new SdkAPIManager(ctx).loadSdkContent(ctx, styleId, widgetType,
                new ContentLoadCallback(this, widgetType, styleId, ctx));
    }

    /** Loads an interstitial's content; isRewarded is sent as is_rewarded. */
    public void loadWaterfall(Context ctx, String widgetType, String styleId, boolean isRewarded) {
        if (mIsLoading) return;
        mIsLoading = true;
        // Example: true is sent as "true" and false as "false".
        new SdkAPIManager(ctx).loadWaterfall(ctx, styleId, widgetType, String.valueOf(isRewarded),
                new WaterfallLoadCallback(this, widgetType, styleId, ctx));
    }
}
