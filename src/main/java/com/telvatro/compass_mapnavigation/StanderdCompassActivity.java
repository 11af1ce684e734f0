/*
 * Plain compass: CompassActivity's sensor handling on the compass_needle layout, which must
 * contain the needle view.
 */
package com.telvatro.compass_mapnavigation;

import android.os.Bundle;

public class StanderdCompassActivity extends CompassActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compass_needle);
    }
}
