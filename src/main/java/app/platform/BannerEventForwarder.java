/*
 * Relays a banner's lifecycle callbacks to the owning BannerCreator's bridge and logs each one,
 * while view-added is only logged. The owner's visible flag decides whether a ready banner gets
 * shown.
 */
package app.platform;

import com.dorlebex.sdk.api.general.utils.SDKLogger;
import com.dorlebex.sdk.api.ui_views.dorlebex_banner.DorlebexBannerListener;

public class BannerEventForwarder implements DorlebexBannerListener {

    public final BannerCreator owner;

    public BannerEventForwarder(BannerCreator owner) {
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

        // Without the visible flag, the bridge only hears that the banner is ready and nothing is
        // shown.
        if (owner.visible) {
            owner.bridge.showBannerAd();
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
        owner.bridge.onClbkBannerNoOffers();
        // No offers is logged under the error text but forwarded to its own no-offers callback,
        // not to onBannerError.
        SDKLogger.printDebugLog("BasePlatformsBridge", "BasePlatformBridge | onBannerError: NoOffers");
    }
}
