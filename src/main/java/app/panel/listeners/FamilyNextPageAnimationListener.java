/*
 * Finishes a next-button tap on the family panel once its click animation ends.
 */
package app.panel.listeners;

import com.dorlebex.sdk.api.general.animations.GenAnimator;

public class FamilyNextPageAnimationListener implements GenAnimator.ViewAnimationListener {

    public final FamilyNextButtonClickListener nextButtonListener;

    public FamilyNextPageAnimationListener(FamilyNextButtonClickListener nextButtonListener) {
        this.nextButtonListener = nextButtonListener;
    }

    @Override
    public void onAnimationStart() { }

    @Override
    public void onAnimationEnd() {

        // Clickability is restored before the pager advances, undoing the lock
        // FamilyNextButtonClickListener applied when the tap began.
        nextButtonListener.familyPanelView.mNextButton.setClickable(true);

        nextButtonListener.familyPanelView.mOneItemFamilyView.nextPagerItem();
    }
}
