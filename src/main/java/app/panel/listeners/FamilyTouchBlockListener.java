/*
 * Consumes every touch event on the view it is attached to, so touches stop there.
 */
package app.panel.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.dorlebex.sdk.api.ui_views.panel_view.FamilyPanelView;

public class FamilyTouchBlockListener implements View.OnTouchListener {

    public final FamilyPanelView familyPanelView;

    public FamilyTouchBlockListener(FamilyPanelView familyPanelView) { this.familyPanelView = familyPanelView; }

    /**
     * Returning true for each event marks it handled, so the view's own touch processing is
     * skipped.
     */
    @Override
    public boolean onTouch(View v, final MotionEvent event) { return true; }
}
