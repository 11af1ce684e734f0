/*
 * Runs when the adapter reports its first item is ready. Only for feed-type widgets, it shows item
 * 0 straight away.
 */
package app.ui.oneitem;

import com.dorlebex.sdk.api.general.enums.WidgetType;
import com.dorlebex.sdk.api.ui_views.one_item_view.ItemViewPagerAdapter;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class FeedReadyListener implements ItemViewPagerAdapter.IOnItemInstaniateFinishListener {
    public final LayoutFinishedListener layoutHelper;

    public FeedReadyListener(LayoutFinishedListener layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    @Override
    public void onFirstItemReady() {
        // equals is called on mWidgetType, so that field must be non-null when this fires.
        if (layoutHelper.view.mWidgetType.equals(WidgetType.WIDGET_TYPE_FEED.getStringValue())) {
            OneItemFamilyView.showItem(layoutHelper.view, 0);

        }
    }
}
