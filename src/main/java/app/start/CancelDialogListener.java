/*
 * Dialog button handler for the speedometer screen that cancels the dialog it belongs to; the
 * activity it holds is stored but not used on click.
 */
package app.start;

import android.content.DialogInterface;

import com.telvatro.compass_mapnavigation.SpeedoMeterActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public final SpeedoMeterActivity activity;

    public CancelDialogListener(SpeedoMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
