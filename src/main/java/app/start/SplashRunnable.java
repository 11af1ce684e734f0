package app.start;

import android.content.Intent;

import com.telvatro.compass_mapnavigation.SplashLocation;
import com.telvatro.compass_mapnavigation.StartActivity;

public class SplashRunnable implements Runnable {
    public final SplashLocation location;

    public SplashRunnable(SplashLocation location) {
        this.location = location;
    }

    /**
     * Finishes the splash so it is not left on the back stack.
     */
    @Override
    public void run() {
        location.startActivity(new Intent(location.getApplicationContext(), StartActivity.class));
        location.finish();
    }
}
