/*
 * Runnable that sets the requested screen orientation of the wrapper's in-focus activity from an
 * int.
 */
package app.webview.bridge;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.dorlebex.sdk.api.ui_views.html_view.HtmlViewWrapper;

public class SetOrientationTask implements Runnable {

    public final HtmlViewWrapper wrapper;
    public final int orientation;

    public SetOrientationTask(HtmlViewWrapper wrapper, int orientation) {
        this.wrapper = wrapper;
        this.orientation = orientation;
    }

    @Override
    public void run() {
        // Values other than 0 go to setRequestedOrientation unchanged. 0 is replaced by sensor
        // landscape, which lets the device turn between both landscape directions.
        int targetOrientation = orientation;

        // 0 – force landscape
        if (orientation == 0) {
            targetOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
        }

        ((Activity) wrapper.mInFocusActivityContext.get()).setRequestedOrientation(targetOrientation);
    }
}
