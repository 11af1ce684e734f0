/*
 * Adds one view to a popup window's container when run, so the insertion can be handed off as a
 * Runnable and done later.
 */
package app.platform;

import android.view.View;

import com.dorlebex.sdk.api.platforms.DorlebexPopupWindow;

public class AddPopupViewTask implements Runnable {

    public final DorlebexPopupWindow window;
    public final View view;

    public AddPopupViewTask(DorlebexPopupWindow window, View view) {
        this.window = window;
        this.view = view;
    }

    @Override
    public void run() {
        DorlebexPopupWindow.container(this.window).addView(this.view);
    }
}
