/*
 * Receives the result of a content load for the interstitial wrapper. When data arrives, it stores
 * the content, replaces the wrapper's item list with the new items, selects the first item and
 * passes an HTML page link to IntrstWrapper.continueLoad. When the load fails or returns no
 * offers, it dispatches LOAD_FAILED or NO_OFFERS and removes the wrapper from screen.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.general.ContentLogicLoader;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.database.DatabaseManager;
import com.dorlebex.sdk.api.general.utils.PropertiesObj;
import com.dorlebex.sdk.api.structure.ContentData;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.interstitial.IntrstWrapper;

import java.util.ArrayList;

public class ContentLoadCallback implements ContentLogicLoader.IOnContentDataReadyCallback {
    public final IntrstWrapper wrapper;

    public ContentLoadCallback(final IntrstWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onDataReady(ContentData contentData) {
        wrapper.mContentData = contentData;
        // A new list is set on each call, so items from an earlier load are dropped rather than
        // appended to.
        IntrstWrapper.setItems(wrapper, new ArrayList());
        IntrstWrapper.getItems(wrapper).addAll(contentData.getContentDataItems());
        // With no items, nothing further happens here and no event is sent.
        if (IntrstWrapper.getItems(wrapper).size() > 0) {
            IntrstWrapper.setItemIndex(wrapper, 0);
            ContentItem item = (ContentItem) IntrstWrapper.getItems(wrapper).get(IntrstWrapper.getItemIndex(wrapper));
            String htmlLink = IntrstWrapper.getHtmlPage(wrapper, item);
            PropertiesObj appProperties = DatabaseManager.getInstance(wrapper.mActivity).getConfigTable().loadAppProperties();

            // The app-wide interstitial link is a fallback, used only when the first item yields
            // no page; if both are null, loading stops without any event.
            if (htmlLink == null && appProperties != null) {
                htmlLink = appProperties.getInterstitialHtmlLink();
            }

            if (htmlLink != null) {
                IntrstWrapper.continueLoad(wrapper, htmlLink);
            }
        }
    }

    @Override
    public void onLoadContentFailed() {
        // Failure sends its event first, then calls IntrstWrapper.removeFromScreen; no
        // offers is handled the same way.
        IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.LOAD_FAILED);
        IntrstWrapper.removeFromScreen(wrapper);
    }

    @Override
    public void onNoContentOffers() {
        IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.NO_OFFERS);
        IntrstWrapper.removeFromScreen(wrapper);
    }
}
