/*
 * Tests GenAnimator and SdkAnimationsUtils on real views laid out in an Activity. Each animation
 * is run by advancing the paused main looper by two seconds, then the test checks the end-state
 * transform and the order of listener calls. All calls go into one StringBuilder as letters: 's'
 * and 'e' for ViewAnimationListener start and end, 'E' for an Animator end, and 'c' for a click
 * runnable. The expected string therefore fixes both how many callbacks each animation fires and
 * in what order.
 */
package com.dorlebex.sdk.api.general.animations;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.dorlebex.sdk.api.general.utils.SdkAnimationsUtils;
import com.dorlebex.sdk.api.ui_views.panel_view.PANEL_TYPE;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenAnimatorTest {

    /**
     * Shared by every listener, so its final contents show the exact interleaving of callbacks
     * across all the animations in a test.
     */
    private final StringBuilder calls = new StringBuilder();
    private View view;
    private View inner;

    private final GenAnimator.ViewAnimationListener viewListener = new GenAnimator.ViewAnimationListener() {
        @Override
        public void onAnimationStart() {
            calls.append('s');
        }

        @Override
        public void onAnimationEnd() {
            calls.append('e');
        }
    };

    /**
     * Only the end is overridden, so Animator-based calls add a single 'E' each and their start
     * goes unrecorded.
     */
    private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            calls.append('E');
        }
    };

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        view = new View(activity);
        inner = new View(activity);
        // The sizes are part of the expected numbers: view is 200x100 and inner is 120x80, and
        // closePanelView later moves view by inner's height (80) or width (120).
        root.addView(view, new FrameLayout.LayoutParams(200, 100));
        root.addView(inner, new FrameLayout.LayoutParams(120, 80));
        activity.setContentView(root);
        // The root is measured and laid out at 400x400 so both views have real sizes before any
        // animation reads them.
        root.measure(0, 0);
        root.layout(0, 0, 400, 400);
    }

    private void runAnimations() {
        // Advancing two seconds runs all pending frames and delayed posts; every animation in
        // these tests must finish within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void clickAndPressAnimationsEndAtFullSizeAndReportOnce() {
        GenAnimator.clickItemAnimation(view, 80, viewListener);
        runAnimations();
        GenAnimator.playPressLeftAnimation(view, viewListener);
        runAnimations();
        GenAnimator.playClickAnimation(view, () -> calls.append('c'));
        runAnimations();
        SdkAnimationsUtils.animateClick(view, animatorListener, 50, 100);
        runAnimations();

        // clickItemAnimation and playPressLeftAnimation each add "se", playClickAnimation only
        // runs its runnable ("c"), and animateClick adds one "E". Every one of them leaves the
        // view back at scale 1 and translation 0.
        assertEquals("sesecE", calls.toString());
        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(1f, view.getScaleY(), 0f);
        assertEquals(0f, view.getTranslationX(), 0f);
    }

    @Test
    public void standUpDropGrowPopInAndPanelCloseRunToTheirEndState() {
        view.setVisibility(View.INVISIBLE);
        // The view starts INVISIBLE, and the pop-in must end fully grown and opaque.
        GenAnimator.playPopInFromRightTop(view, new int[]{200, 200}, viewListener);
        GenAnimator.playStandUpAnimation(inner, viewListener);
        // Both animations run in the same idle, so the two starts come before the two ends, giving
        // "ss" and then "ee" in the log.
        runAnimations();
        assertEquals(1f, view.getScaleX(), 0f);
        assertEquals(1f, view.getAlpha(), 0f);
        assertEquals(1f, inner.getScaleY(), 0f);

        GenAnimator.playDropAnimation(view, animatorListener);
        GenAnimator.playGrowAnimation(inner, 350, 0, null, animatorListener);
        runAnimations();
        // The small tolerance allows for float residue where the drop animation settles back to
        // zero.
        assertEquals(0f, view.getTranslationY(), 0.01f);
        assertEquals(1f, inner.getScaleX(), 0f);

        // For TOP the view slides up by inner's height, so 0 - 80 = -80; for RIGHT it slides right
        // by inner's width, so 120.
        GenAnimator.closePanelView(view, 0, inner, PANEL_TYPE.TOP, animatorListener);
        runAnimations();
        assertEquals(-80f, view.getTranslationY(), 0f);
        GenAnimator.closePanelView(view, 0, inner, PANEL_TYPE.RIGHT, animatorListener);
        runAnimations();
        assertEquals(120f, view.getTranslationX(), 0f);
        // After "ssee", four more 'E' come from drop, grow and the two panel closes; the null
        // argument to grow adds nothing.
        assertEquals("sseeEEEE", calls.toString());
    }
}
