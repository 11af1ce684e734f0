package app.dorlebex.ui.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.utils.Utils;
import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class TopBarLayoutListener implements Utils.OnGlobalLayoutFinishedListener {

    public final DorlebexTopBar topBar;

    public TopBarLayoutListener(DorlebexTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public void onLayoutFinished() {
        // Hidden first so it stays invisible until its drop starts 320 ms later. That drop is
        // posted only when DorlebexTopBar.isParentalLockShown holds.
        DorlebexTopBar.getParentalLockButton(topBar).setVisibility(View.INVISIBLE);
        if (DorlebexTopBar.isParentalLockShown(topBar))
            DorlebexTopBar.getParentalLockButton(topBar).postDelayed(new TopBarShowRunnable(this), 320L);

        // Hidden unconditionally and dropped after 240 ms.
        DorlebexTopBar.getExitButton(topBar).setVisibility(View.INVISIBLE);
        DorlebexTopBar.getExitButton(topBar).postDelayed(new TopBarHideRunnable(this), 240L);

    }
}
