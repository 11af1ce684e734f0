/*
 * Declares the two listener interfaces an interstitial reports to, one for load and display events
 * and one for the rewarded start and reward; IntrstWrapper.dispatchEvent routes each event to one
 * of them.
 */
package com.dorlebex.sdk.api.ui_views.interstitial;

/**
 * A full-screen ad unit's listeners: DorlebexInterstitial reports its load, show and reward to them.
 */
public abstract class BaseInterstitial {

    public interface IOnInterstitialEventListener {
        void onClosed();

        void onLoadFailed();

        void onNoOffers();

        void onOpened();

        void onReady();
    }

    public interface IOnInterstitialRewardedEventListener {
        void onRewardReceived();

        void onRewardedStarted();
    }
}
