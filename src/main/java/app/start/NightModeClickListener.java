/*
 * Click handler that makes NightModeCompass toggle its flashlight through the static
 * callToggleFlashlight helper, passing the compass screen it holds.
 */
package app.start;

import android.view.View;

import com.telvatro.compass_mapnavigation.NightModeCompass;

public class NightModeClickListener implements View.OnClickListener {
    public final NightModeCompass compass;

    public NightModeClickListener(NightModeCompass compass) {
        this.compass = compass;
    }

    @Override
    public void onClick(View v) {
        NightModeCompass.callToggleFlashlight(compass);
    }
}
