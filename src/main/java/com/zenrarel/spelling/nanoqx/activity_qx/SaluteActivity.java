/*
 * Shows the qx_salute layout and nothing else; it keeps no state and reads nothing from its
 * intent.
 */
package com.zenrarel.spelling.nanoqx.activity_qx;

import android.app.Activity;
import android.os.Bundle;

import com.zenrarel.spelling.nanoqx.R;

/**
 * The prize screen.
 */
public class SaluteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qx_salute);
    }
}
