/*
 * Animator listener for a circular progress drawable that reacts only to repeats, flipping the
 * drawable's appearing mode once per cycle; start, end and cancel do nothing.
 */
package animation.progress;

import android.animation.Animator;

import com.dorlebex.sdk.api.ui_views.loading_progress_view.CircularProgressDrawable;

public class ProgressAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressDrawable drawable;

    public ProgressAnimatorListener(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Each repeat toggles the mode once, so consecutive animation cycles alternate between the
        // two modes.
        drawable.toggleAppearingMode();
    }
}
