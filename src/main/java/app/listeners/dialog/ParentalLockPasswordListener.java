/*
 * Adapts the dialog's ParentLockDialogListener to IOnParentalDialogListener: each
 * onPasswordEntered passes its success flag unchanged to onInputPass, and this class keeps no
 * other state.
 */
package app.listeners.dialog;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;

/**
 * Forwards the password input result to the listener.
 */

public final class ParentalLockPasswordListener implements ParentalLockDialog.ParentLockDialogListener {

    public final ParentalLockDialog.IOnParentalDialogListener listener;

    public ParentalLockPasswordListener(ParentalLockDialog.IOnParentalDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPasswordEntered(boolean passwordInputSuccess) {
        listener.onInputPass(passwordInputSuccess);
    }
}
