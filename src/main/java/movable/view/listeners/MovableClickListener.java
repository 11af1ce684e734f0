/*
 * Plays a click animation on the tapped view. When the animation ends,
 * MovableCloseAnimationListener passes the close to the movable view's listener.
 */
package movable.view.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;

public class MovableClickListener implements View.OnClickListener {

	public final MovableView movableView;

	public MovableClickListener(MovableView movableView) {
		this.movableView = movableView;
	}


	@Override
	public void onClick(View v) {
		GenAnimator.ViewAnimationListener animationListener = new MovableCloseAnimationListener(this);
		// The value 95 matches the one the lock button passes to the same animation call.
		GenAnimator.clickItemAnimation(v, 95, animationListener);
	}
}
