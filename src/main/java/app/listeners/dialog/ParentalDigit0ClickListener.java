/*
 * Each click starts the click animation on the pressed view with a fresh
 * ParentalDigit0AnimFinishListener. The digit is added when that animation reports it has
 * finished, not at the click itself.
 */
package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

/**
 * Plays a click animation, then passes 0 to the dialog.
 */

public class ParentalDigit0ClickListener implements View.OnClickListener {

    public final ParentalLockDialog dialog;


    public ParentalDigit0ClickListener(ParentalLockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GenAnimator.playClickAnimation(v, new ParentalDigit0AnimFinishListener(this));
    }
}
