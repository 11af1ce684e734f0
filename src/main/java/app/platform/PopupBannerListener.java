/*
 * Relays callbacks for a banner hosted in a popup window to the owning PopupCreator's bridge and
 * logs each one, while view-added is only logged. Each callback forwards before it logs, except
 * no-offers, which logs first.
 */
package app.platform;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.platforms.BasePlatformsBridge;
import com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener;

public class PopupBannerListener implements DorlebexBannerListener {

    public final PopupCreator owner;

    public PopupBannerListener(PopupCreator owner) {
        this.owner = owner;
    }

    @Override
    public void onBannerViewAdded() {
        SDKLogger.printDebugLog("BasePlatformsBridge", "BasePlatformBridge | onBannerViewAdded()");
    }

    @Override
    public void onBannerReady() {
        owner.bridge.onClbkBannerReady();
        SDKLogger.printDebugLog("BasePlatformsBridge", "BasePlatformBridge | onBannerReady()");

        // When visible, shows both the banner and the popup window. The banner-only path calls
        // showBannerAd instead.
        if (owner.visible) {
            // Both are read from the bridge when ready fires. PopupCreator sets both of them
            // before it calls load.
            BasePlatformsBridge.banner(owner.bridge).show();
            BasePlatformsBridge.popupWindow(owner.bridge).show();
        }
    }

    @Override
    public void onBannerClose() {
        owner.bridge.onClbkBannerClose();
        SDKLogger.printDebugLog("BasePlatformsBridge", "BasePlatformBridge | onBannerClose()");
    }

    @Override
    public void onBannerError(String error) {
        owner.bridge.onClbkBannerError(error);
        SDKLogger.printDebugLog("BasePlatformsBridge", "BasePlatformBridge | onBannerError: " + error);
    }

    @Override
    public void onBannerNoOffers() {
        // No offers is logged under the error text yet goes to its own bridge callback rather than
        // onBannerError.
        SDKLogger.printDebugLog("BasePlatformsBridge", "BasePlatformBridge | onBannerError: NoOffers");
        owner.bridge.onClbkBannerNoOffers();
    }
}
