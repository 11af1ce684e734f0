/*
 * Camera autofocus callback that keeps a reference to the telescope compass screen but ignores
 * every focus result, whether or not focusing succeeded.
 */
package app.start;

import android.hardware.Camera;

import com.telvatro.compass_mapnavigation.TelescopeCompass;

public class AutoFocusListener implements Camera.AutoFocusCallback {
    public final TelescopeCompass compass;

    public AutoFocusListener(TelescopeCompass compass) {
        this.compass = compass;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        // Do nothing
    }
}
