/*
 * HTML web view callbacks for the one-item view. Finished playback restarts auto scroll and moves
 * to the next pager item, and a finished load schedules a redraw through WidgetRedrawTask 100 ms
 * later. Widget state changes go to the state listener if one is set, and a maximize request opens
 * the dialog for the current item.
 */
package app.ui.oneitem;

import com.dorlebex.sdk.api.ui_views.html_view.IOnHtmlWebViewInterface;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class OneItemHtmlCallback extends IOnHtmlWebViewInterface {
    public final OneItemFamilyView view;

    public OneItemHtmlCallback(OneItemFamilyView oneItemFamilyView) {
        view = oneItemFamilyView;
    }

    @Override
    public void onDonePlayBack() {
        view.startAutoScroll();
        view.nextPagerItem();
    }

    @Override
    public void onHtmlFinishedLoading() {
        // Keeps the base class handling before the redraw is scheduled.
        super.onHtmlFinishedLoading();

        OneItemFamilyView.getMainHandler(view).postDelayed(new WidgetRedrawTask(OneItemHtmlCallback.this), 100);
    }

    @Override
    public void toggleWidgetState(boolean enabled) {
        if (OneItemFamilyView.getWidgetStateListener(view) != null) {
            OneItemFamilyView.getWidgetStateListener(view).toggleWidgetState(enabled);
        }
    }

    @Override
    public void onOpenMaximized() {
        view.openMaximizedDialogVew(view.mCurrentItemInView);
    }
}
