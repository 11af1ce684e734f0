/*
 * Callbacks for a banner's life: added, ready, closed, error with text, and no offers.
 */
package com.dorlebex.sdk.api.ui_views.dorlebex_banner;

public interface DorlebexBannerListener {
    void onBannerViewAdded();

    void onBannerReady();

    void onBannerClose();

    void onBannerError(String error);

    void onBannerNoOffers();
}
