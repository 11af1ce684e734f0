/*
 * Runs after the lock button's click animation: it marks the dialog's lock active and then
 * dismisses the dialog. The flag is set before dismiss, so whatever handles the dismiss already
 * sees the lock as active.
 */
package app.listeners.dialog;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

/**
 * The lock button: turning the lock on needs no code. Closing reports it through the dismiss.
 */
public class ParentalLockClickAnimFinishListener implements GenAnimator.IOnClickAnimFinishListener {

    public final ParentalLockAnimClickListener clickListener;

    public ParentalLockClickAnimFinishListener(ParentalLockAnimClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClickFinished() {
        ParentalLockDialog.setLockActive(clickListener.dialog, true);
        clickListener.dialog.dismiss();
    }
}
