/*
 * Runnable for the splash screen that starts the start screen from the application context and
 * then finishes the splash, removing it from the back stack.
 */
package app.start;

import android.content.Intent;

import com.telvatro.compass_mapnavigation.SplashLocation;
import com.telvatro.compass_mapnavigation.StartActivity;

public class SplashRunnable implements Runnable {
    public final SplashLocation splash;

    public SplashRunnable(SplashLocation splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        splash.startActivity(new Intent(splash.getApplicationContext(), StartActivity.class));
        splash.finish();
    }
}
