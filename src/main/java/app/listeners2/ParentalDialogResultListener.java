/*
 * Passes the parental-lock dialog's result on to an IOnParentalLockStatusListener: a submitted
 * password goes through as onLockActive with its correctness flag.
 */
package app.listeners2;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.ContentExecutionHandler;

public final class ParentalDialogResultListener implements ParentalLockDialog.IOnParentalDialogListener {
    final public ContentExecutionHandler.IOnParentalLockStatusListener statusListener;

    public ParentalDialogResultListener(ContentExecutionHandler.IOnParentalLockStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    @Override
    public void onInputPass(boolean isPasswordOk) {
        statusListener.onLockActive(isPasswordOk);
    }

    /**
     * Closing the dialog without submitting calls nothing on the status listener, so the item is
     * neither opened nor logged.
     */
    @Override
    public void onCloseDialog() {
    }
}
