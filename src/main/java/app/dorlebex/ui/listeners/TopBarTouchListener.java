package app.dorlebex.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;

public class TopBarTouchListener implements View.OnTouchListener {

    public final DorlebexTopBar topBar;

    public TopBarTouchListener(DorlebexTopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // DorlebexTopBar.isBusy alone decides whether the touch is consumed, and the event is ignored.
        return DorlebexTopBar.isBusy(topBar);
    }
}
