/*
 * Checks the settings screen's switches and entries. The consent switch writes a boolean under a
 * fixed key in the nanoqx preferences, and a freshly built screen shows the stored choice. The
 * second switch writes nothing and starts nothing. The contact and privacy entries start an email
 * chooser and the policy screen.
 */
package com.telvatro.compass_mapnavigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SettingsActivity settings() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void consentSwitchStoresTheChoiceThatReopenedSettingsShow() {
        SettingsActivity settings = settings();
        SharedPreferences consent = settings.getSharedPreferences("nanoqx", 0);
        // The key is absent before the first change, so the switch must write it itself.
        assertFalse(consent.contains("google_consent"));
        CompoundButton toggle = settings.findViewById(R.id.switch_consent);
        toggle.setChecked(true);
        assertTrue(consent.getBoolean("google_consent", false));
        // A newly built settings screen reads the stored value, so its switch comes up checked.
        assertTrue(((CompoundButton) settings().findViewById(R.id.switch_consent)).isChecked());

        toggle.setChecked(false);
        assertTrue(consent.contains("google_consent"));
        // The key stays present and holds false. Reading it with a default of true proves that
        // false was written, not that the key was removed.
        assertFalse(consent.getBoolean("google_consent", true));
        assertFalse(((CompoundButton) settings().findViewById(R.id.switch_consent)).isChecked());
    }

    @Test
    public void secondSwitchChangesNothing() {
        SettingsActivity settings = settings();
        ((CompoundButton) settings.findViewById(R.id.switch_notify)).setChecked(true);
        // The whole preference file stays empty after the second switch changes.
        assertTrue(settings.getSharedPreferences("nanoqx", 0).getAll().isEmpty());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void contactOpensEmailChooser() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.txt_contact).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send Email via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the actual mail intent as its extra, and that intent holds a mailto
        // address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:support@mail.example", mail.getDataString());
    }

    @Test
    public void privacyEntryOpensPolicyScreen() {
        SettingsActivity settings = settings();
        settings.findViewById(R.id.txt_privacy).performClick();
        assertEquals(PrivacyPolicyActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
