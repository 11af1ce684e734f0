/*
 * Finishes a button-one press: when the click animation ends, it makes button one clickable again
 * and passes the press on to the dialog's button-one listener if one is set.
 */
package ui.feed.dialog.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.feed_view.FeedFamilyViewDialog;

public class ButtonOneAnimationEndListener implements GenAnimator.ViewAnimationListener {
    /**
     * The click listener that started the animation; its public dialog field is the dialog whose
     * button is restored and whose listener is called.
     */
    public final ButtonOneClickListener clickListener;

    public ButtonOneAnimationEndListener(ButtonOneClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        FeedFamilyViewDialog.getButtonOne(clickListener.dialog).setClickable(true);
        // Without a listener nothing is forwarded; otherwise its onClick gets a null view.
        if (FeedFamilyViewDialog.getButtonOneListener(clickListener.dialog) != null)
            FeedFamilyViewDialog.getButtonOneListener(clickListener.dialog).onClick(null);
    }
}
