/*
 * Settings click handler that opens a chooser for writing an email to the support address.
 */
package app.start;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telvatro.compass_mapnavigation.SettingsActivity;

public class ContactEmailListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public ContactEmailListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any exception raised while building or starting the intent is swallowed, so a failed tap
        // leaves the screen unchanged.
        try {
            String email = "support@mail.example";
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that send email; the
            // address is also passed as EXTRA_EMAIL.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
            this.activity.startActivity(Intent.createChooser(intent, "Send Email via"));
        } catch (Exception ignored) {
        }
    }
}
