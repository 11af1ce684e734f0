/*
 * Click handler on the start screen that closes the exit dialog returned by
 * StartActivity.getExitDialog and keeps the app running.
 */
package app.start;

import android.view.View;

import com.telvatro.compass_mapnavigation.StartActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final StartActivity activity;

    public DismissDialogListener(StartActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        StartActivity.getExitDialog(this.activity).dismiss();
    }
}
