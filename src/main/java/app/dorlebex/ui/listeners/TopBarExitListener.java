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
        // This uses the same guard as the parental lock listener, but it is set and cleared within
        // this call.
        if (!DorlebexTopBar.a(topBar)) {
            DorlebexTopBar.a(topBar,true);

            EventManager.getInstance(topBar.getContext()).logEvent(topBar.getContext(), DorlebexTopBar.e(topBar),
                    DorlebexTopBar.f(topBar), EventManager.LOG_NORMAL_LEVEL, null, "SDK", "Click", "Exit");

            // The exit callback from DorlebexTopBar.g may be null. The event is logged either way.
            if (DorlebexTopBar.g(topBar) != null) {
                DorlebexTopBar.g(topBar).onExitClicked(null);
            }
            DorlebexTopBar.a(topBar,false);

        }
    }
}
