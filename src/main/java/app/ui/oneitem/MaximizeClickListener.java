/*
 * Plays a click animation on the tapped maximize button and leaves opening the maximized dialog to
 * MaximizeAnimationListener.
 */
package app.ui.oneitem;

import android.view.View;

import com.dorlebex.sdk.api.general.animations.GenAnimator;
import com.dorlebex.sdk.api.ui_views.one_item_view.OneItemFamilyView;

public class MaximizeClickListener implements View.OnClickListener {
    public final OneItemFamilyView view;

    public MaximizeClickListener(OneItemFamilyView owner) {
        this.view = owner;
    }

    @Override
    public void onClick(View view) {
        // Here view is the tapped button, since the parameter shadows the field of the same name.
        GenAnimator.clickItemAnimation(view, 70, new MaximizeAnimationListener(MaximizeClickListener.this));
    }
}
