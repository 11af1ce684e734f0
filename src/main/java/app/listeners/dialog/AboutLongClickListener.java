/*
 * Swallows long clicks on the view it is set on by returning true, so no default long-click
 * handling follows.
 */
package app.listeners.dialog;

import android.view.View;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;

public class AboutLongClickListener implements View.OnLongClickListener {

    public final AboutDorlebexDialog dialog;

    public AboutLongClickListener(AboutDorlebexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onLongClick(View v) {
        // Consume long clicks
        return true;
    }
}
