/*
 * Forwards a tap on a family pager item to the content execution handler as a panel widget click,
 * admitting one click at a time through the panel's mAllowClickHandling flag.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;
import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.one_item_view.ItemViewPagerAdapter;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;

public class FamilyItemClickListener implements ItemViewPagerAdapter.ViewPagerItemClickListener {

    public final FamilyPanelView familyPanelView;

    public FamilyItemClickListener(FamilyPanelView familyPanelView) { this.familyPanelView = familyPanelView; }

    @Override
    public void onClickEnd(final ContentItem contentItem, final int position) {

        if (familyPanelView.mAllowClickHandling) {

            // The flag is cleared before the handoff, so further taps are ignored until
            // ClickRestoreListener sets it back on restore.
            familyPanelView.mAllowClickHandling = false;
            // Passes the panel style id, the item position and true, along with a restore listener
            // tied to this instance.
            ContentExecutionHandler.handleContentItemClick(familyPanelView.getContext(), contentItem,
                    WidgetType.WIDGET_TYPE_PANEL.getStringValue(), familyPanelView.mStyleId, position, true,
                    new ClickRestoreListener(this));
        }
    }
}
