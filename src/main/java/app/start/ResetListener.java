/*
 * Ends a speedometer trip: it unbinds the location service if it is bound and returns the buttons
 * to the layout where only Start shows, with tripState back at 0.
 */
package app.start;

import android.view.View;

import com.telvatro.compass_mapnavigation.SpeedoMeterActivity;

public class ResetListener implements View.OnClickListener {
    public final SpeedoMeterActivity activity;

    public ResetListener(SpeedoMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The isBound check prevents unbinding a connection that is not registered, which the
        // platform rejects with an exception.
        if (SpeedoMeterActivity.isBound) {
            activity.unbindLocationService();
        }
        activity.startButton.setVisibility(View.VISIBLE);
        // The hidden pause button is reset to "Pause" so the next trip starts in the running state
        // that PauseResumeListener expects.
        activity.pauseButton.setText("Pause");
        activity.pauseButton.setVisibility(View.GONE);
        activity.stopButton.setVisibility(View.GONE);
        SpeedoMeterActivity.tripState = 0;
    }
}
