/*
 * Handles results from the parental lock dialog opened by ParentalLockAnimationListener. Every
 * input result and the dialog's close both refresh the panel's shown lock state from
 * isParentalLockActive.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;

public class ParentalLockCallback implements ParentalLockDialog.IOnParentalDialogListener {
    public final ParentalLockAnimationListener parent;

    public ParentalLockCallback(ParentalLockAnimationListener parent) {
        this.parent = parent;
    }

    @Override
    public void onInputPass(boolean isPass) {
        AbstractPanelView.showParentalLockState(parent.parent.view, ParentalLockDialog.isParentalLockActive(parent.parent.view.getContext()));
    }

    @Override
    public void onCloseDialog() {
        AbstractPanelView.showParentalLockState(parent.parent.view, ParentalLockDialog.isParentalLockActive(parent.parent.view.getContext()));
        // Only closing the dialog lifts the click block. An input result alone leaves panel taps
        // ignored until the dialog closes.
        parent.parent.view.mIsClicksBlocked = false;
    }
}
