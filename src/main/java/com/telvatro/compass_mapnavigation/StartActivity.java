package com.telvatro.compass_mapnavigation;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrarel.spelling.nanoqx.NanoQX;

import app.start.DismissDialogListener;
import app.start.ExitAppListener;
import app.start.PrizeClickListener;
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
        NanoQX.init(this);
        findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.btn_prize).setOnClickListener(new PrizeClickListener(this));
        findViewById(R.id.btn_soundmeter).setOnClickListener(this);
        findViewById(R.id.btn_textrecognizer).setOnClickListener(this);

        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.dialog_exit);
        exitDialog.findViewById(R.id.btn_exit_no).setOnClickListener(new DismissDialogListener(this));
        exitDialog.findViewById(R.id.btn_exit_yes).setOnClickListener(new ExitAppListener(this));
    }

    /**
     * Opens the screen of a menu entry.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_soundmeter) startActivity(new Intent(this, com.telvatro.compass_mapnavigation.soundmeter.MainActivity.class));
        if (id == R.id.btn_textrecognizer) startActivity(new Intent(this, com.telvatro.compass_mapnavigation.textrecognizer.MainActivity.class));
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
