/*
 * Completion callback for ParentalDigit3ClickListener: once the click animation finishes, 3 is
 * added to that listener's dialog, so the digit enters only after the animation.
 */
package app.listeners.dialog;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class ParentalDigit3AnimFinishListener implements GenAnimator.IOnClickAnimFinishListener {

    public final ParentalDigit3ClickListener digitClickListener;


    public ParentalDigit3AnimFinishListener(ParentalDigit3ClickListener digitClickListener) {
        this.digitClickListener = digitClickListener;
    }

    @Override
    public void onClickFinished() {
        ParentalLockDialog.addDigit(digitClickListener.dialog, 3);
    }
}
