/*
 * Maps actions reported by the one-item family view onto the panel's gif view and its static
 * handler.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;

public class FamilyPanelActionListener implements OneItemFamilyView.IOnOneItemActionListener {

    public final FamilyPanelView familyPanelView;

    public FamilyPanelActionListener(FamilyPanelView familyPanelView) { this.familyPanelView = familyPanelView; }

    @Override
    public void onAction(OneItemFamilyView.OneItemAction itemAction) {

        // Stop and restart pause or resume the gif animation; any other action value falls through
        // the switch with no effect.
        switch (itemAction) {

            case STOP_ANY_ANIMATION:
                familyPanelView.mGifView.stopGifAnim();
                break;
            case RESTART_ANY_ANIMATION:
                familyPanelView.mGifView.startGifAnim();
                break;
            case ON_RESET_AUTO_LAUNCH:
                // Passing null removes every pending callback and message on the panel's handler,
                // cancelling any scheduled auto launch.
                familyPanelView.getStaticHandler().removeCallbacksAndMessages(null);
                break;
        }
    }
}
