package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

/**
 * Both outcomes of the parental lock, passing or closing, show the lock's state on the dialog.
 */
public class ParentalLockResultListener implements ParentalLockDialog.IOnParentalDialogListener {

    public final ButtonTwoAnimationEndParentalListener parentHolder;

    public ParentalLockResultListener(ButtonTwoAnimationEndParentalListener listener) {
        this.parentHolder = listener;
    }

    @Override
    public void onInputPass(boolean isPassed) {
        FeedFamilyViewDialog.showParentalLockState(this.parentHolder.buttonHolder.dialog);
    }

    @Override
    public void onCloseDialog() {
        FeedFamilyViewDialog.showParentalLockState(this.parentHolder.buttonHolder.dialog);
    }
}
