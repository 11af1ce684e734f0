/*
 * Checks how the start screen handles the result of its location-settings check. With GPS off, it
 * starts a resolution screen for a result, and other status codes are only logged. The tests read
 * the latest log entry under the activity's tag and check whether any activity was started for a
 * result.
 */
package com.telvatro.compass_mapnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import app.start.LocationSettingsCallback;

@RunWith(RobolectricTestRunner.class)
public class LocationSettingsTest {

    /**
     * Returns the newest message logged under the screen's tag. An empty log would make the index
     * -1 and throw.
     */
    private static String lastLog(StartActivity start) {
        java.util.List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(start.activityTag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void gpsOffStartsResolutionUnder321() {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is turned off before the screen is built, so the check that runs during setup sees
        // it disabled.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity.IntentForResult resolution = shadowOf(start).getNextStartedActivityForResult();
        assertEquals(321, resolution.requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, resolution.intent.getAction());

        // A cancelled result fed back to the screen must be logged together with its result code.
        shadowOf(start).receiveResult(resolution.intent, Activity.RESULT_CANCELED, null);
        assertTrue(lastLog(start).contains("resolution result: " + Activity.RESULT_CANCELED));
    }

    @Test
    public void otherCodesOnlyLog() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With default providers the check succeeds, starts nothing and logs the success status.
        assertNull(shadowOf(start).getNextStartedActivityForResult());
        assertEquals("onResult: SUCCESS", lastLog(start));
        // The callback is built on the screen and given results created in the test, rather than
        // ones from a real settings check.
        LocationSettingsCallback callback = new LocationSettingsCallback(start);
        callback.onResult(new LocationSettingsResult(new Status(16)));
        assertEquals("Deny", lastLog(start));
        callback.onResult(new LocationSettingsResult(new Status(8502)));
        assertTrue(lastLog(start).startsWith("Location settings are inadequate"));
        // Neither of these codes starts anything for a result.
        assertNull(shadowOf(start).getNextStartedActivityForResult());
    }
}
