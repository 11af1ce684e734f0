/*
 * Last step of SDK validation: once the device parameter map has been filled, onResult starts a
 * GET request to the initSDK endpoint typed VALIDATE_SDK, with no extra keys or hash added.
 */
package app.server.request;

import android.content.ContentValues;
import android.content.Context;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.SdkAPIManager;
import com.dorlebex.sdk.api.server_connect.SdkRequestType;

public class ValidateSdkParamsCallback implements SdkAPIManager.GetParamsCallback {

    public final SdkAPIManager manager;
    public final Context context;
    public final ApiResultCallback callback;

    public ValidateSdkParamsCallback(SdkAPIManager manager, Context context, ApiResultCallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(ContentValues values) {
        try {
            // Retry count 1 and a final false, so a running validation request is not cancelled
            // first.
            manager.startServerConnection(this.context,
                    "https://sdk-api.acme.example/api/initSDK",
                    BaseConnectionClient.CONNECTION_TYPE.GET,
                    SdkRequestType.VALIDATE_SDK,
                    values, 1, callback, SdkAPIManager.isPureContent(manager), false);
        } catch (Exception e) {
            SDKLogger.printErrorLog(SdkAPIManager.getLogTag(), "Error when trying to validateSDK: " + e.getMessage());
            // Only exceptions thrown while starting the request reach here; failures during the
            // request itself arrive through the callback separately.
            callback.onFailed();
        }
    }
}
