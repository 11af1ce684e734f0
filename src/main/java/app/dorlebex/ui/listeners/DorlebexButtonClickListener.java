/*
 * Starts a press on a DorlebexButton by locking the clicked view and playing a click animation
 * with the value 70.
 */
package app.dorlebex.ui.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.DorlebexButton;

public class DorlebexButtonClickListener implements View.OnClickListener {

    public final DorlebexButton dorlebexButton;

    public DorlebexButtonClickListener(DorlebexButton dorlebexButton) {
        this.dorlebexButton = dorlebexButton;
    }

    @Override
    public void onClick(View v) {
        // Extra taps are ignored while the animation runs; DorlebexButtonAnimationListener makes
        // the view clickable again when it ends.
        v.setClickable(false);
        GenAnimator.clickItemAnimation(dorlebexButton, 70, new DorlebexButtonAnimationListener(this, v));
    }
}
