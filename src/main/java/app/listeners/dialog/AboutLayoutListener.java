package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.utils.Utils;

public class AboutLayoutListener implements Utils.OnGlobalLayoutFinishedListener {

    public final AboutDorlebexDialog dialog;

    public AboutLayoutListener(AboutDorlebexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLayoutFinished() {
        // Pops in from the dialog's point when it has one; otherwise the view is
        // simply made visible without animation.
        if (AboutDorlebexDialog.getPoint(dialog) != null) {
            GenAnimator.playPopInFromRightTop(AboutDorlebexDialog.getContentView(dialog), AboutDorlebexDialog.getPoint(dialog), new AboutPopInAnimListener(this));
        } else {
            AboutDorlebexDialog.getContentView(dialog).setVisibility(View.VISIBLE);
        }
    }
}
