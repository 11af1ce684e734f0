/*
 * Completion callback for ParentalDigit2ClickListener: once the click animation finishes, 2 is
 * added to that listener's dialog, so the digit enters only after the animation.
 */
package app.listeners.dialog;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class ParentalDigit2AnimFinishListener implements GenAnimator.IOnClickAnimFinishListener {

    public final ParentalDigit2ClickListener digitClickListener;


    public ParentalDigit2AnimFinishListener(ParentalDigit2ClickListener digitClickListener) {
        this.digitClickListener = digitClickListener;
    }

    @Override
    public void onClickFinished() {
        ParentalLockDialog.addDigit(digitClickListener.dialog, 2);
    }
}
