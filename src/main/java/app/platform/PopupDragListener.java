/*
 * Drags a popup window with the finger: a press records the offset from the touch to the popup's
 * position, and each move puts the popup at the touch plus that offset.
 */
package app.platform;

import android.view.MotionEvent;
import android.view.View;

import com.dorlebex.sdk.api.platforms.DorlebexPopupWindow;

public class PopupDragListener implements View.OnTouchListener {

    public final DorlebexPopupWindow window;
    /**
     * The offsets are written on ACTION_DOWN and read on ACTION_MOVE, so a move that comes before
     * any press uses zero.
     */
    public float offsetX;
    public float offsetY;

    public PopupDragListener(DorlebexPopupWindow window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with the popup at x 100, a press at raw x 150 gives an offset of -50,
                // and a move to raw x 180 then sets x to 130.
                this.offsetX = DorlebexPopupWindow.x(this.window) - event.getRawX();
                this.offsetY = DorlebexPopupWindow.y(this.window) - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                DorlebexPopupWindow.setX(this.window, (int) (event.getRawX() + this.offsetX));
                DorlebexPopupWindow.setY(this.window, (int) (event.getRawY() + this.offsetY));
                // A width and height of -1 tell update to keep the current size and change only
                // the position.
                DorlebexPopupWindow.popupWindow(this.window).update(
                        DorlebexPopupWindow.x(this.window),
                        DorlebexPopupWindow.y(this.window), -1, -1);
                break;
        }
        // Returning true claims the whole gesture, but each event still reaches
        // the container.
        DorlebexPopupWindow.container(this.window).dispatchTouchEvent(event);
        return true;
    }
}
