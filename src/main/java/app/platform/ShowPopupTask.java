package app.platform;

import com.dorlebex.sdk.api.platforms.DorlebexPopupWindow;

public class ShowPopupTask implements Runnable {

    public final DorlebexPopupWindow window;

    public ShowPopupTask(DorlebexPopupWindow window) {
        this.window = window;
    }

    @Override
    public void run() {
        // The root decor view supplies the window token; x is d plus e, y is f plus g.
        DorlebexPopupWindow.h(this.window).showAtLocation(
                DorlebexPopupWindow.b(this.window).getWindow().getDecorView().getRootView(),
                DorlebexPopupWindow.c(this.window),
                DorlebexPopupWindow.d(this.window) + DorlebexPopupWindow.e(this.window),
                DorlebexPopupWindow.f(this.window) + DorlebexPopupWindow.g(this.window));
    }
}
