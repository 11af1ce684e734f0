/*
 * Animation callback for AboutCloseClickListener: nothing happens at start, and at the end it
 * dismisses the dialog held by that click listener.
 */
package app.listeners.dialog;

import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class AboutDismissAnimListener implements GenAnimator.ViewAnimationListener {

    public final AboutCloseClickListener closeClickListener;

    public AboutDismissAnimListener(AboutCloseClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        closeClickListener.dialog.dismiss();
    }
}
