/*
 * Closes the dialog whose button was clicked, whatever the button index is.
 * InfoButtonClickListener attaches it as the info dialog's negative button.
 */
package app.soundmeter;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final InfoButtonClickListener owner;

    public DialogDismissListener(InfoButtonClickListener infoButtonClickListener) {
        this.owner = infoButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
