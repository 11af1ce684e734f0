/*
 * Turns callbacks from the HTML web view that renders the interstitial into wrapper state changes
 * and events. onViewReady pushes the current content item and key map into the web view and marks
 * initialization finished. onNotifyAdReady and onNotifyVastReady record the ad properties, set the
 * loaded flag, and either report READY or show the ad; a failed VAST load falls through to the
 * next content item. Every callback runs the base class handler first, and onClose removes the ad
 * from screen and posts a close message on EventBus.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.WidgetEventMessage;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;
import com.dorlebex.sdk.api.ui_views.interstitial.IntrstWrapper;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class HtmlViewListener extends IOnHtmlWebViewInterface {
    public final IntrstWrapper wrapper;

    public HtmlViewListener(final IntrstWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onClose() {
        super.onClose();

        WidgetEventMessage msg;
        // A null request type, or any type other than REWARDED_VIDEO, puts the plain interstitial
        // widget type in the close message.
        if (wrapper.mAdRequestType != null && wrapper.mAdRequestType == DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO) {
            msg = new WidgetEventMessage(EventMessage.MessageType.INTERSTITIAL_AD_CLOSE, WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED);
        } else {
            msg = new WidgetEventMessage(EventMessage.MessageType.INTERSTITIAL_AD_CLOSE, WidgetType.WIDGET_TYPE_INTERSTITIAL);
        }

        // IntrstWrapper.removeFromScreen runs before the close message is posted on the default EventBus.
        IntrstWrapper.removeFromScreen(wrapper);
        EventBus.getDefault().post(msg);
    }

    @Override
    public void onHtmlFinishedLoading() {
        // Adds nothing beyond the base class handler.
        super.onHtmlFinishedLoading();
    }

    @Override
    public void onNotifyAdReady(boolean success, JSONObject data) {
        super.onNotifyAdReady(success, data);
        // The data and the cleared load-requested flag are stored before the outcome is checked,
        // so they are set on failure too.
        wrapper.mAdProperties = data;
        wrapper.mIsLoadRequested = false;
        if (success) {
            wrapper.mIsLoaded = true;
            // With no listener, the ad is shown at once instead of READY being sent.
            if (!IntrstWrapper.hasNoListener(wrapper)) {
                IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.READY);
            } else {
                wrapper.show();
            }
        } else {
            wrapper.mIsLoaded = false;
            // On failure with no listener, no event is sent.
            if (!IntrstWrapper.hasNoListener(wrapper)) {
                IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.LOAD_FAILED);
                // Removal from screen sits under the same check, so with no listener the wrapper
                // stays on screen after a failed load.
                IntrstWrapper.removeFromScreen(wrapper);
            }
        }

        // The web view's widget type is set after either outcome, even after show() or removal has
        // already run.
        if (wrapper.mAdRequestType != null && wrapper.mAdRequestType == DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO) {
            wrapper.webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue());
        } else {
            wrapper.webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue());
        }
    }

    @Override
    public void onNotifyVastReady(boolean success, JSONObject data) {
        super.onNotifyVastReady(success, data);
        wrapper.mAdProperties = data;
        wrapper.mIsLoadRequested = false;
        if (success) {
            // Unlike onNotifyAdReady, mIsLoaded is set through setLoaded.
            IntrstWrapper.setLoaded(wrapper);
            if (!IntrstWrapper.hasNoListener(wrapper)) {
                IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.READY);
            } else {
                wrapper.show();
            }
        } else {
            // A failed VAST load moves on to the next item when there is one; only
            // otherwise is it marked unloaded and failure reported.
            if (IntrstWrapper.hasNextItem(wrapper)) {
                // No event and no flag change happen on this path; the wrapper instead tries the
                // next content item.
                IntrstWrapper.loadNextItem(wrapper);
            } else {
                wrapper.mIsLoaded = false;
                if (!IntrstWrapper.hasNoListener(wrapper)) {
                    IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.LOAD_FAILED);
                    IntrstWrapper.removeFromScreen(wrapper);
                }
            }
        }

        if (wrapper.mAdRequestType != null && wrapper.mAdRequestType == DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO) {
            wrapper.webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue());
        } else {
            wrapper.webView.setWidgetType(WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue());
        }
    }

    @Override
    public void onRewarded() {
        super.onRewarded();
        // Sent without the listener check used for other events.
        IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.REWARDED);
    }

    @Override
    public void onRewardedVideoStarted() {
        super.onRewardedVideoStarted();
        // Like REWARDED, this event is sent with no hasNoListener check.
        IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.REWARDED_VIDEO_STARTED);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        // Bounds check: the current index must be below the item count. For example, with 2 items,
        // index 1 loads the second item and index 2 loads nothing.
        if (IntrstWrapper.getItems(wrapper).size() > IntrstWrapper.getItemIndex(wrapper)) {
            ContentItem contentItem = (ContentItem) IntrstWrapper.getItems(wrapper).get(IntrstWrapper.getItemIndex(wrapper));
            HashMap<String, Integer> keysMap = wrapper.mContentData.getKeysMap();
            String contentJson = contentItem.getJSONitem().toString();
            // The key map is wrapped in a JSONObject so both arguments reach the web view as JSON
            // strings, key map first.
            String keysMapJson = new JSONObject(keysMap).toString();
            wrapper.webView.loadContent(keysMapJson, contentJson);
        }
        // This flag is set even when no item was loaded above.
        wrapper.mIsInitializationFinished = true;
    }

}
