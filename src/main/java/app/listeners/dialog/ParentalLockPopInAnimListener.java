/*
 * Reaches the parental lock dialog through the layout listener's dialog field and makes its
 * content view visible when the pop-in starts. Only the start matters; the end does nothing.
 */
package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

/**
 * Shows the dialog's content, hidden until now, as its pop-in starts.
 */
public class ParentalLockPopInAnimListener implements GenAnimator.ViewAnimationListener {

    public final ParentalLockLayoutListener layoutListener;

    public ParentalLockPopInAnimListener(ParentalLockLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onAnimationStart() {
        ParentalLockDialog.getContentView(layoutListener.dialog).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd() {
    }
}
