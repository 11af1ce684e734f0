package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;

public class ParentalLockOkClickListener implements View.OnClickListener {

    public final ParentalLockDialog dialog;

    public ParentalLockOkClickListener(ParentalLockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // These three calls run in this order; the call with false runs only when
        // the keyed code is right.
        ParentalLockDialog.checkCode(dialog);

        if (ParentalLockDialog.isPass(dialog)) {
            ParentalLockDialog.setLockActive(dialog, false);
        }

        ParentalLockDialog.reportAndDismiss(dialog);
    }
}
