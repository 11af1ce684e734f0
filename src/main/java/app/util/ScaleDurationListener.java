/*
 * Chains a scale-in step onto another animation. When the animator it listens to ends, it scales
 * the view from 0.85 to 1 on both axes together, with an accelerating curve, over a duration the
 * caller chooses in milliseconds. It then hands that set's events to an optional next listener.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public final class ScaleDurationListener implements Animator.AnimatorListener {

    public final View view;
    public final Animator.AnimatorListener chainedListener;
    public final int duration;

    public ScaleDurationListener(View view, int duration, Animator.AnimatorListener chainedListener) {
        this.view = view;
        this.duration = duration;
        this.chainedListener = chainedListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * A cancelled animator also reports its end, so the scale-in runs after a cancel too.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet scaleSet = new AnimatorSet();
        // Each axis starts at 0.85 whatever the view's current scale is, so the view snaps smaller
        // and then grows back.
        scaleSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.85f, 1f}),
                ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.85f, 1f})
        );
        scaleSet.setDuration(duration);
        scaleSet.setInterpolator(new AccelerateInterpolator());
        // A null chained listener ends the chain here. Otherwise it receives this set's events and
        // can start a further step.
        if (chainedListener != null) {
            scaleSet.addListener(chainedListener);
        }
        scaleSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
