/*
 * Re-enables item click handling on the family panel when the content execution handler reports a
 * restore, undoing the lock FamilyItemClickListener sets.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.general.ContentExecutionHandler;

public class ClickRestoreListener implements ContentExecutionHandler.IOnHandleClickListener {

    public final FamilyItemClickListener itemClickListener;

    public ClickRestoreListener(FamilyItemClickListener itemClickListener) { this.itemClickListener = itemClickListener; }

    @Override
    public void onRestoreClick() { itemClickListener.familyPanelView.mAllowClickHandling = true; }
}
