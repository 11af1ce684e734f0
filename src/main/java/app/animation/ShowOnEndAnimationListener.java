/*
 * Hides a view for the duration of an android.view.animation.Animation and shows it when the
 * animation ends. Repeats change nothing.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;

public final class ShowOnEndAnimationListener implements Animation.AnimationListener {
    /**
     * Must not be null: both the start and end handlers dereference it without a check.
     */
    public final View view;

    public ShowOnEndAnimationListener(View paramView) {
        this.view = paramView;
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        this.view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public void onAnimationStart(Animation paramAnimation) {
        // GONE also frees the view's layout space while the animation runs, unlike INVISIBLE.
        view.setVisibility(View.GONE);
    }
}
