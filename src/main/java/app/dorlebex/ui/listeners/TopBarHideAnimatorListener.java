/*
 * Listens to the exit button's drop animation that TopBarHideRunnable starts, and makes the button
 * visible both when the animation starts and when it ends.
 */
package app.dorlebex.ui.listeners;

import android.animation.Animator;
import android.view.View;

import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class TopBarHideAnimatorListener implements Animator.AnimatorListener {

    public final TopBarHideRunnable hideRunnable;

    public TopBarHideAnimatorListener(TopBarHideRunnable hideRunnable) {
        this.hideRunnable = hideRunnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // TopBarLayoutListener set the button INVISIBLE before posting the drop, so it must be
        // shown as the animation begins.
        DorlebexTopBar.getExitButton(hideRunnable.layoutListener.topBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        DorlebexTopBar.getExitButton(hideRunnable.layoutListener.topBar).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }
}
