/*
 * Click handler that closes the start screen's exit dialog and then finishes every activity in the
 * task.
 */
package app.start;

import android.view.View;

import com.telvatro.compass_mapnavigation.StartActivity;

public class ExitAppListener implements View.OnClickListener {
    public final StartActivity activity;

    public ExitAppListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finishAffinity so it is not left attached to an activity
        // that is finishing.
        StartActivity.getExitDialog(this.activity).dismiss();
        activity.finishAffinity();
    }
}
