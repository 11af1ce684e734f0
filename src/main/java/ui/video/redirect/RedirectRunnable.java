package ui.video.redirect;

import com.dorlebex.sdk.api.ui_views.video_unit.RedirectManager;

public class RedirectRunnable implements Runnable {

    public final RedirectManager redirectManager;

    public RedirectRunnable(RedirectManager redirectManager) {
        this.redirectManager = redirectManager;
    }

    @Override
    public void run() {
        // No redirect came in time: the last URL seen is opened.
        RedirectManager.openUrl(redirectManager, RedirectManager.getLastUrl(redirectManager));
    }

}
