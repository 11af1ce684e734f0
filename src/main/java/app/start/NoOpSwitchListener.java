/*
 * Switch listener for the settings screen that ignores every change, so flipping the switch alters
 * nothing beyond the switch's own checked state.
 */
package app.start;

import android.widget.CompoundButton;

import com.telvatro.compass_mapnavigation.SettingsActivity;

public class NoOpSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NoOpSwitchListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // No operation intended for this listener
    }
}
