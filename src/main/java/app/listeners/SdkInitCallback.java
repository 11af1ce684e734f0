/*
 * Handles the server's reply to SDK initialization. A failed call posts
 * INIT_SDK_FAIL_NO_SERVER_RESULT on the default EventBus. A successful reply carrying a
 * PropertiesObj applies its settings, stores it in the config table, starts global style parsing,
 * marks the SDK initialized, logs a critical event and posts INIT_SDK. A reply that is null,
 * unsuccessful or carries other data changes nothing and posts no event.
 */
package app.listeners;

import android.app.Activity;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.DorlebexSDK;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.ConstantDef;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.ResultData;

import org.greenrobot.eventbus.EventBus;

public final class SdkInitCallback implements ApiResultCallback<PropertiesObj> {

    public final Activity activity;
    /**
     * Passed as the last argument of the critical "SDK Init" log event.
     */
    public final String source;
    /**
     * Compared with System.currentTimeMillis() to log how long validation took.
     */
    public final long startTime;

    public SdkInitCallback(Activity activity, String source, long startTime) {
        this.activity = activity;
        this.source = source;
        this.startTime = startTime;
    }

    @Override
    public void onFailed() {
        // On failure only this event is posted; no settings or stored properties change.
        EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.INIT_SDK_FAIL_NO_SERVER_RESULT));
    }

    @Override
    public void onServerResult(ResultData<?> resultData) {

        // On successful server result
        if (resultData != null && resultData.getResponseStatus() != null && resultData.getResponseStatus().getIsSuccessful()) {
            // instanceof is false for null, so this test alone also rules out a missing payload.
            if (resultData.getData() != null && resultData.getData() instanceof PropertiesObj) {
                PropertiesObj appProperties = (PropertiesObj)resultData.getData();
                // The debug flag, style version and both connection domains are set from the reply
                // before onAppProperties and the database insert run.
                ConstantDef.setDebugMode(appProperties.getShouldEnableChromeDebug());
                EventManager.SDK_STYLE_VERSION_NUM = appProperties.getSdkStyleVersion();
                BaseConnectionClient.updateDomain(appProperties.getGPSFeedApiDomain());

                BaseConnectionClient.updateWaterfallDomain(appProperties.getWaterfallDomain());

                // The properties stored earlier are read here, before the insert below replaces
                // them.
                PropertiesObj oldAppProperties = DatabaseManager.getInstance(activity).getConfigTable().loadAppProperties();

                if (oldAppProperties != null) {
                    String oldDefaultLink = oldAppProperties.getHtmlLoaderDefaultLink();
                    String newDefaultLink = appProperties.getHtmlLoaderDefaultLink();
                    if (oldAppProperties != null && oldDefaultLink != null) {
                        if (!oldDefaultLink.equals(newDefaultLink)) {

                        }
                    }
                }

                DorlebexSDK.onAppProperties(activity, appProperties, true);

                //Insert value to Database
                DatabaseManager.getInstance(activity).getConfigTable().insertAppProperties(appProperties);

                // Style parsing gets a null listener, so no parse callback comes back to this
                // class.
                AssetUtil.parseStyleAsync(activity, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE, null);
                // The flag is set before the log event and before INIT_SDK is posted, and before
                // the isInitialized check below.
                DorlebexSDK.setInitialized(true);
                EventManager.getInstance(activity).logEvent(activity, null, null, EventManager.LOG_CRITICAL_LEVEL, "SDK", "SDK Init", source);
                /** Send Init Sdk event **/
                // The new properties are already inserted into the config table by the time
                // INIT_SDK is posted.
                EventBus.getDefault().post(new EventMessage(EventMessage.MessageType.INIT_SDK));
                // Elapsed time in seconds, for example 2300 ms logs 2.3.
                SDKLogger.printDebugLog(DorlebexSDK.TAG, "CT validateSDK time = " + (double) (System.currentTimeMillis() - startTime) / 1000 + " seconds");

                if (DorlebexSDK.isInitialized()) SDKLogger.printDebugLog("Dorlebex SDK has been successfully Initialized !");
            }
        }
    }
}
