package movable.view.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;

/**
 * Runs when the close button's click animation ends and forwards the close to onCloseClick.
 */
public class MovableCloseAnimationListener implements GenAnimator.ViewAnimationListener {

	public final MovableClickListener clickListener;

	public MovableCloseAnimationListener(MovableClickListener clickListener) {
		this.clickListener = clickListener;
	}


	@Override
	public void onAnimationStart() {

	}

	@Override
	public void onAnimationEnd() {
		// onCloseClick is called only when the view has a listener; otherwise the close
		// ends silently.
		if (MovableView.getListener(this.clickListener.movableView) != null) {
			MovableView.getListener(this.clickListener.movableView).onCloseClick();
		}
	}
}
