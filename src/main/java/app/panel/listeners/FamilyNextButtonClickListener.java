/*
 * Handles taps on the family panel's next button by playing a click animation, after which
 * FamilyNextPageAnimationListener advances the pager.
 */
package app.panel.listeners;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;

public class FamilyNextButtonClickListener implements View.OnClickListener {

    public final FamilyPanelView familyPanelView;

    public FamilyNextButtonClickListener(FamilyPanelView familyPanelView) { this.familyPanelView = familyPanelView; }

    @Override
    public void onClick(View v) {

        // Making the button unclickable first keeps repeated taps from starting overlapping
        // animations; the animation listener restores it.
        familyPanelView.mNextButton.setClickable(false);

        GenAnimator.clickItemAnimation(v, 80, new FamilyNextPageAnimationListener(this));
    }
}
