/*
 * Completion callback for ParentalDigit0ClickListener: once the click animation finishes, 0 is
 * added to that listener's dialog, so the digit enters only after the animation.
 */
package app.listeners.dialog;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class ParentalDigit0AnimFinishListener implements GenAnimator.IOnClickAnimFinishListener {

    public final ParentalDigit0ClickListener digitClickListener;


    public ParentalDigit0AnimFinishListener(ParentalDigit0ClickListener digitClickListener) {
        this.digitClickListener = digitClickListener;
    }

    @Override
    public void onClickFinished() {
        ParentalLockDialog.addDigit(digitClickListener.dialog, 0);
    }
}
