/*
 * Checks LoadingProgressView's spinner. An anonymous subclass records the drawable's global angle
 * each time the drawable asks to be redrawn, so the samples trace the angle as the animators run.
 * Starting makes the view VISIBLE and stopping makes it GONE.
 */
package com.dorlebex.sdk.api.ui_views.loading_progress_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingProgressViewTest {

    @Test
    public void spinnerAnglesAdvanceWhileShown() {
        List<Float> globalAngles = new ArrayList<>();
        // The application context is enough here; the view is never attached to an activity.
        LoadingProgressView view = new LoadingProgressView(RuntimeEnvironment.getApplication()) {
            @Override
            public void invalidateDrawable(android.graphics.drawable.Drawable drawable) {
                globalAngles.add(mDrawable.getCurrentGlobalAngle());
            }
        };
        view.startLoadingAnimation();
        assertEquals(View.VISIBLE, view.getVisibility());

        // Robolectric runs the animators (their infinite repeats capped) to the end.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(globalAngles.size() > 10);
        // Sample 5 is past sample 2 yet still under 360, so the angle rises within one turn.
        assertTrue(globalAngles.get(5) > globalAngles.get(2) && globalAngles.get(5) < 360f);
        // Once the capped animators end, the global angle rests at 360 and the sweep at 300.
        assertEquals(360f, view.mDrawable.getCurrentGlobalAngle(), 0f);
        assertEquals(300f, view.mDrawable.getCurrentSweepAngle(), 0f);

        view.stopLoadingAnimation();
        assertEquals(View.GONE, view.getVisibility());
    }
}
