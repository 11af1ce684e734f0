/*
 * When MaximizeClickListener's click animation ends, opens the maximized dialog for the item
 * currently in view. The start callback does nothing.
 */
package app.ui.oneitem;

import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class MaximizeAnimationListener implements GenAnimator.ViewAnimationListener {
    public final MaximizeClickListener clickListener;

    public MaximizeAnimationListener(MaximizeClickListener owner) {
        clickListener = owner;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        clickListener.view.openMaximizedDialogVew(clickListener.view.mCurrentItemInView);
    }
}
