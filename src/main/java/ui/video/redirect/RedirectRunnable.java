package ui.video.redirect;

import com.dorlebex.sdk.api.ui_views.video_unit.RedirectManager;

public class RedirectRunnable implements Runnable {

    public final RedirectManager redirectManager;

    public RedirectRunnable(RedirectManager redirectManager) {
        this.redirectManager = redirectManager;
    }

    @Override
    public void run() {
        // Passes the manager's a value straight back into b and does nothing else.
        RedirectManager.b(redirectManager, RedirectManager.a(redirectManager));
    }

}
