/*
 * TopBarLayoutListener posts this 320 ms after layout, and only when the parental lock is shown;
 * it plays the drop animation on the parental lock button, and TopBarShowAnimatorListener reveals
 * it.
 */
package app.dorlebex.ui.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class TopBarShowRunnable implements Runnable {

    public final TopBarLayoutListener layoutListener;

    public TopBarShowRunnable(TopBarLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void run() {
        GenAnimator.playDropAnimation(DorlebexTopBar.getParentalLockButton(layoutListener.topBar), new TopBarShowAnimatorListener(this));
    }
}
