/*
 * Completes the button-three chain started by ButtonThreeClickListener: it makes button three
 * clickable again, then builds a new about dialog sized from two screen-size queries and opens it.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.dialogs.AboutDorlebexDialog;
import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.general.utils.ScreenUtils;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

/**
 * After the button-three press animation ends, opens AboutDorlebexDialog at half the screen size.
 */
public class ButtonThreeAnimationEndAboutListener implements GenAnimator.ViewAnimationListener {

    /**
     * The click listener that started the animation; its dialog supplies both the button and the
     * Context.
     */
    public final ButtonThreeClickListener buttonHolder;

    public ButtonThreeAnimationEndAboutListener(ButtonThreeClickListener listener) {
        this.buttonHolder = listener;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        FeedFamilyViewDialog.getButtonThree(this.buttonHolder.dialog).setClickable(true);
        // Each size is the screen size times 0.5F, cast to int, which truncates: 1080 gives 540,
        // and 1081 also gives 540, because 540.5 is cut down.
        final int widthAsPercent = (int)(ScreenUtils.getScreenSize(this.buttonHolder.dialog.getContext(), true) * 0.5F);
        final int heightAsPercent = (int)(ScreenUtils.getScreenSize(this.buttonHolder.dialog.getContext(), false) * 0.5F);
        // Passed to the constructor in this order: the value from the true query first, then the
        // value from the false query.
        final int [] params = {widthAsPercent, heightAsPercent};
        final AboutDorlebexDialog aboutDorlebexDialog = new AboutDorlebexDialog(this.buttonHolder.dialog.getContext(), params);
        // A new dialog is built on every animation end, so each completed press opens its own
        // instance.
        aboutDorlebexDialog.openDialog();
    }
}
