package app.dorlebex.ui.listeners;

import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class ParentalDialogListener implements ParentalLockDialog.IOnParentalDialogListener {

    public final TopBarParentalLockListener topBarListener;

    public ParentalDialogListener(TopBarParentalLockListener topBarParentalLockListener) {
        this.topBarListener = topBarParentalLockListener;
    }

    @Override
    public void onInputPass(boolean success) {
        // The lock state is re-read through isParentalLockActive rather than taken from success.
        boolean isParentalLockActive = ParentalLockDialog.isParentalLockActive(topBarListener.topBar.getContext());
        DorlebexTopBar.getParentalLockButton(topBarListener.topBar).setIsLockActive(isParentalLockActive);
    }

    @Override
    public void onCloseDialog() {
        // Pairs with the DorlebexTopBar.setBusy(topBar, true) call made before the dialog opened. The lock
        // state is then re-read and shown, as after a pass.
        DorlebexTopBar.setBusy(topBarListener.topBar,false);

        boolean isParentalLockActive = ParentalLockDialog.isParentalLockActive(topBarListener.topBar.getContext());
        DorlebexTopBar.getParentalLockButton(topBarListener.topBar).setIsLockActive(isParentalLockActive);
    }
}
