/*
 * Turns Animator lifecycle events into calls on a GenAnimator.ViewAnimationListener. Only start
 * and end reach the listener; cancel and repeat bodies are empty.
 */
package app.animation;

import android.animation.Animator;

import com.dorlebex.sdk.api.general.animations.GenAnimator;

public final class AnimatorCallbackAdapterE implements Animator.AnimatorListener {
	/**
	 * Nullable: every forwarding method guards it, so an adapter built with null simply ignores
	 * all events.
	 */
	public final GenAnimator.ViewAnimationListener listener;

	public AnimatorCallbackAdapterE(GenAnimator.ViewAnimationListener paramViewAnimationListener) {
		this.listener = paramViewAnimationListener;
	}

	@Override
	public void onAnimationCancel(Animator paramAnimator) {
	}

	@Override
	public void onAnimationEnd(Animator paramAnimator) {
		// Because cancel is ignored, an animation that is cancelled reports an end only through
		// this method.
		if (this.listener != null)
			this.listener.onAnimationEnd();
	}

	@Override
	public void onAnimationRepeat(Animator paramAnimator) {
	}

	@Override
	public void onAnimationStart(Animator paramAnimator) {
		if (this.listener != null)
			this.listener.onAnimationStart();
	}
}
