/*
 * On click, animates the pressed view through SdkAnimationsUtils and gives
 * ParentalLockClickAnimFinishListener this listener, which gives it access to the dialog field.
 */
package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.utils.SdkAnimationsUtils;

public class ParentalLockAnimClickListener implements View.OnClickListener {

    public final ParentalLockDialog dialog;

    public ParentalLockAnimClickListener(ParentalLockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SdkAnimationsUtils.animateClick(v, new ParentalLockClickAnimFinishListener(this));
    }
}
