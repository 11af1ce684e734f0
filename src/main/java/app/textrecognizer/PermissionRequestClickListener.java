/*
 * Requests the given permissions when its view is clicked. RC_HANDLE_CAMERA_PERM is the request
 * code, so the stored activity's permission result callback receives the answer under that code.
 */
package app.textrecognizer;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.telvatro.compass_mapnavigation.textrecognizer.OcrCaptureActivity;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final OcrCaptureActivity captureActivity;
    public final Activity activity;
    public final String[] permissions;

    public PermissionRequestClickListener(OcrCaptureActivity ocrCaptureActivity, Activity activity, String[] permissions)  {
        this.captureActivity=ocrCaptureActivity;
        this.activity=activity;
        this.permissions=permissions;
    }

    @Override
    public void onClick(View view) {
        ActivityCompat.requestPermissions(this.activity, this.permissions, OcrCaptureActivity.RC_HANDLE_CAMERA_PERM);
    }
}
