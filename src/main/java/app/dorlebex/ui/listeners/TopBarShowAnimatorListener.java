/*
 * Listens to the parental lock button's drop animation that TopBarShowRunnable starts, and makes
 * the button visible when the animation starts and again when it ends.
 */
package app.dorlebex.ui.listeners;

import android.animation.Animator;
import android.view.View;

import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class TopBarShowAnimatorListener implements Animator.AnimatorListener {

    public final TopBarShowRunnable showRunnable;

    public TopBarShowAnimatorListener(TopBarShowRunnable showRunnable) {
        this.showRunnable = showRunnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // TopBarLayoutListener set the button INVISIBLE before the 320 ms delay, so it reappears
        // as the drop begins.
        DorlebexTopBar.getParentalLockButton(showRunnable.layoutListener.topBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DorlebexTopBar.getParentalLockButton(showRunnable.layoutListener.topBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
