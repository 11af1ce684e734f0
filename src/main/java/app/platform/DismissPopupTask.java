/*
 * Closes a popup when run: its root view is set to GONE first, then the underlying popup window is
 * dismissed.
 */
package app.platform;

import android.view.View;

import com.dorlebex.sdk.api.platforms.DorlebexPopupWindow;

public class DismissPopupTask implements Runnable {

    public final DorlebexPopupWindow window;

    public DismissPopupTask(DorlebexPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        DorlebexPopupWindow.rootView(this.window).setVisibility(View.GONE);
        DorlebexPopupWindow.popupWindow(this.window).dismiss();
    }
}
