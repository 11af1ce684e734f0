/*
 * Pairs with AboutDismissAnimListener: each click hands this listener to a new one, which reaches
 * back through the dialog field to dismiss it when the animation ends.
 */
package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

/**
 * Plays a click animation and dismisses the dialog when it ends.
 */
public class AboutCloseClickListener implements View.OnClickListener {

    public final AboutDorlebexDialog dialog;

    public AboutCloseClickListener(AboutDorlebexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Passed straight to GenAnimator.clickItemAnimation as the animation's duration.
        final int aboutCloseAnimDuration = 100;
        GenAnimator.clickItemAnimation(v, aboutCloseAnimDuration, new AboutDismissAnimListener(this));
    }
}
