/*
 * Plays the click animation on the lock button. ParentalLockAnimationListener then opens the
 * parental lock dialog when the animation ends.
 */
package movable.view.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;

public class MovableLockClickListener implements View.OnClickListener {

	public final MovableView movableView;

	public MovableLockClickListener(MovableView movableView) {
		this.movableView = movableView;
	}

	@Override
	public void onClick(View v) {
		GenAnimator.ViewAnimationListener animationListener = new ParentalLockAnimationListener(this);
		GenAnimator.clickItemAnimation(v, 95, animationListener);
	}
}
