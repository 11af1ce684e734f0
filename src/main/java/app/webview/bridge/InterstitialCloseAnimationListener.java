/*
 * Closes the interstitial dialog, held by its parent click listener, once the close button's click
 * animation ends. The start of the animation is ignored.
 */
package app.webview.bridge;

import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class InterstitialCloseAnimationListener implements GenAnimator.ViewAnimationListener {
    public final InterstitialCloseClickListener parent;

    public InterstitialCloseAnimationListener(InterstitialCloseClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        this.parent.dialog.closeDialog();
    }
}
