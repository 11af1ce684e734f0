/*
 * init stores the publisher id, starts the HTML wrapper and the advertising-id fetch, registers a
 * package-added receiver once per application context, and asks the server to validate the SDK.
 * The result comes back as an EventMessage on EventBus. A relay instance made for each init
 * forwards that result to the caller's SDKEventListener. sInitialized is set from outside through
 * setInitialized, and EventManager reads it before it syncs.
 */
package com.dorlebex.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.utils.ConstantDef;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.interfaces.SDKEventListener;
import com.dorlebex.sdk.api.receivers.SdkReceiver;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.SdkAPIManager;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;
import com.dorlebex.sdk.api.ui_views.new_dorlebex_banner.DorlebexBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import analytics.events.EventMessageSwitchMap;
import app.listeners.DemoNoticeToast;
import app.listeners.HtmlInitListener;
import app.listeners.SdkInitCallback;
import app.util.AdvertisingIdFetcher;

/**
 * The SDK's public start. init validates the publisher id with the server; on success the app
 * properties are stored, INIT_SDK is posted and the listener is told.
 */
public class DorlebexSDK {

    public static final String TAG = "DorlebexSDK";
    /** The publisher id of apps that have none of their own: the SDK runs, with a notice. */
    public static final String DEMO_PUBLISHER_ID = "demo";

    /**
     * EventManager.scheduleSync reads this flag; events are held until it is true.
     */
    private static boolean sInitialized;
    /**
     * The relay of the latest init. A new init unregisters it, so only the newest listener hears
     * results.
     */
    private static DorlebexSDK sInitRelay;
    /**
     * A repeat init with the same application context skips registering, so the receiver is never
     * added twice for one context.
     */
    private static Context sReceiverContext;

    private final SDKEventListener listener;

    private DorlebexSDK(SDKEventListener listener) {
        this.listener = listener;
    }

    public static void init(Activity activity, String publisherId, SDKEventListener listener) {
        // Taken once and passed to both the HTML listener and the init callback.
        long startTime = System.currentTimeMillis();
        // Set before anything else, so the requests below and getAppId already see it.
        BaseConnectionClient.mPublisherId = publisherId;
        Context appContext = activity.getApplicationContext();
        HtmlViewWrapper.initHtmlWrapper(appContext, new HtmlInitListener(startTime));
        new AdvertisingIdFetcher(appContext).execute();
        if (sReceiverContext != appContext) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // Package broadcasts carry a package: data URI, and the filter would not match them
            // without this scheme.
            filter.addDataScheme("package");
            appContext.registerReceiver(new SdkReceiver(), filter);
            sReceiverContext = appContext;
        }
        // The old relay is dropped even when no new listener is given, so a null listener silences
        // results from any earlier init.
        if (sInitRelay != null) EventBus.getDefault().unregister(sInitRelay);
        sInitRelay = null;
        if (listener != null) EventBus.getDefault().register(sInitRelay = new DorlebexSDK(listener));
        // Goes through runOnUiThread, so the toast is shown on the UI thread whatever thread init
        // runs on.
        if (DEMO_PUBLISHER_ID.equals(publisherId)) activity.runOnUiThread(new DemoNoticeToast(activity));
        new SdkAPIManager(appContext).validateSDK(activity,
                new SdkInitCallback(activity, ConstantDef.SDK_EXTENSION_TYPE, startTime));
    }

    /** Tells the listener of the latest init how it ended; it hears until a success. */
    @Subscribe
    public void onEventMessage(EventMessage message) {
        // The switch map turns MessageType ordinals into the case numbers below, and it decides
        // which types map to 1, 2 and 3. A type it maps to no case is ignored.
        switch (EventMessageSwitchMap.$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[
                message.getMessageType().ordinal()]) {
            case 1:
                EventBus.getDefault().unregister(this);
                listener.onInitSuccess();
                break;
            case 2:
                listener.onInitError("No result from the server");
                break;
            case 3:
                listener.onInitError("Validation failed");
                break;
        }
    }

    /** A new banner view for the activity; add it, then load it. */
    public static DorlebexBanner getDorlebexBanner(Activity activity) {
        // Each call makes a new view; nothing is cached.
        return new DorlebexBanner(activity);
    }

    public static String getAppId() {
        return BaseConnectionClient.mPublisherId;
    }

    /** SdkInitCallback applies and stores the properties itself; nothing more is kept here. */
    public static void onAppProperties(Activity activity, PropertiesObj properties, boolean fromServer) {
    }

    /**
     * Only sets the flag; EventManager learns of the change through the INIT_SDK message, not
     * through this call.
     */
    public static void setInitialized(boolean initialized) {
        sInitialized = initialized;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }
}
