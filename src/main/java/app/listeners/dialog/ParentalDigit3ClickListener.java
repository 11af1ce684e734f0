/*
 * Each click animates the pressed view with a fresh ParentalDigit3AnimFinishListener. That
 * listener, not this one, adds digit 3 after the animation.
 */
package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class ParentalDigit3ClickListener implements View.OnClickListener {
    public final ParentalLockDialog dialog;


    public ParentalDigit3ClickListener(ParentalLockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        GenAnimator.playClickAnimation(v, new ParentalDigit3AnimFinishListener(this));
    }
}
