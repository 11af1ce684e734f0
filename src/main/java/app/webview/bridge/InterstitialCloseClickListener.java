/*
 * Plays the click animation on the tapped close view. Closing the dialog is left to
 * InterstitialCloseAnimationListener, which runs when that animation ends.
 */
package app.webview.bridge;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.html_view.BaseInterstitialDialog;

public class InterstitialCloseClickListener implements View.OnClickListener {
    public final BaseInterstitialDialog dialog;

    public InterstitialCloseClickListener(BaseInterstitialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The animation listener reads the dialog back through this object.
        GenAnimator.ViewAnimationListener animationListener = new InterstitialCloseAnimationListener(this);
        GenAnimator.clickItemAnimation(v, 70, animationListener);
    }
}
