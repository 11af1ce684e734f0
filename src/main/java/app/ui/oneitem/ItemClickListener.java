/*
 * Handles a tap on one pager item and keeps the adapter, item and position so
 * ClickAnimationEndListener can report them. A tap is dropped while the adapter is unclickable.
 */
package app.ui.oneitem;

import android.view.View;

import com.dorlebex.sdk.api.general.utils.SdkAnimationsUtils;
import com.dorlebex.sdk.api.structure.ContentItem;
import com.dorlebex.sdk.api.ui_views.one_item_view.ItemViewPagerAdapter;

public class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final ItemViewPagerAdapter adapter;
    public final ContentItem item;

    public ItemClickListener(ItemViewPagerAdapter adapter, ContentItem contentItem, int position) {
        this.adapter = adapter;
        this.item = contentItem;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (!ItemViewPagerAdapter.isClickable(adapter)) {
            return;
        }

        // Disabled before animating so a second tap during the animation is ignored instead of
        // being reported twice.
        adapter.toggleIsClickable(false);

        SdkAnimationsUtils.animateClick(view, new ClickAnimationEndListener(ItemClickListener.this), 50, 100);
    }
}
