/*
 * Expands the panel unless a repeat window, given in hours, has not yet passed since lastOpenTime.
 * It then saves the current time in shared preferences and, when a positive period in seconds is
 * set, schedules a CollapsePanelTask to close the panel again. If either the repeat setting or
 * lastOpenTime is -1, the time check is skipped and the panel always opens.
 */
package app.panel.listeners;

import android.content.SharedPreferences;

import com.dorlebex.sdk.api.ui_views.panel_view.AbstractPanelView;

public class FirstLaunchOpenTask implements Runnable {
    public final AbstractPanelView view;
    public final long lastOpenTime;

    public FirstLaunchOpenTask(AbstractPanelView view, long lastOpenTime) {
        this.view = view;
        this.lastOpenTime = lastOpenTime;
    }

    @Override
    public void run() {
        if (view.mFirstLaunchOpenRepeatTimeFarme != -1 && lastOpenTime != -1) {
            // hours to milliseconds
            float additionalTime = view.mFirstLaunchOpenRepeatTimeFarme * 3600000F;
            // Goes on only once now is past lastOpenTime plus the window; 2 hours adds
            // 7,200,000 ms.
            if (lastOpenTime + additionalTime > System.currentTimeMillis()) {
                return;
            }
        }

        AbstractPanelView.expandPanel(view, false);

        SharedPreferences.Editor editor = view.mSharedPreferences.edit();
        // apply() writes asynchronously, so the stored time may not be on disk yet when run
        // returns.
        editor.putLong("fistTimeLastLounch", System.currentTimeMillis());
        editor.apply();

        if (view.mFirstLaunchOpenPeriod > 0) {
            // The period is in seconds, so 5 gives a 5000 ms delay before collapsing. Zero or a
            // negative value leaves the panel open.
            view.getStaticHandler().postDelayed(new CollapsePanelTask(FirstLaunchOpenTask.this), (long) (view.mFirstLaunchOpenPeriod * 1000));
        }
    }
}
