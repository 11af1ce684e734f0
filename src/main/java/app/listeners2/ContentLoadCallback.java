/*
 * Receives the result of a content request for a ContentLogicLoader and reports it through the
 * loader's contentDataReadyCallback, which may be null and is checked before every use. A result
 * with content delivers data tagged with the widget type and style id, and a result with nothing
 * to show reports no offers. A failed call or an empty result reports failure. Both entry points
 * end by clearing the loader's loading flag, whatever the outcome.
 */
package app.listeners2;

import android.content.Context;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.ContentLogicLoader;
import com.dorlebex.sdk.api.server_connect.ApiResultCallback;
import com.dorlebex.sdk.api.server_connect.ResultData;
import com.dorlebex.sdk.api.structure.ContentData;
import com.dorlebex.sdk.api.structure.ContentItem;

public class ContentLoadCallback implements ApiResultCallback<ContentData> {

    public final ContentLogicLoader loader;
    public final String widgetType;
    public final String styleId;
    public final Context context;

    public ContentLoadCallback(ContentLogicLoader loader, String widgetType, String styleId, Context context) {
        this.loader = loader;
        this.widgetType = widgetType;
        this.styleId = styleId;
        this.context = context;
    }

    @Override
    public void onFailed()
    {
        if(loader.contentDataReadyCallback != null)
            loader.contentDataReadyCallback.onLoadContentFailed();
        ContentLogicLoader.setLoading(loader, false);
    }

    @Override
    public void onServerResult(ResultData<?> result)
    {
        // A null result or a null payload is reported the same way as a failed request.
        if(result != null && result.getData() != null)
        {
            // The cast assumes the payload is ContentData; a payload of any other type throws
            // ClassCastException.
            ContentData data = (ContentData) result.getData();
            data.setWidgetType(widgetType);
            data.setStyleID(styleId);
            if (data != null) {
                // Counts the promoted items, so a list of five items with two promoted logs 2.
                // When there is nothing to show the loop is skipped and 0 is logged.
                int adImpressions = 0;
                if (data.isHasContentToShow()) {
                    for (ContentItem item : data.getContentDataItems()) {
                        if (item.isPromoted()) {
                            adImpressions++;
                        }
                    }
                }
                EventManager.getInstance(context).logEventWithIntField(context,
                        widgetType,
                        styleId,
                        EventManager.LOG_CRITICAL_LEVEL,
                        "Sponsored Content",
                        "Impression Served",
                        null,
                        adImpressions);
            }

            if(data.isHasContentToShow())
            {
                if(loader.contentDataReadyCallback != null)
                    loader.contentDataReadyCallback.onDataReady(data);
            }
            else
            {
                if(loader.contentDataReadyCallback != null)
                    loader.contentDataReadyCallback.onNoContentOffers();
            }
        }
        else
        {
            if(loader.contentDataReadyCallback != null)
                loader.contentDataReadyCallback.onLoadContentFailed();
        }
        ContentLogicLoader.setLoading(loader, false);
    }
}
