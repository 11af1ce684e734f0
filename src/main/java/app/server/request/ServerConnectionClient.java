/*
 * Sends SDK requests on AsyncTask worker threads and turns their text responses into typed
 * ResultData. startServerConnection refuses plain http URLs, can cancel a running task of the same
 * SdkRequestType, and records the new task in pendingTasks. RequestTask retries with a growing
 * sleep, then parseResponse picks the data type by request type, and onPostExecute reports success
 * or failure to the ApiResultCallback. A task drops its own pendingTasks entry when it finishes or
 * is cancelled.
 */
package app.server.request;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.BaseConnectionClient;
import com.dorlebex.sdk.api.server_connect.ResponseStatus;
import com.dorlebex.sdk.api.server_connect.ResultData;
import com.dorlebex.sdk.api.server_connect.SdkRequestType;
import com.dorlebex.sdk.api.structure.ContentData;

import java.util.HashMap;

import org.json.JSONObject;

@SuppressLint("NewApi")
public class ServerConnectionClient extends BaseConnectionClient {

    public static final String TAG = "b";
    /**
     * Holds at most one task per request type: a newer put replaces the older entry, which is why
     * the removal checks below compare against this.
     */
    public HashMap<SdkRequestType, RequestTask> pendingTasks = new HashMap<>();

    /////////////////////////////////////////////////////////////////////////////////////
    //    ----------------------------  LOCAL METHODS   ---------------------------    //
    ///////////////////////////////////////////////////////////////////////////////////

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Returns null for a null context or type, for an unhandled type, and when parsing
     * VALIDATE_SDK or GET_COUNTRY_CODE throws; isPureContent is not read.
     */
    public final ResultData<?> parseResponse(Context ctx, SdkRequestType requestType,
                                             String response, boolean isPureContent) {
        if (requestType != null && ctx != null) {

            switch (requestType) {

                case VALIDATE_SDK:
                    try {
                        final ResponseStatus respSta = new ResponseStatus(response);
                        ResultData<PropertiesObj> data = new ResultData<>();
                        data.setResponseStatus(respSta);
                        if (respSta.getIsSuccessful()) {
                            // On success the properties come from the data object of the JSON
                            // body; on failure only the status is set and the data stays empty.
                            data.setData(new PropertiesObj(new JSONObject(response).optJSONObject("data")));
                        }
                        return data;
                    } catch (Exception e) {
                        SDKLogger.printErrorLog(TAG, "Error when trying to parse validate SDK: " + e.getMessage());
                    }
                    break;

                case LOAD_WATERFALL:
                case LOAD_SDK_CONTENT: {
                    // Content responses are decoded by ContentData itself and get no
                    // ResponseStatus, unlike the other types.
                    ContentData cd = new ContentData();
                    cd.decodeResponse(response);
                    ResultData<ContentData> data = new ResultData<>();
                    data.setData(cd);
                    return data;
                }

                case GET_COUNTRY_CODE:
                    try {
                        final ResponseStatus resp = new ResponseStatus(response);
                        ResultData<String> data = new ResultData<>();
                        data.setResponseStatus(resp);
                        if (resp.getIsSuccessful()) {
                            // A successful status with no data object makes optJSONObject return
                            // null, and the resulting exception is caught below, giving null.
                            data.setData(new JSONObject(response).optJSONObject("data").
                                    optString("country_code"));
                        }
                        return data;
                    } catch (Exception e) {
                        SDKLogger.printErrorLog(TAG, "Error when trying to parse GET_COUNTRY_CODE: " + e.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    /**
     * Starts an asynchronous request to the given URL. Plain http URLs are ignored.
     *
     * @param connectionType The kind of connection to make. Can be GET or POST.
     * @param removePreviousRequest Whether a running request of the same type is cancelled first.
     */

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void startServerConnection(Context context, String url,
                                      CONNECTION_TYPE connectionType, SdkRequestType requestType,
                                      ContentValues params, int retryCount,
                                      final ApiResultCallback<?> callback,
                                      boolean isPureContent, boolean removePreviousRequest) {

        if (url.startsWith("http://")) {
            return;
        }
        //stop the previous task if exists
        try {
            // Cancelling only marks the old task; its onCancelled later removes the entry only if
            // it still points to that task, so the put below is not undone.
            if (removePreviousRequest && pendingTasks.containsKey(requestType)
                    && pendingTasks.get(requestType) != null) {
                RequestTask task = pendingTasks.get(requestType);

                if (task.getStatus() != AsyncTask.Status.FINISHED) {
                    task.cancel(true);
                } else {
                    // A finished task left in the map is just dropped, since there is nothing to
                    // cancel.
                    pendingTasks.remove(requestType);
                }
            }
        } catch (Exception e) {
            SDKLogger.printErrorLog(TAG, " \n Unable to finish Running Request asyncTask ! \n\n " + e.getMessage());
        }
        RequestTask task = new RequestTask(context, url,
                connectionType, requestType, params, retryCount, callback, isPureContent);
        // Recorded before execution so a later call can find and cancel this task.
        pendingTasks.put(requestType, task);
        // Before Honeycomb execute already ran tasks in parallel; from Honeycomb on it runs them
        // one at a time, so the thread pool is named to keep requests concurrent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
            task.execute();
        else
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public class RequestTask extends AsyncTask<Void, Void, ResultData<?>> {

        public CONNECTION_TYPE connectionType = CONNECTION_TYPE.POST;
        public Context context;
        public ContentValues params;
        public ApiResultCallback<?> callback;
        public SdkRequestType requestType;
        /**
         * Number of extra attempts after the first: with retryCount 1 the loop makes at most two
         * attempts.
         */
        public int retryCount = 0;
        public boolean isPureContent = false;
        public String url;

        public RequestTask(Context ctx, String url, CONNECTION_TYPE connectionType,
                           SdkRequestType requestType, ContentValues params,
                           int retryCount, ApiResultCallback<?> callback, boolean isPureContent) {
            this.context = ctx;
            this.connectionType = connectionType;
            this.requestType = requestType;
            this.params = params;
            this.callback = callback;
            this.retryCount = retryCount;
            this.isPureContent = isPureContent;
            this.url = url;
        }

        @Override
        public ResultData<?> doInBackground(Void... params) {
            String response = null;
            int retryIndex = 0;
            boolean ok = false;
            // Stops on cancellation, on a non-null response, or once retryIndex passes retryCount.
            while (!isCancelled() && !ok && retryIndex <= retryCount) {
                // A finishing or destroyed Activity ends the task with null, which onPostExecute
                // also ignores for the same reason.
                if (context != null && context instanceof Activity
                        && (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed())
                        || ((Activity) context).isFinishing()))) {
                    return null;
                }
                retryIndex++;
                if (isCancelled()) break;
                try {
                    if (connectionType == CONNECTION_TYPE.POST) {
                        response = makePostConnection(url, this.params);
                    } else if (connectionType == CONNECTION_TYPE.GET) {
                        response = makeGetConnection(url, this.params);
                    }
                } catch (Exception e) {
                    if (requestType != null) {
                        SDKLogger.printErrorLog(" \n IO Exception On [" +
                                requestType.name() + "] request! \n" + e.getMessage());
                    }
                }

                // A cancelled task also leaves the loop here; its response is cleared further
                // down.
                if (response != null || isCancelled()) {
                    ok = true;
                } else {
                    try {
                        if (!isCancelled()) {
                            // Waits retryIndex times 600 ms: 600 ms after the first failed
                            // attempt, 1200 ms after the second; it also sleeps after the last
                            // attempt before the loop ends.
                            Thread.sleep(((retryIndex) * 300) * 2);
                        } else {
                            break;
                        }
                    } catch (Exception ignored) {
                        break;
                    }
                }
            }

            if (requestType != null) {
                if (connectionType == CONNECTION_TYPE.POST) {
                    SDKLogger.printPostRequestDebugLog(url, this.params, requestType.name());
                } else if (connectionType == CONNECTION_TYPE.GET) {
                    SDKLogger.printGetRequestDebugLog(url, this.params, requestType.name());
                }
                SDKLogger.printResponse(response, connectionType.name(), requestType.name());
            }

            // A response that arrived after cancellation is discarded so it is never parsed or
            // delivered.
            if (isCancelled()) {
                response = null;
            }

            // Null means the request failed or was cancelled; onPostExecute turns that into
            // onFailed.
            if (response != null && !isCancelled() && context != null) {
                try {
                    return parseResponse(context, requestType, response, isPureContent);
                } catch (Exception e) {
                    SDKLogger.printErrorLog(getLogTag(), "Error when trying to parse service response: " + e.getMessage());
                    return null;
                }
            } else {
                // problem occurred while trying to complete connection - response is null
                return null;
            }
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            // A newer task of the same type may already hold the entry; it stays tracked.
            if (requestType != null && pendingTasks != null && pendingTasks.get(requestType) == this) {
                pendingTasks.remove(requestType);
            }
        }

        @Override
        public void onPostExecute(ResultData<?> respData) {
            // No callback runs once an Activity context is finishing or destroyed, and in that
            // case the pendingTasks entry is also left in place.
            if (context != null && context instanceof Activity
                    && (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed())
                    || ((Activity) context).isFinishing()))) {
                return;
            }
            // A null result, whether from a failed request or a failed parse, is reported through
            // onFailed.
            if (!isCancelled()) {
                if (respData != null) {
                    if (callback != null) {
                        callback.onServerResult(respData);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }
            // Removes the entry only if a newer task of the same type has not replaced this one.
            if (pendingTasks.get(requestType) == this) {
                pendingTasks.remove(requestType);
            }
        }
    }
}
