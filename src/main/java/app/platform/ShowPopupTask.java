package app.platform;

import com.dorlebex.sdk.api.platforms.DorlebexPopupWindow;

public class ShowPopupTask implements Runnable {

    public final DorlebexPopupWindow window;

    public ShowPopupTask(DorlebexPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // The root decor view supplies the window token; x and y are moved by their offsets.
        DorlebexPopupWindow.popupWindow(this.window).showAtLocation(
                DorlebexPopupWindow.activity(this.window).getWindow().getDecorView().getRootView(),
                DorlebexPopupWindow.gravity(this.window),
                DorlebexPopupWindow.x(this.window) + DorlebexPopupWindow.xOffset(this.window),
                DorlebexPopupWindow.y(this.window) + DorlebexPopupWindow.yOffset(this.window));
    }
}
