/*
 * Holds the state of one ad and the steps that load and show it. loadAd clears the loaded flag and
 * the content, then starts the style parse. Each later step calls continueLoad, which fetches the
 * content waterfall while mContentData is null and otherwise loads the current item's page into
 * webView. mItems and mItemIndex choose that item, and loadNextItem steps to the next one. show
 * registers a close listener, hands the wrapper to DorlebexAdActivity through its static field and
 * starts that activity.
 */
package com.dorlebex.sdk.api.ui_views.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.general.ContentLogicLoader;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.UniquePlacement;
import com.dorlebex.sdk.api.general.assets_handling.AssetUtil;
import com.dorlebex.sdk.api.general.enums.ContentType;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.structure.ContentData;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

import org.json.JSONObject;

import java.util.ArrayList;

import app.ad.interstitial.AdStateListener;
import app.ad.interstitial.ContentLoadCallback;
import app.ad.interstitial.HtmlViewListener;
import app.ad.interstitial.InterstitialCloseListener;
import app.ad.interstitial.StyleParseListener;
import app.listeners.eventmap.EventMessageSwitchMap;

/**
 * One interstitial or rewarded ad. Its load runs: style parse (StyleParseListener), the content
 * (ContentLoadCallback), the ad page in webView (HtmlViewListener: view ready, then ad ready).
 * show opens DorlebexAdActivity over webView; the page's close ends it.
 */
public class IntrstWrapper {

    public interface InnerHelperInterface {
        void onAdClose();

        void onAdOpen();
    }

    /**
     * mIsLoaded gates show, and mIsShowRequested lets show run only once; loadAd does not clear
     * mIsShowRequested.
     */
    public boolean mIsShowRequested, mIsLoaded, mIsLoadRequested, mIsInitializationFinished;
    public DorlebexInterstitial.AD_TYPE mAdRequestType;
    public Activity mActivity;
    public ContentData mContentData;
    public JSONObject mAdProperties, mProperties;
    public String mStyleId;
    public HtmlViewWrapper webView;
    public InnerHelperInterface mInnerHelperInterface;
    public BaseInterstitial.IOnInterstitialEventListener mEventListener;
    public BaseInterstitial.IOnInterstitialRewardedEventListener mRewardedEventListener;
    /**
     * Final, with its content-ready callback set once in the constructor, so every waterfall it
     * loads reports to this wrapper's ContentLoadCallback.
     */
    private final ContentLogicLoader mContentLoader = new ContentLogicLoader();
    private ArrayList<ContentItem> mItems = new ArrayList<>();
    /**
     * Index into mItems of the item whose page is loaded, changed by setItemIndex and
     * loadNextItem.
     */
    private int mItemIndex;

    public IntrstWrapper(Activity activity, DorlebexInterstitial.AD_TYPE adType) {
        mActivity = activity;
        mAdRequestType = adType;
        webView = new HtmlViewWrapper(activity, new HtmlViewListener(this));
        mInnerHelperInterface = new AdStateListener(this);
        mContentLoader.setContentDataReadyCallback(new ContentLoadCallback(this));
    }

    public void loadAd() {
        mIsLoadRequested = true;
        // Clearing mContentData makes the next continueLoad fetch the content again instead of
        // reusing the last set.
        mIsLoaded = false;
        mContentData = null;
        AssetUtil.parseStyleAsync(mActivity, AssetUtil.ParserAsyncTask.StyleType.GLOBAL_PARAMS_STYLE, new StyleParseListener(this));
    }

    public void show() {
        // Nothing happens before the ad is loaded or after a first show request.
        if (!mIsLoaded || mIsShowRequested) {
            return;
        }
        mIsShowRequested = true;
        UniquePlacement.getInstance().setInterstitialListener(widgetType(), new InterstitialCloseListener(this));
        // DorlebexAdActivity reads the wrapper from this static field in onCreate, so it must be
        // set before startActivity.
        DorlebexAdActivity.sWrapper = this;
        mActivity.startActivity(new Intent(mActivity, DorlebexAdActivity.class));
    }

    private WidgetType widgetType() {
        return mAdRequestType == DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO
                ? WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED : WidgetType.WIDGET_TYPE_INTERSTITIAL;
    }

    /** Takes the ad off the screen: webView leaves DorlebexAdActivity, which ends. */
    public static void removeFromScreen(IntrstWrapper wrapper) {
        ViewGroup parent = (ViewGroup) wrapper.webView.getParent();
        if (parent != null) {
            parent.removeView(wrapper.webView);
            // Only a DorlebexAdActivity is finished; a web view with another parent is just
            // detached, and one with no parent is left alone.
            if (parent.getContext() instanceof DorlebexAdActivity) {
                ((Activity) parent.getContext()).finish();
            }
        }
    }

    public static void dispatchEvent(IntrstWrapper wrapper, EventMessage.MessageType type) {
        // The number that EventMessageSwitchMap gives for the type picks the target. 7 means
        // reward received and any number above 7 means rewarded started, both sent to
        // mRewardedEventListener. 2 to 6 go to mEventListener, and any other number, or a missing
        // listener, is dropped.
        int event = EventMessageSwitchMap.$SwitchMap$com$dorlebex$sdk$api$general$EventMessage$MessageType[type.ordinal()];
        BaseInterstitial.IOnInterstitialRewardedEventListener rewarded = wrapper.mRewardedEventListener;
        // Numbers from 7 up return here even when no rewarded listener is set, so they never reach
        // mEventListener.
        if (event >= 7) {
            if (rewarded != null && event == 7) {
                rewarded.onRewardReceived();
            } else if (rewarded != null) {
                rewarded.onRewardedStarted();
            }
            return;
        }
        BaseInterstitial.IOnInterstitialEventListener listener = wrapper.mEventListener;
        if (listener == null) {
            return;
        }
        switch (event) {
            case 2:
                listener.onOpened();
                break;
            case 3:
                listener.onClosed();
                break;
            case 4:
                listener.onReady();
                break;
            case 5:
                listener.onLoadFailed();
                break;
            case 6:
                listener.onNoOffers();
                break;
        }
    }

    @SuppressWarnings("unchecked")
    public static void setItems(IntrstWrapper wrapper, ArrayList items) {
        wrapper.mItems = items;
    }

    public static ArrayList<ContentItem> getItems(IntrstWrapper wrapper) {
        return wrapper.mItems;
    }

    public static void setItemIndex(IntrstWrapper wrapper, int itemIndex) {
        wrapper.mItemIndex = itemIndex;
    }

    public static int getItemIndex(IntrstWrapper wrapper) {
        return wrapper.mItemIndex;
    }

    /** The page of a web item, null for other items. */
    public static String getHtmlPage(IntrstWrapper wrapper, ContentItem item) {
        return item.getContentType() == ContentType.HTML ? item.getData() : null;
    }

    /** The load's next step: the content, once the style is there; then the page that shows it. */
    public static void continueLoad(IntrstWrapper wrapper, String htmlLink) {
        // Without content, only the waterfall load starts and htmlLink is ignored.
        if (wrapper.mContentData == null) {
            wrapper.mContentLoader.loadWaterfall(wrapper.mActivity, wrapper.widgetType().getStringValue(), wrapper.mStyleId,
                    wrapper.mAdRequestType == DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO);
            return;
        }
        wrapper.webView.mStyleId = wrapper.mStyleId;
        // mItems.get throws IndexOutOfBoundsException if mItemIndex is past the end, for example
        // on an empty list.
        wrapper.webView.mContentItem = wrapper.mItems.get(wrapper.mItemIndex);
        wrapper.webView.loadHtmlPage(htmlLink);
    }

    /** No one listens to the events: the ad shows itself when it is loaded. */
    public static boolean hasNoListener(IntrstWrapper wrapper) {
        return wrapper.mEventListener == null;
    }

    public static void setLoaded(IntrstWrapper wrapper) {
        wrapper.mIsLoaded = true;
    }

    /** A VAST ad that fails falls back on the next item. */
    public static boolean hasNextItem(IntrstWrapper wrapper) {
        // With 3 items, index 1 gives 2 < 3, so true; index 2 gives 3 < 3, so false.
        return wrapper.mItemIndex + 1 < wrapper.mItems.size();
    }

    public static void loadNextItem(IntrstWrapper wrapper) {
        // The index moves before the lookup, so callers check hasNextItem first; a non-HTML item
        // reloads the page URL that webView last had.
        wrapper.mItemIndex++;
        String htmlLink = getHtmlPage(wrapper, wrapper.mItems.get(wrapper.mItemIndex));
        continueLoad(wrapper, htmlLink != null ? htmlLink : wrapper.webView.mHtmlPageUrl);
    }
}
