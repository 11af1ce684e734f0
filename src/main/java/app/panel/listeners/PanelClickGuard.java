/*
 * Ignores taps while the panel has clicks blocked. Otherwise it plays a click animation on the
 * tapped view, and ParentalLockAnimationListener then blocks clicks and opens the parental lock
 * dialog.
 */
package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;

public class PanelClickGuard implements View.OnClickListener {
    public final AbstractPanelView view;

    public PanelClickGuard(AbstractPanelView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.mIsClicksBlocked) {
            return;
        }

        GenAnimator.clickItemAnimation(v, 80, new ParentalLockAnimationListener(PanelClickGuard.this));

    }
}
