/*
 * Privacy policy screen: its text and continue button each get an app.start listener holding this
 * activity, and the static getProgressBar exposes the layout's otherwise private progress bar to
 * such outside code.
 */
package com.telvatro.compass_mapnavigation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import app.start.PrivacyPolicyClickListener;
import app.start.PrivacyPolicyShowListener;

public class PrivacyPolicyActivity extends Activity {
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.txt_privacy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.btn_continue).setOnClickListener(new PrivacyPolicyShowListener(this));
    }

    public static ProgressBar getProgressBar(PrivacyPolicyActivity activity) {
        return activity.progressBar;
    }
}
