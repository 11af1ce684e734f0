/*
 * On dismissal, restores the orientation the user had before the dialog opened. This happens only
 * when the dialog's calling activity is set, is not finishing, and
 * BaseDialog.shouldRestoreOrientation allows it.
 */
package app.listeners2;

import android.app.Activity;
import android.content.DialogInterface;

import com.dorlebex.sdk.api.general.BaseDialog;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final BaseDialog dialog;

    public DialogDismissListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reads the stored BaseDialog, not the DialogInterface passed to onDismiss.
        Activity callingActivity = this.dialog.mCallingActivity;
        if (callingActivity != null) {
            if (!callingActivity.isFinishing()) {
                if (BaseDialog.shouldRestoreOrientation(this.dialog))
                    this.dialog.restoreUserOriginalOrientation();
            }
        }
    }
}
