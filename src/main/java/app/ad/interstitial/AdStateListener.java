/*
 * Receives open and close notices for an interstitial wrapper. Open only dispatches OPENED. Close
 * dispatches CLOSED and clears the wrapper's show-requested and loaded flags. It then resets
 * widget-lifetime cookie storage under either the rewarded or the plain interstitial widget type,
 * chosen by the wrapper's request type.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.DorlebexInterstitial;
import com.dorlebex.sdk.api.general.EventMessage;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.general.utils.SdkCookieManager;
import com.dorlebex.sdk.api.general.utils.StorageLife;
import com.dorlebex.sdk.api.ui_views.interstitial.IntrstWrapper;

public class AdStateListener implements IntrstWrapper.InnerHelperInterface {
    public final IntrstWrapper wrapper;

    public AdStateListener(final IntrstWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClose() {
        // The CLOSED event goes out only when someone listens; the flags below reset
        // either way.
        if (!IntrstWrapper.hasNoListener(wrapper)) {
            IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.CLOSED);
        }

        // Both flags are cleared on every close, whether or not anyone listens.
        wrapper.mIsShowRequested = false;
        wrapper.mIsLoaded = false;

        // A null request type falls to the else branch, so only REWARDED_VIDEO requests reset the
        // rewarded storage key.
        if (wrapper.mAdRequestType != null && wrapper.mAdRequestType == DorlebexInterstitial.AD_TYPE.REWARDED_VIDEO) {
            SdkCookieManager.resetStorage(wrapper.mActivity, WidgetType.WIDGET_TYPE_INTERSTITIAL_REWARDED.getStringValue(), StorageLife.WIDGET);
        } else {
            SdkCookieManager.resetStorage(wrapper.mActivity, WidgetType.WIDGET_TYPE_INTERSTITIAL.getStringValue(), StorageLife.WIDGET);
        }
    }

    @Override
    public void onAdOpen() {
        // OPENED is dispatched only when hasNoListener returns false, and opening changes no
        // wrapper state.
        if (!IntrstWrapper.hasNoListener(wrapper)) {
            IntrstWrapper.dispatchEvent(wrapper, EventMessage.MessageType.OPENED);
        }
    }
}
