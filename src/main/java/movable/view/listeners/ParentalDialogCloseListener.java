package movable.view.listeners;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.ui_views.flexi_view.MovableView;

/**
 * Dismissing the dialog and entering input both show the lock's state on the same view.
 */
public class ParentalDialogCloseListener implements ParentalLockDialog.IOnParentalDialogListener {

	public final ParentalLockAnimationListener parent;

	public ParentalDialogCloseListener(ParentalLockAnimationListener parent) {
		this.parent = parent;
	}

	@Override
	public void onCloseDialog() {
		MovableView.showParentalLockState(this.parent.parent.movableView);
	}

	/**
	 * userInputPass is ignored, so a pass and a failure take the same path.
	 */
	@Override
	public void onInputPass(boolean userInputPass) {
		MovableView.showParentalLockState(this.parent.parent.movableView);
	}
}
