/*
 * Click handler on the compass main screen that starts the telescope compass only when camera
 * permission is already granted, since that screen uses the camera.
 */
package app.start;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telvatro.compass_mapnavigation.CompassMainScreen;
import com.telvatro.compass_mapnavigation.TelescopeCompass;

public class OpenTelescopeListener implements View.OnClickListener {
    public final CompassMainScreen screen;

    public OpenTelescopeListener(CompassMainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(this.screen.getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            screen.startActivity(new Intent(screen, TelescopeCompass.class));
        } else {
            // If permission is missing, the request is delegated to
            // CompassMainScreen.requestCameraPermission and no activity is started on this tap.
            CompassMainScreen.requestCameraPermission(screen);
        }
    }
}
