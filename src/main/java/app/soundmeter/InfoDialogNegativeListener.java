/*
 * Forwards a view click to the listener that InfoDialog.Builder.getNegativeButtonClickListener
 * returns for the stored builder. It passes the stored dialog and BUTTON_NEGATIVE, as if the
 * dialog's own negative button were pressed.
 */
package app.soundmeter;

import android.content.DialogInterface;
import android.view.View;

import com.telvatro.compass_mapnavigation.soundmeter.InfoDialog;

public class InfoDialogNegativeListener implements View.OnClickListener {
    public final InfoDialog.Builder dialogBuilder;
    public final InfoDialog dialog;

    public InfoDialogNegativeListener(
            InfoDialog.Builder builder, InfoDialog dialog) {
        this.dialogBuilder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InfoDialog.Builder.getNegativeButtonClickListener(this.dialogBuilder).onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
    }
}
