/*
 * Runnable that OneItemHtmlCallback posts 100 ms after an HTML page finishes loading. It asks the
 * one-item view's refresh listener to redraw the widget.
 */
package app.ui.oneitem;

import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class WidgetRedrawTask implements Runnable {
    public final OneItemHtmlCallback owner;

    public WidgetRedrawTask(OneItemHtmlCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Skips silently when there is no refresh listener.
        if (OneItemFamilyView.getRefreshListener(owner.view) != null) {
            OneItemFamilyView.getRefreshListener(owner.view).onRefreshDrawRequest();
        }
    }
}
