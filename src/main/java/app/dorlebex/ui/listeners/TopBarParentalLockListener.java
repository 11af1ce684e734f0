/*
 * Opens the parental lock dialog when a parental lock button click finishes. If the top bar is not
 * busy, it marks the bar busy, logs the current lock state as 1 or 0, and starts the dialog with
 * ParentalDialogListener, which refreshes the lock button afterwards.
 */
package app.dorlebex.ui.listeners;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.dialogs.ParentalLockDialog;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;
import com.dorlebex.sdk.api.ui_views.ParentalLockButton;

public class TopBarParentalLockListener implements ParentalLockButton.ParentalLockButtonListener {

    public final DorlebexTopBar topBar;

    public TopBarParentalLockListener(DorlebexTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onClickStarted() {
    }

    @Override
    public void onClickEnd() {
        // A click is handled only while DorlebexTopBar.isBusy returns false.
        // ParentalDialogListener.onCloseDialog passes false back once the dialog closes.
        if (!DorlebexTopBar.isBusy(topBar)) {
            DorlebexTopBar.setBusy(topBar,true);
            // The state is read before the dialog opens, so the logged int is the state at click
            // time: 1 if locked, 0 if not.
            boolean isParentalLockActive = ParentalLockDialog.isParentalLockActive(topBar.getContext());

            EventManager.getInstance(topBar.getContext()).logEventWithIntField(topBar.getContext(), DorlebexTopBar.getWidgetType(topBar),
                    DorlebexTopBar.getStyleId(topBar), EventManager.LOG_NORMAL_LEVEL, "Parental Lock", "Click", "Lock Button", isParentalLockActive ? 1 : 0);

            // Busy is left set here, so touches and further clicks on the bar are ignored until
            // the dialog closes.
            ParentalLockDialog.startParentalDialog(topBar.getContext(), false, 0.722f, 0.04f, new ParentalDialogListener(this));
        }
    }
}
