package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.utils.Utils;

public class ParentalLockLayoutListener implements Utils.OnGlobalLayoutFinishedListener {

    public final ParentalLockDialog dialog;

    public ParentalLockLayoutListener(ParentalLockDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLayoutFinished() {
        // Pops in from the top right when ParentalLockDialog.d is non-null; otherwise the view
        // from ParentalLockDialog.e is simply made visible without animation.
        if (ParentalLockDialog.d(dialog) != null) {
            GenAnimator.playPopInFromRightTop(ParentalLockDialog.e(dialog), ParentalLockDialog.d(dialog), new ParentalLockPopInAnimListener(this));
        } else {
            ParentalLockDialog.e(dialog).setVisibility(View.VISIBLE);
        }
    }
}
