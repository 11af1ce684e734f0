/*
 * Opens the parental lock dialog in the movable view's context once the lock button's animation
 * ends. ParentalDialogCloseListener then refreshes the lock state shown on that view.
 */
package movable.view.listeners;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class ParentalLockAnimationListener implements GenAnimator.ViewAnimationListener {

	public final MovableLockClickListener parent;

	public ParentalLockAnimationListener(MovableLockClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onAnimationStart() {

	}

	@Override
	public void onAnimationEnd() {
		ParentalLockDialog.startParentalDialog(this.parent.movableView.getContext(),
				false, 0.5f, 0.5f,
				new ParentalDialogCloseListener(this));
	}
}
