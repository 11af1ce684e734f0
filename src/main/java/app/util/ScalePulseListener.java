/*
 * Chains a fixed scale-in pulse onto another animation. When the watched animator ends, it grows
 * the view from 0.85 to full size on both axes together with an accelerating curve, then passes
 * the pulse's events to an optional next listener.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public final class ScalePulseListener implements Animator.AnimatorListener {

    public final View view;
    public final Animator.AnimatorListener chainedListener;

    public ScalePulseListener(View view, Animator.AnimatorListener chainedListener) {
        this.view = view;
        this.chainedListener = chainedListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet scaleSet = new AnimatorSet();
        // Both axes restart at 0.85 whatever scale the view has, so the view first jumps down.
        scaleSet.playTogether(
                ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.85f, 1f}),
                ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.85f, 1f})
        );
        // The pulse is fixed at 150 ms, while ScaleDurationListener runs the same step with a
        // duration chosen by the caller.
        scaleSet.setDuration(150);
        scaleSet.setInterpolator(new AccelerateInterpolator());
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
