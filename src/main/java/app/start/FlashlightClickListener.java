package app.start;

import android.view.View;

import com.telvatro.compass_mapnavigation.NightModeCompass;

/**
 * Each click toggles the flashlight once through NightModeCompass.
 */
public class FlashlightClickListener implements View.OnClickListener {
    public final NightModeCompass compass;

    public FlashlightClickListener(NightModeCompass compass) {
        this.compass = compass;
    }

    @Override
    public void onClick(View v) {
        NightModeCompass.callToggleFlashlight(compass);
    }
}
