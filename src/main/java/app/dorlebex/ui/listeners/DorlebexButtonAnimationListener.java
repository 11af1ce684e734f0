/*
 * Finishes a button press begun by DorlebexButtonClickListener: when the press animation ends, the
 * pressed view becomes clickable again and the listener of the pressed button runs.
 */
package app.dorlebex.ui.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.DorlebexButton;

public class DorlebexButtonAnimationListener implements GenAnimator.ViewAnimationListener {

    /**
     * Supplies the DorlebexButton whose listener is called once the animation ends.
     */
    public final DorlebexButtonClickListener clickListener;
    public final View v;

    public DorlebexButtonAnimationListener(DorlebexButtonClickListener listener, View v) {
        clickListener = listener;
        this.v = v;
    }

    @Override
    public void onAnimationStart() {

    }

    /**
     * Re-enables the view that DorlebexButtonClickListener disabled, then forwards the click once the
     * animation has finished.
     */
    @Override
    public void onAnimationEnd() {
        v.setClickable(true);
        DorlebexButton.getListener(clickListener.dorlebexButton).onClick();
    }
}
