/*
 * Completion callback for ParentalDigit1ClickListener: once the click animation finishes, 1 is
 * added to that listener's dialog, so the digit enters only after the animation.
 */
package app.listeners.dialog;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class ParentalDigit1AnimFinishListener implements GenAnimator.IOnClickAnimFinishListener {

    public final ParentalDigit1ClickListener digitClickListener;


    public ParentalDigit1AnimFinishListener(ParentalDigit1ClickListener digitClickListener) {
        this.digitClickListener = digitClickListener;
    }

    @Override
    public void onClickFinished() {
        ParentalLockDialog.addDigit(digitClickListener.dialog, 1);
    }
}
