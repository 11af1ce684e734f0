/*
 * Logs a sponsored content impression for an item, advertiser and content ID. The event is tagged
 * with the wrapper's widget type and style and a numeric position.
 */
package app.webview.bridge;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class SponsoredImpressionRunnable implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final String positionIndex;
    public final String itemId;
    public final String advertiserId;
    public final String contentId;

    public SponsoredImpressionRunnable(HtmlViewWrapper wrapper, String positionIndex, String itemId, String advertiserId, String contentId) {
        this.wrapper = wrapper;
        this.positionIndex = positionIndex;
        this.itemId = itemId;
        this.advertiserId = advertiserId;
        this.contentId = contentId;
    }

    @Override
    public void run() {
        // This is the fallback position. "3" parses to 3, while null, empty or "3a" throw, get
        // logged and leave 0.
        int index = 0;
        try {
            index = Integer.parseInt(positionIndex);
        } catch (Exception ex) {
            SDKLogger.printErrorLog(HtmlViewWrapper.TAG, "Error when trying to parse positionIndex: " + ex.getMessage());
        }

        // The impression is logged whether or not parsing succeeded.
        EventManager.getInstance(this.wrapper.getContext()).logSponsoredContentImpressionEvent(
                this.wrapper.getContext(),
                this.wrapper.mWidgetType,
                this.wrapper.mStyleId,
                "Impression",
                this.itemId,
                this.advertiserId,
                this.contentId,
                index);
    }
}
