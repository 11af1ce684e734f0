/*
 * Bridges Android's dismiss callback to the parental listener. The dismissed dialog is not
 * inspected, so each way of dismissing it leads to the same onCloseDialog call.
 */
package app.listeners.dialog;

import android.content.DialogInterface;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;

/**
 *
 * This Class will call every time ParentalDialog will dismissed
 *
 */
public final class ParentalDialogDismissListener implements DialogInterface.OnDismissListener {

    public final ParentalLockDialog.IOnParentalDialogListener listener;

    public ParentalDialogDismissListener(ParentalLockDialog.IOnParentalDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onCloseDialog();
    }
}
