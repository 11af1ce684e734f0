package app.listeners;

import com.dorlebex.sdk.api.PanelView;
import com.dorlebex.sdk.api.interfaces.AnotherInterface;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;

/**
 * This Listener is used to enable or disable certain ui elements
 */
public class WidgetStateListener implements AnotherInterface {

    public final PanelView panelView;

    public WidgetStateListener(PanelView panelView) {
        this.panelView = panelView;
    }

    /**
     * PanelView.getInnerPanel must return a non-null FamilyPanelView, or the cast throws. The pager
     * flag is inverted: enabling sets mIsBlocked to false.
     */
    @Override
    public void toggleWidgetState(boolean isEnabled) {

        // About Dorlebex and Parental Lock Buttons
        PanelView.getInnerPanel(panelView).mAboutDorlebexButton.setClickable(isEnabled);
        PanelView.getInnerPanel(panelView).mParentalLockButton.setClickable(isEnabled);

        // Next Button
        ((FamilyPanelView) PanelView.getInnerPanel(panelView)).mNextButton.setClickable(isEnabled);

        // View Pager
        PanelView.getInnerPanel(panelView).mOneItemFamilyView.mViewPager.mIsBlocked = !isEnabled;

        // Panel Handle
        PanelView.getInnerPanel(panelView).mPanelHandle.setEnabled(isEnabled);
    }
}
