/*
 * Keeps the captured view in fullscreen: whenever a system UI visibility change arrives with the
 * fullscreen bit cleared, a fixed flag set is written back to that view.
 */
package app.ad.interstitial;

import android.view.View;

import com.dorlebex.sdk.api.ui_views.interstitial.DorlebexAdActivity;

public class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final DorlebexAdActivity activity;
    public final View view;

    public SystemUiVisibilityListener(final DorlebexAdActivity activity, final View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // When the fullscreen bit is still set, the callback does nothing.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // Re-apply immersive sticky fullscreen with hidden navigation
            view.setSystemUiVisibility(5894);
        }
    }
}
