/*
 * Click handler that starts the standard compass activity from the compass main screen; unlike the
 * camera-based screens, it runs no permission check first.
 */
package app.start;

import android.content.Intent;
import android.view.View;

import com.telvatro.compass_mapnavigation.CompassMainScreen;
import com.telvatro.compass_mapnavigation.StanderdCompassActivity;

public class OpenStandardCompassListener implements View.OnClickListener {
    public final CompassMainScreen screen;

    public OpenStandardCompassListener(CompassMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        screen.startActivity(new Intent(screen, StanderdCompassActivity.class));
    }
}
