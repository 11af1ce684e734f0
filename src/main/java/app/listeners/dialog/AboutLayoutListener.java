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
        // Pops in from the top right when AboutDorlebexDialog.a is non-null; otherwise the view is
        // simply made visible without animation.
        if (AboutDorlebexDialog.a(dialog) != null) {
            GenAnimator.playPopInFromRightTop(AboutDorlebexDialog.b(dialog), AboutDorlebexDialog.a(dialog), new AboutPopInAnimListener(this));
        } else {
            AboutDorlebexDialog.b(dialog).setVisibility(View.VISIBLE);
        }
    }
}
