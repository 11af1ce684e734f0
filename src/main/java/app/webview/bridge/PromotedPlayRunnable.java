/*
 * Builds a promoted-application ContentItem from the IDs and data sent by the interstitial page.
 * It then dispatches the item as a click in the dialog's context.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.structure.ContentItem;

public class PromotedPlayRunnable implements Runnable {

    public final InterstitialWebViewInterface owner;
    public final String itemId;
    public final String data;
    public final String advertiserId;
    public final String widgetType;
    public final String styleId;

    public PromotedPlayRunnable(InterstitialWebViewInterface owner, String itemId, String data, String advertiserId, String widgetType, String styleId) {
        this.owner = owner;
        this.itemId = itemId;
        this.data = data;
        this.advertiserId = advertiserId;
        this.widgetType = widgetType;
        this.styleId = styleId;
    }

    @Override
    public void run() {
        ContentItem contentItem = new ContentItem();
        contentItem.setId(this.itemId);
        // The name is set to an empty string because the page supplies none.
        contentItem.setName("");
        contentItem.setData(this.data);
        contentItem.setContentType(ContentType.PROMOTED_PLAY_APPLICATION);
        contentItem.setAdvertiserID(this.advertiserId);
        contentItem.setIsPromoted(true);
        // The click uses position 0 and a null restore listener. Unlike HtmlItemClickRunnable, no
        // click gate is involved, so nothing is turned back on afterwards.
        ContentExecutionHandler.handleContentItemClick(this.owner.dialog.getContext(), contentItem, this.widgetType, this.styleId, 0, false, null);
    }
}
