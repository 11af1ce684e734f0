/*
 * Runnable that requests a widget redraw when a refresh listener is set, then calls
 * requestFocusOn(false) on the default HTML view.
 */
package app.ui.oneitem;

import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class RefreshFocusTask implements Runnable {
    public final OneItemFamilyView view;

    public RefreshFocusTask(OneItemFamilyView view) {
        this.view = view;
    }

    @Override
    public void run() {
        //re-draw widget
        if (OneItemFamilyView.getRefreshListener(view) != null) {
            OneItemFamilyView.getRefreshListener(view).onRefreshDrawRequest();

        }

        view.mHtmlDefaultView.requestFocusOn(false);
    }
}
