/*
 * Shows a view while an android.view.animation.Animation runs and removes it with GONE when the
 * animation ends. Repeats leave it as it is.
 */
package app.animation;

import android.view.View;
import android.view.animation.Animation;

public final class ShowOnStartAnimationListener implements Animation.AnimationListener {
    /**
     * Must be non-null, because both the start and end callbacks use it without checking.
     */
    public final View view;

    public ShowOnStartAnimationListener(View paramView) {
        this.view = paramView;
    }

    @Override
    public void onAnimationEnd(Animation paramAnimation) {
        // After the end the view stays GONE until some other code changes its visibility.
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation paramAnimation) {
    }

    @Override
    public void onAnimationStart(Animation paramAnimation) {
        view.setVisibility(View.VISIBLE);
    }
}
