/*
 * Completes an item click started by ItemClickListener. When the click animation ends, it reports
 * the item and position to the adapter's pager click listener and then makes the adapter clickable
 * again.
 */
package app.ui.oneitem;

import android.animation.Animator;

import com.dorlebex.sdk.api.ui_views.one_item_view.ItemViewPagerAdapter;

public class ClickAnimationEndListener implements Animator.AnimatorListener {
    public final ItemClickListener clickHandler;

    public ClickAnimationEndListener(ItemClickListener owner) {
        clickHandler = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ItemViewPagerAdapter.getViewPagerItemClickListener(clickHandler.adapter).onClickEnd(clickHandler.item, clickHandler.position);
        // Runs after onClickEnd, so clicks stay blocked for the whole animation and the report.
        clickHandler.adapter.toggleIsClickable(true);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
