/*
 * Binding callback for the speedometer's location service. On connect it casts the binder, stores
 * the service on the activity and sets the static isBound flag; on disconnect it clears the flag.
 */
package app.start;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.telvatro.compass_mapnavigation.LocationService;
import com.telvatro.compass_mapnavigation.SpeedoMeterActivity;

public class SpeedoServiceConnection implements ServiceConnection {
    public final SpeedoMeterActivity activity;

    public SpeedoServiceConnection(SpeedoMeterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast holds only for an in-process bind to LocationService; any other binder throws
        // ClassCastException.
        LocationService.LocalBinder binder = (LocationService.LocalBinder) service;
        this.activity.locationService = binder.getService();
        SpeedoMeterActivity.isBound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // This runs when the service's process is lost, not on a normal unbind, and it leaves the
        // stored locationService reference unchanged.
        SpeedoMeterActivity.isBound = false;
    }
}
