/*
 * Second step of a content load, run once a device parameter map has been filled. It adds style,
 * widget type and a timestamp, signs the map with a hash, and starts a GET against the /api/sdk
 * path of BaseConnectionClient.DOMAIN typed LOAD_SDK_CONTENT.
 */
package app.server.request;

import android.content.ContentValues;
import android.content.Context;

import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.SdkAPIManager;
import com.dorlebex.sdk.api.server_connect.SdkRequestType;

public class LoadSdkContentParamsCallback implements SdkAPIManager.GetParamsCallback {

    public final SdkAPIManager manager;
    public final String styleId;
    public final String widgetType;
    public final Context context;
    public final ApiResultCallback callback;

    public LoadSdkContentParamsCallback(SdkAPIManager manager, String styleId, String widgetType,
                                        Context context, ApiResultCallback callback) {
        this.manager = manager;
        this.styleId = styleId;
        this.widgetType = widgetType;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(ContentValues values) {
        values.put("style_id", styleId);
        values.put("widget_type", widgetType);
        // Whole seconds since the epoch, e.g. 1700000000987 ms becomes 1700000000; the same value
        // is stored as ts and passed to the hash.
        final long nowSec = System.currentTimeMillis() / 1000;
        values.put("ts", nowSec);
        // The hash is computed from the map as it stands here, after style_id, widget_type and ts
        // are added; any key put after this line is not part of that input.
        values.put("hash",
                SdkAPIManager.hashParams(this.manager, values, nowSec, BaseConnectionClient.mSecurityToken));
        // Passes a retry count of 1, and false as the last argument so no earlier request of the
        // same type is cancelled first.
        this.manager.startServerConnection(this.context,
                "https://" + BaseConnectionClient.DOMAIN + "/api/sdk",
                BaseConnectionClient.CONNECTION_TYPE.GET,
                SdkRequestType.LOAD_SDK_CONTENT,
                values, 1, this.callback, SdkAPIManager.isPureContent(this.manager), false);
    }
}
