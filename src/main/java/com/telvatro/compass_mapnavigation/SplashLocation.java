/*
 * Launch screen: after its layout is set, a Handler on the main thread runs SplashRunnable with
 * this activity 2000 ms later.
 */
package com.telvatro.compass_mapnavigation;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import app.start.SplashRunnable;

/**
 * Launcher: shows the splash for a moment, then SplashRunnable opens the start menu.
 */
public class SplashLocation extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new SplashRunnable(this), 2000);
    }
}
