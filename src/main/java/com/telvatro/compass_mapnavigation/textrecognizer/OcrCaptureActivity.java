/*
 * Camera screen that checks the camera permission on create: if it is already granted, the
 * permission button is hidden and a ready status is shown. Otherwise the button gets a
 * PermissionRequestClickListener that asks for it. The answer comes back to
 * onRequestPermissionsResult, which shows the same ready state on a grant. On a denial it opens a
 * dialog whose OK button uses FinishDialogClickListener.
 */
package com.telvatro.compass_mapnavigation.textrecognizer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.telvatro.compass_mapnavigation.R;

import app.textrecognizer.FinishDialogClickListener;
import app.textrecognizer.PermissionRequestClickListener;

/**
 * The camera screen. It asks for the camera permission (request code 2) and closes through a
 * dialog when it is denied. No recognition engine is named, so none runs here.
 */
public class OcrCaptureActivity extends AppCompatActivity {
    /**
     * onRequestPermissionsResult passes results with any other request code to the superclass and
     * otherwise ignores them.
     */
    public static final int RC_HANDLE_CAMERA_PERM = 2;

    private View permissionButton;
    private TextView statusText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr_capture);
        statusText = findViewById(R.id.ocr_status);
        permissionButton = findViewById(R.id.btn_camera_permission);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            showCameraReady();
        } else {
            permissionButton.setOnClickListener(new PermissionRequestClickListener(this, this,
                    new String[]{Manifest.permission.CAMERA}));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != RC_HANDLE_CAMERA_PERM) {
            return;
        }
        // An empty grantResults array, which Android delivers when the request is interrupted,
        // counts as a denial and opens the dialog.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showCameraReady();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.ocr_title)
                .setMessage(R.string.ocr_no_camera_permission)
                .setPositiveButton(android.R.string.ok, new FinishDialogClickListener(this))
                .show();
    }

    /**
     * Shared by the already-granted path in onCreate and the granted result, so both leave the
     * screen in the same state.
     */
    private void showCameraReady() {
        permissionButton.setVisibility(View.GONE);
        statusText.setText(R.string.ocr_camera_ready);
    }
}
