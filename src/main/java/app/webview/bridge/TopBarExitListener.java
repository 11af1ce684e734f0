/*
 * Closes the maximized dialog when the top bar's exit button is clicked; nothing from the clicked
 * view is used.
 */
package app.webview.bridge;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.DorlebexTopBar;
import com.dorlebex.sdk.api.ui_views.html_view.MaximizedViewDialog;

public class TopBarExitListener implements DorlebexTopBar.DorlebexTopBarListener {
    public final MaximizedViewDialog dialog;

    public TopBarExitListener(MaximizedViewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onExitClicked(View view) {
        this.dialog.closeDialog();
    }
}
