package com.dorlebex.sdk.api.general;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewVisibilityEventListenerTest {

    private static void focus(View view, boolean hasFocus) {
        ReflectionHelpers.callInstanceMethod(view.getViewTreeObserver(), "dispatchOnWindowFocusChange",
                ReflectionHelpers.ClassParameter.from(boolean.class, hasFocus));
    }

    @Test
    public void onlyVisibilityChangesReachTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        View view = new View(activity);
        new ViewVisibilityEventListener(view, visible -> calls.append(visible).append(';'));
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);

        root.addView(view);
        focus(view, true);
        focus(view, false);
        focus(view, false);
        focus(view, true);
        root.removeView(view);
        assertEquals("true;false;true;false;", calls.toString());
    }
}
