/*
 * Second step of a waterfall load, run once a device parameter map has been filled. It adds style,
 * widget type, the rewarded flag and a timestamp, signs the map with a hash, and starts a GET
 * typed LOAD_WATERFALL. The URL is built from BaseConnectionClient.WATERFALL_DOMAIN and
 * WATERFALL_URL.
 */
package app.server.request;

import android.content.ContentValues;
import android.content.Context;

import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.SdkAPIManager;
import com.dorlebex.sdk.api.server_connect.SdkRequestType;

public class LoadWaterfallParamsCallback implements SdkAPIManager.GetParamsCallback {

    public final SdkAPIManager manager;
    public final String styleId;
    public final String widgetType;
    public final String rewarded;
    public final Context context;
    public final ApiResultCallback callback;

    public LoadWaterfallParamsCallback(SdkAPIManager manager, String styleId, String widgetType,
                                       String rewarded, Context context, ApiResultCallback callback) {
        this.manager = manager;
        this.styleId = styleId;
        this.widgetType = widgetType;
        this.rewarded = rewarded;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResult(ContentValues values) {
        values.put("style_id", styleId);
        values.put("widget_type", widgetType);
        // The rewarded value is stored as given, so a null here goes into the map as a null
        // is_rewarded entry.
        values.put("is_rewarded", rewarded);
        // Whole seconds since the epoch, e.g. 1700000000987 ms becomes 1700000000; the same value
        // is stored as ts and passed to the hash.
        final long nowSec = System.currentTimeMillis() / 1000;
        values.put("ts", nowSec);
        // Computed after all request keys are in place, so is_rewarded, style_id, widget_type and
        // ts are in the map the hash is built from.
        values.put("hash",
                SdkAPIManager.hashParams(this.manager, values, nowSec, BaseConnectionClient.mSecurityToken));
        // Retry count 1 and a final false, so an earlier LOAD_WATERFALL request is not cancelled
        // first.
        this.manager.startServerConnection(this.context,
                "https://" + BaseConnectionClient.WATERFALL_DOMAIN + BaseConnectionClient.WATERFALL_URL,
                BaseConnectionClient.CONNECTION_TYPE.GET,
                SdkRequestType.LOAD_WATERFALL,
                values, 1, this.callback, SdkAPIManager.isPureContent(this.manager), false);
    }
}
