/*
 * Dialog button handler used by the privacy policy dialog to dismiss that dialog; the owning
 * listener is kept but not consulted.
 */
package app.start;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnClickListener {
    public final PrivacyPolicyClickListener owner;

    public DismissListener(PrivacyPolicyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
