/*
 * Once the click animation on a panel item ends, opens the about dialog at the centre of the
 * screen, using the context of the panel view held by the click listener that created this
 * listener.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;

public class AboutDialogAnimationListener implements GenAnimator.ViewAnimationListener {

    public final PanelItemClickListener clickListener;

    public AboutDialogAnimationListener(PanelItemClickListener clickListener) { this.clickListener = clickListener; }

    @Override
    public void onAnimationStart() { }

    @Override
    public void onAnimationEnd() {
        // Half of each screen dimension, truncated to int, gives the centre; for example 1080 and
        // 1920 yield the point 540, 960.
        int x = (int) (ScreenUtils.getScreenSize(clickListener.panelView.getContext(), true) * 0.5f);
        int y = (int) (ScreenUtils.getScreenSize(clickListener.panelView.getContext(), false) * 0.5f);
        final AboutDorlebexDialog aboutDorlebexDialog = new AboutDorlebexDialog(clickListener.panelView.getContext(),
                new int[]{x, y});
        aboutDorlebexDialog.openDialog();
    }
}
