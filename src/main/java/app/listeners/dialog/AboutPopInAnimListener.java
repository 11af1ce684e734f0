/*
 * Reaches the About dialog through the layout listener's dialog field. It makes the content view
 * visible when the pop-in animation starts; the dialog's constructor set it INVISIBLE, so the
 * content appears together with the animation.
 */
package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

/**
 * Shows the dialog's content, hidden until now, as its pop-in starts.
 */
public class AboutPopInAnimListener implements GenAnimator.ViewAnimationListener {

    public final AboutLayoutListener layoutListener;

    public AboutPopInAnimListener(AboutLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onAnimationStart() {
        AboutDorlebexDialog.getContentView(layoutListener.dialog).setVisibility(View.VISIBLE);
    }

    /**
     * The end needs nothing, since visibility was already set at the start.
     */
    @Override
    public void onAnimationEnd() {
    }
}
