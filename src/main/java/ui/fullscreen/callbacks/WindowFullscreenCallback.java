/*
 * Applies fullscreen toggles from a web chrome client to that client's window. Entering sets the
 * fullscreen and keep-screen-on window flags, then hides the system bars with flags chosen by API
 * level. Leaving clears those two flags and, from API 14 on, makes the system UI visible again.
 */
package ui.fullscreen.callbacks;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebChromeClient;
import com.dorlebex.sdk.api.ui_views.web_view_clients.DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient;

public class WindowFullscreenCallback implements FullScreenVideoEnabledWebChromeClient.ToggledFullscreenCallback {

    public final DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient client;

    public WindowFullscreenCallback(DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient client) {
        this.client = client;
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
        // Does nothing without a window. Each later step calls getWindow again rather than holding the
        // result.
        if (DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient.getWindow(client) != null) {
            if (fullscreen) {
                // Window attributes take effect only once they are passed back through
                // setAttributes, so the flags are ORed into the returned params before being
                // written back.
                WindowManager.LayoutParams attrs = DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient.getWindow(client).getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                // Keeps the display from sleeping while video plays fullscreen.
                attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient.getWindow(client).setAttributes(attrs);
                // Pick the system UI flags supported by the running API level
                int uiOptions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                        ? (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ?
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN :
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE)
                        : View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                // Worked cases: on API 15, below JELLY_BEAN, only HIDE_NAVIGATION is set. On API
                // 18, below KITKAT, the three layout flags plus HIDE_NAVIGATION and FULLSCREEN are
                // set. On API 19 and up, IMMERSIVE is added as well.
                DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient.getWindow(client).getDecorView().setSystemUiVisibility(uiOptions);
            } else {
                WindowManager.LayoutParams attrs = DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient.getWindow(client).getAttributes();
                // Leaving fullscreen clears both flags set on entry.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient.getWindow(client).setAttributes(attrs);
                // SYSTEM_UI_FLAG_VISIBLE is only available from ICE_CREAM_SANDWICH, so older
                // devices get the window flags cleared but no system UI reset.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Setting VISIBLE replaces every system UI flag applied on entry, IMMERSIVE
                    // included, in one call.
                    DorlebexFullScreenVideoEnabled_No_Progress_WebChromeClient.getWindow(client).getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        }
    }
}
