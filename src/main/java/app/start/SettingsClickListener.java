/*
 * Starts SettingsActivity from the stored StartActivity with an explicit intent on each click. The
 * clicked view is ignored, so one instance can serve any number of views.
 */
package app.start;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telvatro.compass_mapnavigation.SettingsActivity;
import com.telvatro.compass_mapnavigation.StartActivity;

public class SettingsClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public SettingsClickListener(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
