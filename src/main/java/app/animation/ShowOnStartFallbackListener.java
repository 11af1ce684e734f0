/*
 * Makes a view VISIBLE when an Animation starts and GONE when it ends, so the view appears only
 * for the length of the animation.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;

public final class ShowOnStartFallbackListener implements Animation.AnimationListener {
    /**
     * Never checked for null: a null view makes the first callback throw.
     */
    public final View view;

    public ShowOnStartFallbackListener(View paramView) {
        this.view = paramView;
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public void onAnimationStart(Animation paramAnimation) {
        // Repeats leave visibility as set here, so the view stays visible across every repetition.
        view.setVisibility(View.VISIBLE);
    }
}
