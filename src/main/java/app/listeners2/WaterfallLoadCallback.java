/*
 * Takes the ContentData reply of a waterfall request and routes it to one of three calls on the
 * loader's callback: onDataReady when there is content, onNoContentOffers when there is none, and
 * onLoadContentFailed when the call fails or the result is null. Before routing, a non-null result
 * gets this callback's widget type and style ID and logs one impression event with its
 * promoted-item count.
 */
package app.listeners2;

import android.content.Context;
import android.util.Log;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.ContentLogicLoader;
import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.ResultData;
import com.dorlebex.sdk.api.structure.ContentData;
import com.dorlebex.sdk.api.structure.ContentItem;

/**
 * Handles the server reply for a waterfall load and reports the outcome to the loader's
 * IOnContentDataReadyCallback. Every path, success or failure, ends with
 * ContentLogicLoader.setLoading(loader, false).
 */
public class WaterfallLoadCallback implements ApiResultCallback<ContentData>
{
    /**
     * The loader's contentDataReadyCallback is read when the reply arrives, not when this object
     * is built, so a callback set after the request still hears the result.
     */
    public final ContentLogicLoader loader;
    public final String widgetType;
    public final String styleId;
    /**
     * Used to get the EventManager and passed into its log call.
     */
    public final Context context;

    public WaterfallLoadCallback(ContentLogicLoader loader, String widgetType, String styleId, Context context)
    {
        this.loader = loader;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.context = context;
    }

    @Override
    public void onFailed()
    {
        // A null callback means the failure is dropped, but the loader call below still runs.
        if (this.loader.contentDataReadyCallback != null)
        {
            this.loader.contentDataReadyCallback.onLoadContentFailed();
        }
        ContentLogicLoader.setLoading(this.loader, false);
    }

    @Override
    public void onServerResult(ResultData<?> resultData)
    {
        if ((resultData != null) && (resultData.getData() != null))
        {
            // ResultData<?> gives no type guarantee; a payload of another type throws
            // ClassCastException at this cast.
            ContentData localContentData = (ContentData)resultData.getData();
            // Widget type and style ID are stamped onto the data before it is logged or passed on,
            // so receivers see the values this callback was built with.
            localContentData.setWidgetType(this.widgetType);
            localContentData.setStyleID(this.styleId);

            if (localContentData != null)
            {
                // Number of promoted items among the served content
                int promotedCount;
                // With nothing to show the count stays 0. For example, 5 items with 2 promoted
                // logs 2.
                if (localContentData.isHasContentToShow())
                {
                    promotedCount = 0;
                    for (ContentItem contentItem : localContentData.getContentDataItems())
                    {
                        if (contentItem.isPromoted())
                        {
                            ++promotedCount;
                        }
                    }
                }
                else
                {
                    promotedCount = 0;
                }
                // Logged once per non-null result, even when there is nothing to show.
                EventManager.getInstance(this.context).logEventWithIntField(this.context, this.widgetType, this.styleId, EventManager.LOG_CRITICAL_LEVEL, "Sponsored Content", "Impression Served", null, promotedCount);
            }
            // Content wins over the logging outcome: data that has content goes to onDataReady
            // whatever was counted above.
            if (localContentData.isHasContentToShow()) {
                if (this.loader.contentDataReadyCallback != null) {
                    this.loader.contentDataReadyCallback.onDataReady(localContentData);
                }
            }
            else if (this.loader.contentDataReadyCallback != null)
            {
                Log.d("ContentLogicLoader", "loadWaterfall | isHasContentToShow() = false. No offers.");
                // An empty result is reported as no offers, not as a failure.
                this.loader.contentDataReadyCallback.onNoContentOffers();
            }
        }
        else
        {
            // A null result or null data is treated as a failure.
            if (this.loader.contentDataReadyCallback != null)
            {
                this.loader.contentDataReadyCallback.onLoadContentFailed();
            }
        }
        // Runs after the callback has been told, so code inside onDataReady, onNoContentOffers or
        // onLoadContentFailed still runs while the loading flag is set.
        ContentLogicLoader.setLoading(this.loader, false);
    }
}
