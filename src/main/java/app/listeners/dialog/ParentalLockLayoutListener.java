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
        // Pops in from the dialog's point when it has one; otherwise the content view is simply
        // made visible without animation.
        if (ParentalLockDialog.getPoint(dialog) != null) {
            GenAnimator.playPopInFromRightTop(ParentalLockDialog.getContentView(dialog), ParentalLockDialog.getPoint(dialog), new ParentalLockPopInAnimListener(this));
        } else {
            ParentalLockDialog.getContentView(dialog).setVisibility(View.VISIBLE);
        }
    }
}
