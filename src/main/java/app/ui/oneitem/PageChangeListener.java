/*
 * Reacts to pager movement. Every scroll step requests a widget redraw. Each newly selected page
 * blocks item clicks, schedules ClickableResetTask to lift the block after 750 ms, and shows the
 * item at that position. clickableResetTask holds the pending reset so a later selection can
 * cancel it.
 */
package app.ui.oneitem;

import androidx.viewpager.widget.ViewPager;

import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final OneItemFamilyView view;
    private ClickableResetTask clickableResetTask;

    public PageChangeListener(OneItemFamilyView oneItemFamilyView) {
        view = oneItemFamilyView;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //re-draw widget
        if (OneItemFamilyView.getRefreshListener(view) != null) {
            OneItemFamilyView.getRefreshListener(view).onRefreshDrawRequest();
        }
    }

    @Override
    public void onPageSelected(int position) {
        // With no real items, selection does nothing, so clicks and the shown item stay as they
        // were.
        if (view.mAdapter.getRealCount() <= 0) {
            return;
        }

        view.mAdapter.toggleIsClickable(false);

        // The previous page's reset is dropped, so clicks stay off 750 ms after the latest change.
        OneItemFamilyView.getMainHandler(view).removeCallbacks(clickableResetTask);
        clickableResetTask = new ClickableResetTask(PageChangeListener.this);
        OneItemFamilyView.getMainHandler(view).postDelayed(clickableResetTask, 750);

        OneItemFamilyView.showItem(view, position);

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
