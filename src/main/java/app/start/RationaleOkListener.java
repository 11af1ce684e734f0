/*
 * Positive-button handler for a permission rationale dialog. It requests fine location permission
 * from the dialog's activity with the stored request code, and that code comes back in the
 * activity's permission result.
 */
package app.start;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.telvatro.compass_mapnavigation.PermissionUtils;

public class RationaleOkListener implements DialogInterface.OnClickListener {
    public final PermissionUtils.RationaleDialog dialog;
    public final int requestCode;

    public RationaleOkListener(PermissionUtils.RationaleDialog dialog, int requestCode) {
        this.dialog = dialog;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Request the location permission.
        ActivityCompat.requestPermissions(dialog.getActivity(),
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                this.requestCode);
        // After the request is made, the dialog's finish-on-dismiss flag is cleared so that
        // closing the dialog does not count as a refusal.
        PermissionUtils.RationaleDialog.setFinishOnDismiss(dialog, false);
    }
}
