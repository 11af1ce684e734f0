/*
 * Receives fullscreen toggles from a fullscreen-video web chrome client and ignores them, so
 * entering or leaving fullscreen video leaves the window as it is.
 */
package ui.fullscreen.callbacks;

import com.dorlebex.sdk.api.fullscreen_video_layer.FullScreenVideoEnabledWebChromeClient;
import com.dorlebex.sdk.api.ui_views.web_view_clients.DorlebexFullScreenVideoEnabledWebChromeClient;

public class NoOpFullscreenCallback implements FullScreenVideoEnabledWebChromeClient.ToggledFullscreenCallback {

    public final DorlebexFullScreenVideoEnabledWebChromeClient client;

    public NoOpFullscreenCallback(DorlebexFullScreenVideoEnabledWebChromeClient client) {
        this.client = client;
    }

    @Override
    public void toggledFullscreen(boolean fullscreen) {
    }
}
