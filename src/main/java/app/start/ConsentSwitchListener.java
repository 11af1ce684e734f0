/*
 * Switch listener for the settings screen that forwards the user's consent flag to the consent
 * helper whenever the switch changes.
 */
package app.start;

import android.widget.CompoundButton;

import com.zenrarel.spelling.nanoqx.helper_qx.PrivacyAndConsent;
import com.telvatro.compass_mapnavigation.SettingsActivity;
import com.telvatro.compass_mapnavigation.User;

public class ConsentSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final User user;

    public ConsentSwitchListener(SettingsActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    /**
     * Sends user.consentGiven as it stands when the switch changes, not isChecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The helper gets the application context, not the settings activity, so it is handed a
        // context that lives as long as the app rather than one screen.
        PrivacyAndConsent.sendGoogleConsent(this.activity.getApplicationContext(), this.user.consentGiven);
    }
}
