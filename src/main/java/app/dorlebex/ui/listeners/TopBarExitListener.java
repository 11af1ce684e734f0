/*
 * Handles the end of an exit button click on the top bar. If the bar is not busy, it marks it
 * busy, logs an SDK Click Exit event, calls the bar's exit callback with null and then clears
 * busy.
 */
package app.dorlebex.ui.listeners;

import com.dorlebex.events.EventManager;
import com.dorlebex.sdk.api.ui_views.ExitButton;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class TopBarExitListener implements ExitButton.ExitButtonListener {

    public final DorlebexTopBar topBar;

    public TopBarExitListener(DorlebexTopBar topBar) {

        this.topBar = topBar;
    }

    @Override
    public void onClickStarted() {
    }

    @Override
    public void onClickEnd() {
        // The busy flag is shared with the parental lock path and TopBarTouchListener, so an exit
        // click is dropped while the parental dialog holds it.
        if (!DorlebexTopBar.isBusy(topBar)) {
            DorlebexTopBar.setBusy(topBar,true);

            EventManager.getInstance(topBar.getContext()).logEvent(topBar.getContext(), DorlebexTopBar.getWidgetType(topBar),
                    DorlebexTopBar.getStyleId(topBar), EventManager.LOG_NORMAL_LEVEL, null, "SDK", "Click", "Exit");

            // The exit callback from DorlebexTopBar.getListener may be null. The event is logged either way.
            if (DorlebexTopBar.getListener(topBar) != null) {
                DorlebexTopBar.getListener(topBar).onExitClicked(null);
            }
            DorlebexTopBar.setBusy(topBar,false);

        }
    }
}
