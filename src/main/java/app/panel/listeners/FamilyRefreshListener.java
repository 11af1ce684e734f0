/*
 * When the one-item family view asks for a redraw, raises the family panel above its siblings and
 * gives it focus, so the refreshed content is drawn on top.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;

public class FamilyRefreshListener implements OneItemFamilyView.IOnRefreshListener {

    public final FamilyPanelView familyPanelView;

    public FamilyRefreshListener(FamilyPanelView familyPanelView) { this.familyPanelView = familyPanelView; }

    @Override
    public void onRefreshDrawRequest() {

        familyPanelView.bringToFront();
        familyPanelView.requestFocus();
    }
}
