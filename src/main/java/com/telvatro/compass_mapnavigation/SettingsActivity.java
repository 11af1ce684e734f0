/*
 * Settings screen: the consent switch starts from PrivacyAndConsent's stored value and, when
 * flipped, records the new state in a User before ConsentSwitchListener handles it; the other rows
 * go to their own listeners or open PrivacyPolicyActivity.
 */
package com.telvatro.compass_mapnavigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.zenrarel.spelling.nanoqx.helper_qx.PrivacyAndConsent;

import app.start.ConsentSwitchListener;
import app.start.ContactEmailListener;
import app.start.NoOpSwitchListener;

public class SettingsActivity extends Activity {
    /**
     * Lives as long as the screen and is shared with ConsentSwitchListener.
     */
    private final User user = new User();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        user.consentGiven = PrivacyAndConsent.getGoogleConsent(this);

        CompoundButton consent = findViewById(R.id.switch_consent);
        // Checked before the listener is attached, so loading the stored value does not fire a
        // change.
        consent.setChecked(user.consentGiven);
        // The listener sends user.consentGiven, so the switch's new state is stored there first.
        ConsentSwitchListener sender = new ConsentSwitchListener(this, user);
        consent.setOnCheckedChangeListener((button, checked) -> {
            user.consentGiven = checked;
            sender.onCheckedChanged(button, checked);
        });
        ((CompoundButton) findViewById(R.id.switch_notify)).setOnCheckedChangeListener(new NoOpSwitchListener(this));
        findViewById(R.id.txt_contact).setOnClickListener(new ContactEmailListener(this));
        findViewById(R.id.txt_privacy).setOnClickListener(
                v -> startActivity(new Intent(this, PrivacyPolicyActivity.class)));
    }
}
