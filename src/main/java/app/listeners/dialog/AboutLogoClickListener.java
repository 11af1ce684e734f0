/*
 * Turns a click on whatever view it is set on into a click on the logo image view. The dialog
 * field is stored but not read here.
 */
package app.listeners.dialog;

import android.view.View;
import android.widget.ImageView;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;

/**
 * Forwards clicks to the given image view.
 */
public class AboutLogoClickListener implements View.OnClickListener {

    public final AboutDorlebexDialog dialog;
    public final ImageView logoView;

    public AboutLogoClickListener(AboutDorlebexDialog dialog, ImageView logoView) {
        this.dialog = dialog;
        this.logoView = logoView;
    }

    @Override
    public void onClick(View v) {
        // performClick runs the logo's own click listener, if one is set, and plays its click
        // sound.
        logoView.performClick();
    }
}
