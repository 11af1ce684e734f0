/*
 * Runnable that turns a promoted item click from the page into a ContentItem and routes it. The
 * index string is parsed to an int. A promoted item of type PROMOTED_PLAY_APPLICATION is then
 * built from the id, data and advertiser id. A view-pager click listener on the wrapper takes
 * precedence; otherwise the item goes to ContentExecutionHandler with the in-focus activity.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class PromotedClickTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String index;
    public final String itemId;
    public final String itemData;
    public final String advertiserId;

    public final String sourceName;
    public final String sourceValue;

    public PromotedClickTask(HtmlViewWrapper wrapper, String index, String itemId, String itemData, String advertiserId, String sourceName, String sourceValue) {
        this.wrapper = wrapper;
        this.index = index;
        this.itemId = itemId;
        this.itemData = itemData;
        this.advertiserId = advertiserId;
        this.sourceName = sourceName;
        this.sourceValue = sourceValue;
    }

    @Override
    public void run() {
        // A missing or non-numeric index is logged and falls back to 0; for example "abc" or null
        // gives position 0.
        int intIndex = 0;
        try {
            intIndex = Integer.parseInt(index);
        } catch (final Exception e) {
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "Error when trying to parse item index: " + e.getMessage());
        }

        final ContentItem theContentItem = new ContentItem();
        theContentItem.setId(itemId);
        theContentItem.setName("");
        theContentItem.setData(itemData);
        theContentItem.setContentType(ContentType.PROMOTED_PLAY_APPLICATION);
        theContentItem.setAdvertiserID(advertiserId);
        theContentItem.setIsPromoted(true);
        if (wrapper.mViewPagerItemClickListener != null) {
            wrapper.mViewPagerItemClickListener.onClickEnd(theContentItem, intIndex);
        } else if (wrapper.mInFocusActivityContext != null
                && wrapper.mInFocusActivityContext.get() != null) {
            // sourceName and sourceValue are used only on this path. If neither the listener nor
            // an activity is available, the click is dropped.
            ContentExecutionHandler.handleContentItemClick(wrapper.mInFocusActivityContext.get(),
                    theContentItem, sourceName, sourceValue,
                    intIndex, false, null);
        }
    }
}
