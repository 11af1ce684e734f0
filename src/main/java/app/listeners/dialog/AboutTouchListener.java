/*
 * Touch listener that never handles an event: returning false lets each touch go on to the view's
 * own handling, such as clicks.
 */
package app.listeners.dialog;

import android.view.MotionEvent;
import android.view.View;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;

/**
 * Does not consume touch events.
 */
public class AboutTouchListener implements View.OnTouchListener {

    public final AboutDorlebexDialog dialog;

    public AboutTouchListener(AboutDorlebexDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
