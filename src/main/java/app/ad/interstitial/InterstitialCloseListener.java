/*
 * Handles a close from the unique-placement interstitial listener. The wrapper is taken off screen
 * first, and then the close is forwarded to the wrapper's inner helper, such as AdStateListener,
 * whose onAdClose sends CLOSED and resets flags.
 */
package app.ad.interstitial;

import com.dorlebex.sdk.api.general.UniquePlacement.UniqueInterstitialListener;
import com.dorlebex.sdk.api.ui_views.interstitial.IntrstWrapper;

public class InterstitialCloseListener implements UniqueInterstitialListener {
    public final IntrstWrapper wrapper;

    public InterstitialCloseListener(final IntrstWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onInterstitialClose() {
        IntrstWrapper.removeFromScreen(wrapper);
        IntrstWrapper.InnerHelperInterface innerHelperInterface = wrapper.mInnerHelperInterface;
        // The helper is optional; with none set, only IntrstWrapper.removeFromScreen runs.
        if (innerHelperInterface != null) {
            innerHelperInterface.onAdClose();
        }
    }
}
