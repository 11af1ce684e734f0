package com.telvatro.compass_mapnavigation;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorlebex.sdk.api.DorlebexSDK;

import app.start.DismissDialogListener;
import app.start.ExitAppListener;
import app.start.SettingsClickListener;

/**
 * The app's menu: one entry per screen; Back asks before leaving.
 */
public class StartActivity extends AppCompatActivity implements View.OnClickListener {
    public String activityTag = "StartActivity";
    private Dialog exitDialog;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        editor = getSharedPreferences("mypref", MODE_PRIVATE).edit();
        findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(this));

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_exit_no).setOnClickListener(new DismissDialogListener(this));
        exitDialog.findViewById(R.id.btn_exit_yes).setOnClickListener(new ExitAppListener(this));
        // The app has no publisher id of its own, so the SDK runs with its demo id.
        DorlebexSDK.init(this, DorlebexSDK.DEMO_PUBLISHER_ID, null);
    }

    /**
     * Opens the screen of a menu entry.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    public static Dialog getExitDialog(StartActivity activity) {
        return activity.exitDialog;
    }

    /**
     * The same editor on every call, so puts made through several calls reach one commit.
     */
    public static SharedPreferences.Editor getPreferencesEditor(StartActivity activity) {
        return activity.editor;
    }
}
